/*
 * Runs one answer sheet recognition. launch routes to the capture screen, onActivityResult checks
 * the returned image path, and recognizeImage uploads the file through AlgoApi while a countdown
 * dialog is shown. Cancels and failures pass null to the callback, and a successful recognition
 * passes the OcrResult.
 */
package com.vallenix.android.module.ocr.answersheet;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.core.util.Consumer;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.BaseDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.ocr.databinding.OcrOngoingBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.vallenix.android.viewbinding.ViewBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ActivityLauncher;
import unnamed.RouteRequest;

public class OcrAnswersComponent {

    public final ComponentActivity activity;
    public final DialogManager dialogManager;
    /**
     * Raw Consumer, so the result arrives as Object, and AnswerSheetOcrRouter casts it back to
     * OcrResult.
     */
    public final Consumer callback;

    public OcrAnswersComponent(ComponentActivity activity,
                               DialogManager dialogManager,
                               Consumer callback) {
        this.activity = activity;
        this.dialogManager = dialogManager;
        this.callback = callback;
    }

    public void launch(ActivityLauncher launcher) {
        launcher.launch(
                activity,
                new RouteRequest.Builder()
                        .uri("/capture/answer/sheet")
                        .param("maxImageFileLength", 1024 * 100L)
                        .param("maxImageSize", 1000)
                        .build(),
                this::onActivityResult
        );
    }

    public final void onActivityResult(ActivityResult r) {
        if (r.getResultCode() != Activity.RESULT_OK) {
            callback.accept(null);
            return;
        }

        // The result intent's data string is used directly as a file path. A missing or empty one
        // is treated as a failed photo.
        if (r.getData() == null || TextUtils.isEmpty(r.getData().getDataString())) {
            ToastUtils.showShort("拍照失败");
            callback.accept(null);
            return;
        }
        recognizeImage(r.getData().getDataString());
    }

    public final void recognizeImage(String imagePath) {
        CountdownDialog countdownDialog = new CountdownDialog(activity, dialogManager);
        countdownDialog.show();

        File file = new File(imagePath);
        // Sent as a JPEG under form field name file, with the file's own name as the part
        // filename.
        RequestBody req = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), req);
        // The upload runs on the IO scheduler and its callbacks run on the main thread, where the
        // dialog and toast calls happen.
        AlgoApi.get().uploadImage(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseRsp<AlgoApi.OcrResult>>() {
                    @Override
                    public void onAfterRequest() {
                        super.onAfterRequest();
                        countdownDialog.dismiss();
                    }

                    @Override
                    public void handleError(int errCode, Throwable e) {
                        super.handleError(errCode, e);
                        callback.accept(null);
                    }

                    @Override
                    public void onData(BaseRsp r) {
                        countdownDialog.dismiss();
                        // Only a non-null body with success true is delivered. Otherwise the
                        // server message is toasted if present, or else a generic retry message,
                        // and null is passed on.
                        if (r.getData() != null && (((AlgoApi.OcrResult) r.getData()).success)) {
                            notifyResult((AlgoApi.OcrResult) r.getData());
                            return;
                        }

                        AlgoApi.OcrResult result = (AlgoApi.OcrResult) r.getData();
                        String message;
                        if (result != null && !TextUtils.isEmpty(result.message)) {
                            message = result.message;
                        } else {
                            message = "识别失败，请重试";
                        }

                        ToastUtils.showShort(message);
                        callback.accept(null);
                    }
                });
    }

    public final void notifyResult(AlgoApi.OcrResult r) {
        callback.accept(r);
    }

    /**
     * 识别进行中的提示框，每秒刷新一次预计剩余时间。
     */
    public static class CountdownDialog extends BaseDialog implements Runnable {
        public int remainingSeconds = 10;
        @ViewBinding
        OcrOngoingBinding binding;

        public CountdownDialog(Context context, DialogManager dialogManager) {
            super(context, dialogManager, null);
            // Not cancelable, so the user cannot close it while the request runs.
            setCancelable(false);
        }

        /**
         * Posts itself to the text view once per second. Starting from 10 it shows 10, 9 and so on
         * down to 1. When the count reaches 0 it shows 1 again because of Math.max, the count
         * becomes -1, and the next run stops. The loop also ends once the dialog is no longer
         * showing.
         */
        @Override
        public void run() {
            if (!isShowing() || remainingSeconds < 0) {
                return;
            }

            binding.ongoingDesc.setText(String.format(
                    "预计需要%ss，请耐心等待哦", Math.max(1, remainingSeconds)
            ));
            remainingSeconds--;
            binding.ongoingDesc.postDelayed(
                    this, TimeUnit.SECONDS.toMillis(1)
            );
        }

        @Override
        public void show() {
            // run is called after super.show, so isShowing is already true and the first countdown
            // text appears at once.
            super.show();
            run();
        }
    }
}
