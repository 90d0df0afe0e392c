/*
 * Shows the permission list page, with a back button and a list whose adapter is set up once in
 * onCreate and refreshed each time the page resumes.
 */
package com.vallenix.android.setting.base.permission;

import android.os.Bundle;
import android.view.View;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.setting.base.databinding.SettingPermissionManageActivityBinding;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.PermissionAdapter;

/**
 * 权限管理页
 *
 */
@Route("/setting/permission")
public class PermissionManageActivity extends BaseActivity {

    /**
     * Never assigned in this class; onCreate relies on it being filled by the time super.onCreate
     * returns.
     */
    @ViewBinding
    SettingPermissionManageActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.back.setOnClickListener(this::onBackClicked);

        PermissionAdapter.setUp(binding.permissionList);
        binding.permissionList.setAdapter(new PermissionAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebinds every row on each resume, so values the adapter reads are read again after the
        // user comes back to this page.
        if (binding.permissionList.getAdapter() != null) {
            binding.permissionList.getAdapter().notifyDataSetChanged();
        }

    }

    public final void onBackClicked(View view) {
        onBackPressed();
    }

}
