/*
 * Renders one paired health device as a swipeable list row. bind() fills in the name, connection
 * text, colour and icon. It also wires the row click and a remove button that opens a confirmation
 * dialog, whose RemoveDialogCallback receives this holder so it can close the swiped row. Because
 * holders are recycled, click listeners are replaced on every bind, while the swipe listener is
 * attached only once.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.vallenix.android.app.ui.dialog.ConfirmDialog
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.health.device.HealthDevice
import com.vallenix.android.health.device.sdk.DeviceManager
import com.vallenix.android.health.module.device.databinding.HomeDevicesItemBinding
import com.vallenix.android.util.ContextUtils

class DeviceViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.home_devices_item, parent, false)
) {

    /**
     * Null until the first bind; it keeps a recycled row from getting a second swipe listener.
     */
    var swipeListener: SwipeLayout.SwipeListener? = null
    val binding: HomeDevicesItemBinding = HomeDevicesItemBinding.bind(itemView)

    fun bind(
        device: HealthDevice,
        onItemClick: (HealthDevice) -> Unit,
        onDeviceRemove: (HealthDevice) -> Unit,
    ) {
        binding.deviceName.text = device.deviceName
        // Only type 8 devices report a live connection state; the others are always shown as connected
        val connected = if (device.type == 8 && DeviceManager.getStatus(device.uniqueId()) != DeviceManager.Status.CONNECTED) {
            false
        } else {
            true
        }
        binding.deviceStatus.text = if (connected) "已连接" else "未连接"
        binding.deviceStatus.setTextColor(Color.parseColor(if (connected) "#22C55F" else "#FF5800"))
        binding.deviceIcon.setImageResource(iconRes(device.type))
        itemView.setOnClickListener { onItemClick(device) }
        binding.deviceRemove.setOnClickListener {
            // Assumes the row sits in an FbActivity, whose dialog manager the dialog uses; any
            // other host makes the cast throw.
            val activity = ContextUtils.getActivity(binding.root.context) as FbActivity
            ConfirmDialog.Builder(activity)
                .setDialogManager(activity.dialogManager)
                .setMessage("确定删除设备 " + device.deviceName + " 吗？")
                .setListener(RemoveDialogCallback(onDeviceRemove, device, this@DeviceViewHolder))
                .build()
                .show()
        }
        if (swipeListener == null) {
            swipeListener = DeviceSwipeListener(binding)
            binding.root.addSwipeListener(swipeListener)
        }
    }

    companion object {
        /**
         * Maps types 9 and 10 to their own drawables; every other type, including 8, falls back to
         * the watch icon.
         */
        fun iconRes(type: Int): Int {
            return when (type) {
                9 -> R.drawable.device_connect_blood_glucose
                10 -> R.drawable.device_connect_blood_pressure
                else -> R.drawable.device_connect_watch
            }
        }
    }
}
