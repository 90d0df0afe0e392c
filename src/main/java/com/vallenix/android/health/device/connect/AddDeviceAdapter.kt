/*
 * Supplies the two pages of the add-device pager, each a full-size FrameLayout that a scan page
 * attaches itself to. Both pages report a chosen device through the same callback, which registers
 * the device, returns it to the calling activity as JSON and closes that activity.
 */
package com.vallenix.android.health.device.connect

import com.squareup.moshi.adapter
import com.vallenix.android.json.JsonMapper
import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.health.device.HealthDevice
import com.vallenix.android.health.device.sdk.DeviceManager
import unnamed.BasePagerAdapter
import unnamed.BaseViewHolder
import com.vallenix.android.util.ContextUtils
import kotlin.reflect.typeOf

class AddDeviceAdapter(viewPager: ViewPager2) : BasePagerAdapter(viewPager) {
    class QrViewHolder(container: FrameLayout) : BaseViewHolder(container)
    class BluetoothViewHolder(container: FrameLayout) : BaseViewHolder(container)

    override fun getItemCount(): Int {
        return 2
    }

    /**
     * Returns the position itself, so page 0 is always the Bluetooth page and page 1 the QR page;
     * any other type throws in onCreateViewHolder.
     */
    override fun getItemViewType(viewType: Int): Int {
        return viewType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return when (viewType) {
            0 -> {
                // Match-parent params make the page fill the pager, which ViewPager2 requires of
                // its page views.
                val container = FrameLayout(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
                val viewHolder = BluetoothViewHolder(container)
                val page = ScanBluetoothPage(viewHolder) {
                    finishWithDevice(it)
                }
                page.attach(container)
                viewHolder
            }
            1 -> {
                val container = FrameLayout(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
                val viewHolder = QrViewHolder(container)
                ScanQrPage(viewHolder) {
                    finishWithDevice(it)
                }.attach(container)
                viewHolder
            }

            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun finishWithDevice(device: HealthDevice) {
        // Registers the device before building the result, then serializes it with the shared
        // Moshi instance and stores it under the "device" extra.
        DeviceManager.addDevice(device)
        val resultIntent = Intent()
        val deviceJson = JsonMapper.moshi().adapter<HealthDevice>(typeOf<HealthDevice>()).toJson(device)
        resultIntent.putExtra("device", deviceJson)
        // The activity is found from the pager's context and cast to FbActivity, so this adapter
        // works only inside such an activity; the result is set to RESULT_OK before finish.
        val activity = ContextUtils.getActivity(getViewPager().context) as FbActivity
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }
}
