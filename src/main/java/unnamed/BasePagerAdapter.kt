/*
 * A holder is remembered the first time it is bound and is never dropped; every page change, host
 * lifecycle event or bind recomputes every remembered holder's state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.vallenix.android.util.ContextUtils

/**
 * Adapter of a ViewPager2 whose pages are [BaseViewHolder]s built in onCreateViewHolder. It moves each
 * page's lifecycle with the shown page and the hosting activity.
 */
abstract class BasePagerAdapter(private val viewPager: ViewPager2) : RecyclerView.Adapter<BaseViewHolder>() {
    private val holders = mutableListOf<BaseViewHolder>()
    /**
     * Null when the view's activity is not a LifecycleOwner; the host then counts as resumed.
     */
    private val host = ContextUtils.getActivity(viewPager.context) as? LifecycleOwner

    init {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = updateStates()
        })
        host?.lifecycle?.addObserver(LifecycleEventObserver { _, _ -> updateStates() })
    }

    fun getViewPager(): ViewPager2 = viewPager

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder !in holders) holders += holder
        updateStates()
    }

    private fun updateStates() {
        val hostState = host?.lifecycle?.currentState ?: Lifecycle.State.RESUMED
        for (holder in holders) {
            // A holder without a position (-1) never equals currentItem, so it stays CREATED.
            val pageState = if (holder.bindingAdapterPosition == viewPager.currentItem) Lifecycle.State.RESUMED
            else Lifecycle.State.CREATED
            // The lower of the two states wins: with the host STARTED, the shown page is STARTED
            // and the others CREATED; a DESTROYED host destroys all pages for good.
            holder.moveTo(if (hostState < pageState) hostState else pageState)
        }
    }
}
