package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView

/**
 * A page of a [BasePagerAdapter], with a lifecycle of its own: resumed while it is the shown page of a
 * resumed activity, created while another page is shown, destroyed with the activity.
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LifecycleOwner {
    private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.CREATED }

    override val lifecycle: Lifecycle
        get() = registry

    internal fun moveTo(state: Lifecycle.State) {
        if (registry.currentState != Lifecycle.State.DESTROYED) registry.currentState = state
    }
}
