/*
 * Shows a rate-or-share prompt: rating opens the app market, sharing opens a share dialog offering
 * five platform codes, and the cancel button or a tap on the mask dismisses it. createView
 * inflates the layout and wraps it in the dialog helper, which setupDialog fills in
 * onActivityCreated, so setupDialog depends on createView having set that field. Sharing,
 * cancelling and tapping the mask record their outcome through RateGuideRecorder and persist it,
 * while rating only opens the market and fades the fragment out.
 */
package com.vallenix.android.module.rateapp.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;

import unnamed.AnimResourceIds;
import unnamed.AppConfig;
import unnamed.ArrayUtils2;
import unnamed.CachedValueHolder;
import unnamed.FragmentAnimHelper;
import unnamed.MarketHelper;
import unnamed.RateGuideRecorder;
import unnamed.LayoutRes3;
import unnamed.ShareAction;
import unnamed.ShareDialog;
import unnamed.StringResourceIds5;
import unnamed.ViewHolderHelper;
import unnamed.ViewIds7;

public class RateGuideFragment extends FbFragment {

    /**
     * Null until createView runs; setupDialog works entirely through it.
     */
    public ViewHolderHelper dialog;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View root = inflater.inflate(LayoutRes3.rateapp_guide_fragment, viewGroup, false);
        dialog = new ViewHolderHelper(root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupDialog();
    }

    public final void gotoMarket() {
        // Unlike the share and cancel paths, nothing is recorded through RateGuideRecorder before
        // the fade-out.
        MarketHelper.openMarket(getFbActivity());
        playDismissAnimation();
    }

    private void showShareDialog() {
        // This local dialog shadows the field; the lambda builds share params only for the
        // platform picked, casting it to Integer.
        ShareDialog dialog = new ShareDialog(getFbActivity(),
                getDialogManager(),
                platform -> buildShareInfo((Integer) platform),
                new int[]{0, 1, 2, 3, 4});
        // This method does not dismiss the prompt; it only records the share and the handled state
        // and persists them.
        dialog.showDialog(false);
        RateGuideRecorder.recordShare();
        RateGuideRecorder.recordHandled();
        RateGuideRecorder.persist();
    }

    private void playDismissAnimation() {
        // Both the rate path and the cancel path end here.
        FragmentAnimHelper.dismissWithAnimation(this, AnimResourceIds.view_out_alpha);
    }

    private void dismissWithStats() {
        // Cancel and mask taps share this path: recorded as a cancel plus handled, persisted, then
        // faded out.
        RateGuideRecorder.recordCancel();
        RateGuideRecorder.recordHandled();
        RateGuideRecorder.persist();
        playDismissAnimation();
    }

    public final String getShareUrl() {
        String url = CachedValueHolder.getInstance().getCachedValue();
        // Falls back to a fixed download page address when the cached value is null or empty.
        return TextUtils.isEmpty(url) ? "https://www.edu-app.example/page/download" : url;
    }

    public final ShareAction.ShareParams buildShareInfo(Integer platform) {
        AppConfig description = CachedValueHolder.config;
        // A non-null config supplies the description; otherwise a resource string formatted with
        // the channel is used.
        String descriptionValue = description != null ? (String) description.get() : getString(StringResourceIds5.rateapp_share_description, FbAppConfig.getInstance().getChannel());

        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(FbAppConfig.getInstance().getChannel());
        shareInfo.setDescription(descriptionValue);
        // Description and URL are joined with no separator, so a description "Join" and a URL "U"
        // give "JoinU".
        shareInfo.setText(descriptionValue + getShareUrl());
        shareInfo.setJumpUrl(getShareUrl());
        return ShareHelper.createShareParams(shareInfo, platform);
    }

    private void setupDialog() {
        // The no-op listener on dialog_content makes that view clickable, so taps on it are
        // consumed there; only the mask gets the dismiss handler.
        dialog.setText(ViewIds7.title, getString(StringResourceIds5.rateapp_guide_title, FbAppConfig.getInstance().getChannel()))
                .setOnClickListener(ViewIds7.rate, this::onRateClick)
                .setOnClickListener(ViewIds7.share, this::onShareClick)
                .setOnClickListener(ViewIds7.cancel, this::onCancelClick)
                .setOnClickListener(ViewIds7.dialog_content, view -> {
                })
                .setOnClickListener(ViewIds7.dialog_mask, this::onMaskClick);
        // The rate button is hidden when no market app is reported, which leaves only share and
        // cancel.
        if (ArrayUtils2.isEmpty(MarketHelper.getMarketApps())) {
            dialog.setVisible(ViewIds7.rate, false);
        }
    }

    public final void onRateClick(View view) {
        gotoMarket();
    }

    public final void onShareClick(View view) {
        showShareDialog();
    }

    public final void onCancelClick(View view) {
        dismissWithStats();
    }

    public final void onMaskClick(View view) {
        dismissWithStats();
    }
}
