/*
 * Shows the devices held by DeviceManager in a RecyclerView, creating one DeviceViewHolder per row
 * and giving each row its device plus the click and remove callbacks passed to the constructor. No
 * list is kept here: every count and bind reads DeviceManager.INSTANCE.getAllDevices() again.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.health.device.HealthDevice;
import com.vallenix.android.health.device.sdk.DeviceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceListAdapter extends RecyclerView.Adapter<DeviceViewHolder> {
    public final Function1<HealthDevice, Unit> onDeviceRemove;
    public final Function1<HealthDevice, Unit> onItemClick;

    public DeviceListAdapter(Function1<HealthDevice, Unit> onItemClick, Function1<HealthDevice, Unit> onDeviceRemove) {
        super();
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        Intrinsics.checkNotNullParameter(onDeviceRemove, "onDeviceRemove");
        this.onItemClick = onItemClick;
        this.onDeviceRemove = onDeviceRemove;
    }

    @Override
    public int getItemCount() {
        // The count here and the position lookup in onBindViewHolder read the same live list, so
        // that list must not change between them unless the adapter is notified.
        return DeviceManager.INSTANCE.getAllDevices().size();
    }

    @Override
    public void onBindViewHolder(final DeviceViewHolder deviceViewHolder, int position) {
        Intrinsics.checkNotNullParameter(deviceViewHolder, "holder");
        final HealthDevice healthDevice = DeviceManager.INSTANCE.getAllDevices().get(position);
        Function1<HealthDevice, Unit> itemClick = this.onItemClick;
        Function1<HealthDevice, Unit> deviceRemove = this.onDeviceRemove;
        // The holder receives the device and both callbacks; the adapter itself never invokes
        // them.
        deviceViewHolder.bind(healthDevice, itemClick, deviceRemove);
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new DeviceViewHolder(parent);
    }
}
