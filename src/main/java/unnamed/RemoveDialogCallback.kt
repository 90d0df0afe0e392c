/*
 * Handles the remove-confirmation dialog: dismissing or cancelling closes the swiped row, while
 * confirming hands the device to the removal callback.
 */
package unnamed

import com.vallenix.android.app.ui.dialog.ConfirmDialog
import com.vallenix.android.health.device.HealthDevice

class RemoveDialogCallback(
    private val onDeviceRemove: (HealthDevice) -> Unit,
    private val device: HealthDevice,
    private val holder: DeviceViewHolder,
) : ConfirmDialog.ConfirmListener {

    override fun onDismiss() {
        holder.binding.root.close()
    }

    override fun onCancelClicked() {
        holder.binding.root.close()
    }

    /**
     * Does not close the row itself.
     */
    override fun onConfirmClicked() {
        onDeviceRemove(device)
    }
}
