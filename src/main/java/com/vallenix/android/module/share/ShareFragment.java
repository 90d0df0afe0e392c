/*
 * Shows a ShareDialog over the hosting FbActivity with a list of channel ids, builds share
 * parameters for the picked channel from the ShareInfo in the fragment arguments, and supplies a
 * listener that reports progress and outcome with toasts. createDialog wires the dialog to
 * createShareRequest and createShareCallback, so subclasses change the channels only by overriding
 * getShareChannels. createShareCallback looks up its progress view in the dialog, so it needs
 * getDialog() to be non-null. The fragment dismisses itself when share info is ready or the dialog
 * is dismissed; load failures and a missing app leave it open.
 */
package com.vallenix.android.module.share;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.BaseDialog;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.share.utils.ShareUtils;

import unnamed.ForwardingShareListener;
import unnamed.ShareAction;
import unnamed.ShareDialog;
import unnamed.ShareProviders;
import unnamed.ShareTypes;
import unnamed.ViewIds3;

@Deprecated
public class ShareFragment extends FbDialogFragment {

    /**
     * Expects the arguments to hold the ShareInfo under the key ShareInfo.class.getName(), the
     * same key the share activities read from their intents.
     */
    public ShareAction.ShareParams createShareRequest(int shareType) {
        return ShareHelper.createShareParams(
                (ShareInfo) getArguments().getSerializable(ShareInfo.class.getName()), shareType);
    }

    public ShareAction.ShareListener createShareCallback(int shareType) {
        // Looked up once per listener; the lambdas and overrides below all capture this one view.
        View progressView = this.getDialog().findViewById(ViewIds3.share_progress_view);
        // Each override passes the event to the superclass first, then adds its own UI reaction.
        return new ForwardingShareListener(ShareProviders.get()) {
            @Override
            public void onShareInfoReady(ShareInfo shareInfo) {
                super.onShareInfoReady(shareInfo);

                // Posted through the view so hiding and dismissing run on the UI thread, whichever
                // thread delivers this event.
                progressView.post(() -> hideProgressView(progressView));
            }

            public final void hideProgressView(View progressView) {
                progressView.setVisibility(View.GONE);
                // The state-loss variant lets the fragment close even after the activity has saved
                // its state.
                ShareFragment.this.dismissAllowingStateLoss();
            }

            @Override
            public void onStartLoading(int shareType, String text) {
                super.onStartLoading(shareType, text);

                progressView.setVisibility(View.VISIBLE);
                // Raises the progress view above its siblings so it shows on top while loading.
                progressView.bringToFront();
            }

            @Override
            public void onShareSucceeded(ShareInfo shareInfo, Object response) {
                super.onShareSucceeded(shareInfo, response);

                ToastUtils.showShort("分享成功");
            }

            @Override
            public void onLoadFailed(Throwable throwable) {
                super.onLoadFailed(throwable);

                // Hides the progress view but, unlike onShareInfoReady, does not dismiss the
                // fragment.
                progressView.post(() -> {
                    ToastUtils.showShort("分享失败");
                    progressView.setVisibility(View.GONE);
                });
            }

            @Override
            public void onShareFailed(ShareInfo shareInfo, Throwable throwable) {
                super.onShareFailed(shareInfo, throwable);

                ToastUtils.showShort("分享失败");
            }

            @Override
            public void onShareCancelled(ShareInfo shareInfo) {
                super.onShareCancelled(shareInfo);

                ToastUtils.showShort("分享取消");
            }

            @Override
            public void onAppNotInstalled() {
                super.onAppNotInstalled();

                progressView.setVisibility(View.GONE);
                // Names the chosen channel, e.g. that channel's type name followed by the
                // not-installed-or-too-old message.
                ToastUtils.showShort(ShareUtils.getShareTypeName(shareType) + "未安装或版本太低");
            }
        };
    }

    /**
     * Default channel ids handed to the dialog after ShareTypes.normalize; subclasses override
     * this to change the set or order.
     */
    public int[] getShareChannels() {
        return new int[] {0, 1, 2, 3, 4};
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        // Falls back to the host activity's class name when the arguments are missing or lack
        // SHARE_TAG.
        String sceneName = getArguments() != null && getArguments().containsKey("SHARE_TAG")
                ? getArguments().getString("SHARE_TAG") : getActivity().getClass().getName();

        FbActivity activity = getFbActivity();
        return new ShareDialog(activity, activity.getDialogManager(),
                new BaseDialog.DialogCallback() {
                    @Override
                    public void onDismiss() {
                        // On dismiss, this fragment is removed from the activity.
                        if (activity != null) {
                            ShareFragment.this.dismissAllowingStateLoss();
                        }
                    }
                }, sceneName, shareType -> ShareFragment.this.createShareRequest(((Integer) shareType).intValue()),
                ShareTypes.normalize(getShareChannels())) {
            @Override
            public ShareAction.ShareListener createShareCallback(int shareType) {
                // Sends the dialog's listener request back to the fragment, so the listener uses
                // the fragment's progress view and dismissal.
                return ShareFragment.this.createShareCallback(shareType);
            }
        };
    }
}
