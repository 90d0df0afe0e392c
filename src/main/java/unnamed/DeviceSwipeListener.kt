/*
 * Shows the row's right connection mask while the swipe layout is offset horizontally, and hides
 * it once the row returns to zero offset or closes.
 */
package unnamed

import android.view.View
import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout
import com.vallenix.android.health.module.device.databinding.HomeDevicesItemBinding

class DeviceSwipeListener(
    private val binding: HomeDevicesItemBinding,
) : SimpleSwipeListener() {

    override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {
        // Any nonzero offset, in either direction, shows the mask.
        if (leftOffset == 0) {
            binding.rightConnectionMask.visibility = View.GONE
        } else {
            binding.rightConnectionMask.visibility = View.VISIBLE
        }
    }

    override fun onClose(layout: SwipeLayout) {
        binding.rightConnectionMask.visibility = View.GONE
    }

}
