/*
 * A RecyclerView adapter that fills its list when it is attached: it reads the permissions the
 * app's manifest requests and keeps only those whose base protection level is dangerous. Each
 * bound row shows the permission's label, its description or its raw name, and the grant state
 * read at bind time; a tap on any row leads to the same settings page.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.setting.base.databinding.SettingPermissionManageItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The permission list of the permission page: each runtime permission the app requests, with
 * whether it is granted; a tap opens the app's page in the system settings.
 */
public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.Holder> {
    /**
     * Filled by load; a row's position is its index in this list.
     */
    private final List<PermissionInfo> permissions = new ArrayList<>();

    /**
     * Only sets a linear layout manager, vertical by default; the adapter is set by the caller.
     */
    public static void setUp(RecyclerView list) {
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(SettingPermissionManageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Loading on attach uses the RecyclerView's Context, so the adapter needs none at
        // construction; getItemCount then reports what this call collected.
        load(recyclerView.getContext());
    }

    private void load(Context context) {
        // Cleared first so a second attach does not add each permission again.
        permissions.clear();
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // A manifest that requests nothing gives a null array, which leaves the list empty.
            if (info.requestedPermissions == null) {
                return;
            }
            for (String name : info.requestedPermissions) {
                try {
                    PermissionInfo permission = pm.getPermissionInfo(name, 0);
                    // protectionLevel also carries flag bits, so the base level is masked out
                    // before the compare; a dangerous level with extra flags still counts as
                    // dangerous.
                    if ((permission.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS) {
                        permissions.add(permission);
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                    // not a permission of this system
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // the app itself is always installed
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Context context = holder.itemView.getContext();
        PackageManager pm = context.getPackageManager();
        PermissionInfo permission = permissions.get(position);
        CharSequence label = permission.loadLabel(pm);
        // The description may be null, in which case the row shows the raw name, such as
        // android.permission.CAMERA.
        CharSequence desc = permission.loadDescription(pm);
        holder.binding.permissionName.setText(label);
        holder.binding.permissionDesc.setText(desc == null ? permission.name : desc);
        // Checked on every bind, so a row bound again after the user returns from settings shows
        // the current state.
        boolean granted = ContextCompat.checkSelfPermission(context, permission.name) == PackageManager.PERMISSION_GRANTED;
        holder.binding.grantStatus.setText(granted ? "已允许" : "未允许");
        // The tap opens the app's details page in system settings, where grants are changed;
        // nothing here hears back from that page.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return permissions.size();
    }

    /**
     * Keeps the view binding so binding a row does not look its views up again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final SettingPermissionManageItemBinding binding;

        Holder(SettingPermissionManageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
