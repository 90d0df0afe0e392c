/*
 * Shows a full-screen, undimmed sheet over a long-pressed web image, with cancel, save and share
 * actions. Tapping the backdrop or cancel dismisses it, and the content container is lifted above
 * the soft keyboard. Save asks for the external storage write permission, stores the image and
 * reports the outcome in a toast. Share shows the dialog manager's loading indicator, downloads
 * the image on an IO thread and hands a ShareInfo holding the local path to WebBrowseActivity$2$1
 * on the main thread. activity and imageUrl are fixed at construction.
 */
package com.vallenix.android.web;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.BaseDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.web.databinding.WebPopWithLongClickBinding;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import unnamed.FileSaver;
import unnamed.ImageDownloader;
import unnamed.PermissionRequester;

public class WebBrowseActivity$2 extends BaseDialog {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setDimAmount(0f);
        WebPopWithLongClickBinding viewBinding = WebPopWithLongClickBinding.inflate
                (this.getLayoutInflater());
        this.setContentView(viewBinding.getRoot());
        // A match-parent window lets the root view cover the whole screen, so a tap anywhere
        // outside the content container reaches the root's dismiss listener.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setCancelable(true);
        // Captured once, so each keyboard change sets the margin from the layout's own value
        // rather than adding to the last one.
        final int baseBottomMargin = ((ViewGroup.MarginLayoutParams) viewBinding.viewContentContainer
                .getLayoutParams()).bottomMargin;
        KeyboardUtils.registerSoftInputChangedListener(this.getWindow(), keyboardHeight -> {
            ViewGroup.MarginLayoutParams lp = (ConstraintLayout
                    .LayoutParams) viewBinding.viewContentContainer.getLayoutParams();
            // Example: a base of 24 px and a 600 px keyboard give 624; when the keyboard hides,
            // the height is 0 and the margin returns to 24.
            lp.bottomMargin = baseBottomMargin + (Integer) keyboardHeight;
            viewBinding.viewContentContainer.setLayoutParams(lp);
        });
        viewBinding.viewCancel.setOnClickListener(this::onCancelClick);
        viewBinding.viewSave.setOnClickListener((View v) -> {
            onSaveClick(imageUrl, v);
        });
        viewBinding.viewShareWx.setOnClickListener((View v) -> {
            onShareClick(imageUrl, v);
        });
        // 拦截内容区点击，避免关闭弹窗
        viewBinding.viewContentContainer.setOnClickListener((View v) -> {
        });
        viewBinding.getRoot().setOnClickListener(this::onOutsideClick);

    }
    public WebBrowseActivity$2(WebBrowseActivity activity, Context context, DialogManager dialogManager,
                               BaseDialog.DialogCallback callback, String imageUrl) {
        super(context, dialogManager, callback);
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    public static DialogManager peekDialogManager(WebBrowseActivity$2 dialog) {
        return dialog.dialogManager;
    }

    public static DialogManager requireDialogManager(WebBrowseActivity$2 dialog) {
        return dialog.dialogManager;
    }

    private void onCancelClick(View v) {
        this.dismiss();
    }

    public final void onOutsideClick(View v) {
        this.dismiss();
    }

    public final void onSaveClick(String imageUrl, View v) {
        PermissionRequester.with(this.activity).permission("android.permission" + "" +
                ".WRITE_EXTERNAL_STORAGE").request(granted -> {
            this.saveImage(imageUrl, granted);
        });
    }

    public final void saveImage(String imageUrl, boolean granted) {
        if (granted) {
            // Success or failure is judged only by whether the file handed to the callback exists
            // on disk.
            FileSaver.save(WebBrowseActivity.getBaseActivity(this.activity), imageUrl, file -> {
                ToastUtils.showShort(FileUtils.isFileExists((File) file) ? "保存成功" : "保存失败");
            });
        } else {
            ToastUtils.showShort("请在设置中开启存储权限,并重启应用");
        }

        // Dismisses right away in both branches, so the save result arrives later as a toast,
        // after the dialog is gone.
        this.dismiss();
    }

    public final void onShareClick(String imageUrl, View v) {
        this.dialogManager.showLoading(this.activity, "");
        Observable.create((ObservableEmitter<ShareInfo> emitter) -> {
            ShareInfo shareInfo = new ShareInfo();
            // load returns the image as a local file, which is why this runs on the IO scheduler;
            // the ShareInfo carries that file's absolute path, not the web URL.
            shareInfo.setImageUrl(ImageDownloader.getInstance().load(imageUrl).getAbsolutePath());
            emitter.onNext(shareInfo);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                                                                                                   WebBrowseActivity$2$1(this, this.activity));
    }

    public final WebBrowseActivity activity;
    public final String imageUrl;
}
