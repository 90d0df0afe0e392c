package unnamed

import android.view.View

/** Sets up the views of a layout by id, in a chain. */
class ViewHelper(private val root: View) {

    fun setVisible(id: Int, visible: Boolean): ViewHelper {
        root.findViewById<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    fun setClickListener(id: Int, listener: (View) -> Unit): ViewHelper {
        root.findViewById<View>(id).setOnClickListener(listener)
        return this
    }
}
