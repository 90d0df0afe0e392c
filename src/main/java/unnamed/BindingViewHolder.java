/*
 * The public constructor finds the binding class's static inflate(LayoutInflater, ViewGroup,
 * boolean) by reflection and passes false, as RecyclerView attaches rows itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** A RecyclerView row inflated through its view binding class's static inflate(inflater, parent, false). */
public class BindingViewHolder<VB extends ViewBinding, D> extends RecyclerView.ViewHolder {
    public final VB binding;

    public BindingViewHolder(ViewGroup parent, Class<VB> bindingClass) {
        this(inflate(parent, bindingClass));
    }

    private BindingViewHolder(VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @SuppressWarnings("unchecked")
    private static <VB extends ViewBinding> VB inflate(ViewGroup parent, Class<VB> bindingClass) {
        try {
            return (VB) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
        } catch (ReflectiveOperationException e) {
            // Missing or inaccessible inflate methods, and exceptions thrown inside inflate, end
            // here with the class name as message and the reflective error as cause.
            throw new IllegalArgumentException(bindingClass.getName(), e);
        }
    }
}
