/*
 * RecyclerView row for one Bluetooth device. The constructor inflates the item layout and binds
 * it, and bindDevice fills in the icon and name. bindDevice also sets the connect button to call
 * the caller's callback. The click goes through the static onDeviceClick, which null-checks the
 * captured callback and device and then invokes the callback with that device.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.vallenix.android.health.module.device.databinding.DeviceConnectBluetoothItemBinding;

public final class BluetoothDeviceViewHolder extends RecyclerView.ViewHolder {
    public final DeviceConnectBluetoothItemBinding binding;

    public static final void onDeviceClick(Function1<BluetoothDevice, Unit> onConnectClick, BluetoothDevice device, android.view.View view) {
        Intrinsics.checkNotNullParameter(onConnectClick, "$onConnectClick");
        Intrinsics.checkNotNullParameter(device, "$device");
        onConnectClick.invoke(device);
    }

    public BluetoothDeviceViewHolder(ViewGroup parent) {
        super(inflateItemView(parent));
        DeviceConnectBluetoothItemBinding from = DeviceConnectBluetoothItemBinding.bind(this.itemView);
        Intrinsics.checkNotNullExpressionValue(from, "bind(itemView)");
        this.binding = from;
    }

    // Checks the parent before inflating the item view passed to the super constructor
    private static View inflateItemView(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // With attachToRoot false, the parent only supplies context and layout params, and the
        // RecyclerView adds the row itself.
        return LayoutInflater.from(parent.getContext()).inflate(LayoutRes3.device_connect_bluetooth_item, parent, false).getRootView();
    }

    public final void bindDevice(final BluetoothDevice device, Function1<BluetoothDevice, Unit> onConnectClick) {
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(onConnectClick, "onConnectClick");
        final DeviceConnectBluetoothItemBinding binding = this.binding;
        binding.deviceIcon.setImageResource(DrawableIds6.device_connect_watch);
        TextView textView = binding.deviceName;
        String name = device.getName();
        // A device whose name is unavailable shows an empty label instead of null.
        if (name == null) {
            name = "";
        }
        textView.setText(name);
        // Each call replaces the previous listener. A recycled holder therefore reports clicks
        // only for the device it was last bound to.
        binding.deviceConnectButton.setOnClickListener(new
        android.view.View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                BluetoothDeviceViewHolder.onDeviceClick(onConnectClick, device, view);
            }
        });
    }
}
