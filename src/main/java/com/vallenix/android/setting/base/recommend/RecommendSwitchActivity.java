/*
 * Shows a page of recommendation switches, one row per type chosen from route parameters, then
 * fills them from the config fetched by RecommendManager while a loading dialog is shown. Each
 * RecommendItem reads and writes one RecommendConfig field by reflection, using its key, so keys
 * must match field names there. Tapping an active switch asks for confirmation before unchecking
 * it, while tapping an inactive one checks it at once. The switch listener writes the new state
 * into the shared config and uploads it.
 */
package com.vallenix.android.setting.base.recommend;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ReflectUtils;
import com.vallenix.android.app.ui.SwitchView;
import com.vallenix.android.app.ui.dialog.ConfirmDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.LayoutIds5;
import unnamed.ViewUtil;
import unnamed.ViewIds11;

/**
 * Personalized recommendation switches page.
 *
 */
@Deprecated
@Route("/settings/recommend/switch")
public class RecommendSwitchActivity extends BaseActivity {
    @RequestParam
    boolean lectureEnable;
    @RequestParam
    boolean notifyEnable;
    @RequestParam
    boolean disableAll;

    @Override
    public int getContentLayoutId() {
        return LayoutIds5.settings_recommend_switch;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        List<RecommendItem> items = new ArrayList<>();
        // With disableAll set, only the lecture and notify rows can appear, each only if its flag
        // is true, e.g. lectureEnable true and notifyEnable false gives a single lecture row;
        // otherwise all four rows appear and both flags are ignored.
        if (disableAll) {
            if (lectureEnable) {
                items.add(new RecommendItem(this, "课程推荐", "lecture"));
            }
            if (notifyEnable) {
                items.add(new RecommendItem(this, "通知提示", "notify"));
            }
        } else {
            items.add(new RecommendItem(this, "优惠信息", "discount"));
            items.add(new RecommendItem(this, "课程推荐", "lecture"));
            items.add(new RecommendItem(this, "通知提示", "notify"));
            items.add(new RecommendItem(this, "社区内容", "community"));
        }

        ViewGroup container = findViewById(ViewIds11.switch_container);
        // Each row is 44dp tall, converted to pixels for the current screen density.
        int height = DensityUtils.dpToPx(44);
        for (RecommendItem item : items) {
            ViewUtil.addView(container, item.getItemView(), -1, height);
        }

        getDialogManager().showLoading(this, "");
        RecommendManager manager = RecommendManager.getInstance();
        // The cast is needed because fetchConfig takes a raw Consumer.
        manager.fetchConfig(conf -> onConfigLoaded(items, (RecommendConfig) conf));
    }

    public final void onConfigLoaded(List<RecommendItem> items, RecommendConfig conf) {
        getDialogManager().dismissLoadingDialog();
        // A null config means the fetch failed, so the page closes instead of showing switches
        // with no data.
        if (conf == null) {
            finish();
            return;
        }

        // All items share one config instance, so an upload from any row also sends the other
        // rows' current values.
        for (RecommendItem item : items) {
            item.bindConfig(conf);
        }
    }

    /**
     * One switch row bound to a single boolean field of RecommendConfig named by key; until
     * bindConfig runs, config and reflectUtils are null and no click listener is set.
     */
    public static class RecommendItem {

        public View itemView;
        public SwitchView switchView;
        public ReflectUtils reflectUtils;
        public RecommendConfig config;
        public FbActivity activity;

        public String title;
        public String key;

        public RecommendItem(FbActivity activity, String title, String key) {
            this.activity = activity;
            // The prefixed title is used for the row label and for both texts of the confirm
            // dialog.
            this.title = String.format("个性化%s", title);
            this.key = key;

            itemView = ViewUtil.inflate(activity, LayoutIds5.settings_switch_item_view);
            switchView = itemView.findViewById(ViewIds11.switch_view);
            TextView label = itemView.findViewById(ViewIds11.switch_label);
            label.setText(this.title);
        }

        public View getItemView() {
            return itemView;
        }

        public final void onSwitchClicked(View view) {
            // Reads the current value from the config rather than from the widget; key must name a
            // boolean field of RecommendConfig.
            boolean active = (Boolean) reflectUtils.field(key).get();
            if (active) {
                new ConfirmDialog.Builder(activity)
                        .setDialogManager(activity.getDialogManager())
                        .setTitle(String.format("确定要关闭%s吗", title))
                        .setMessage(String.format("关闭后您看到的%s数量将保持不变，但是展示的相关度会降低", title))
                        .setListener(new SwitchConfirmListener(this))
                        .build().show();
            } else {
                // Turning a recommendation on needs no confirmation.
                switchView.check();
            }
        }

        public final void onSwitchChanged(RecommendConfig conf, boolean newStatus) {
            // Ignores changes that arrive before bindConfig has created reflectUtils.
            if (reflectUtils == null) return;
            // conf is the same object bindConfig stored and wrapped, so the upload carries this
            // change.
            reflectUtils.field(key, newStatus);
            RecommendManager.getInstance().uploadConfig(conf, null);
        }

        public void bindConfig(RecommendConfig config) {
            this.config = config;
            reflectUtils = ReflectUtils.reflect(config);

            // All RecommendConfig flags are primitive booleans, so the unboxing cast never sees
            // null.
            boolean initialStatus = (Boolean) reflectUtils.field(key).get();
            switchView.setChecked(initialStatus);
            switchView.setOnClickListener(this::onSwitchClicked);
            switchView.setSwitchListener((newStatus) -> {
                onSwitchChanged(config, newStatus);
            });
        }

    }
}
