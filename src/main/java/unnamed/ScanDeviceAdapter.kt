package unnamed

import android.bluetooth.BluetoothDevice
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of the devices a Bluetooth scan found (device_connect_bluetooth_item); a row's connect
 * button hands its device to onConnectClick.
 */
class ScanDeviceAdapter(private val onConnectClick: (BluetoothDevice) -> Unit) :
    RecyclerView.Adapter<BluetoothDeviceViewHolder>() {
    private val devices = mutableListOf<BluetoothDevice>()

    fun getDevices(): MutableList<BluetoothDevice> = devices

    fun contains(device: BluetoothDevice): Boolean = devices.any { it.address == device.address }

    override fun getItemCount(): Int = devices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BluetoothDeviceViewHolder(parent)

    override fun onBindViewHolder(holder: BluetoothDeviceViewHolder, position: Int) {
        holder.bindDevice(devices[position], onConnectClick)
    }
}
