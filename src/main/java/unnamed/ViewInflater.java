package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.viewbinding.ViewBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Fills a host's @ViewBinding field: the field's binding class is inflated with its static
 * inflate(LayoutInflater, ViewGroup, boolean), the field is set, and the binding's root is returned.
 */
public final class ViewInflater {
    private ViewInflater() {
    }

    /**
     * Looks at the fields declared by host's class and its superclasses below stopClass; null when none is
     * marked @ViewBinding.
     */
    public static View inflate(Object host, Class<?> stopClass, LayoutInflater inflater, ViewGroup parent,
                               boolean attachToParent) {
        for (Class<?> cls = host.getClass(); cls != null && cls != stopClass && cls != Object.class;
             cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                if (!field.isAnnotationPresent(ViewBinding.class)) {
                    continue;
                }
                try {
                    Method inflate = field.getType().getMethod("inflate", LayoutInflater.class, ViewGroup.class,
                            boolean.class);
                    Object binding = inflate.invoke(null, inflater, parent, attachToParent);
                    field.setAccessible(true);
                    field.set(host, binding);
                    return ((androidx.viewbinding.ViewBinding) binding).getRoot();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot inflate " + field, e);
                }
            }
        }
        return null;
    }
}
