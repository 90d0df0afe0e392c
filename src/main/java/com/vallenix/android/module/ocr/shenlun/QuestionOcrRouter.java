/*
 * Runs a capture-then-recognize flow behind a transparent activity. onCreate launches
 * CaptureActivity with image limits, a grid guide with a tip text, a QuestionCaptureHandler and a
 * QuestionOcrInterceptor, and onCaptureResult receives the captured image location. uploadImage
 * sends that image as a multipart part to OcrApis with the course, question, exercise and jam ids
 * while a loading dialog shows. A recognition that passes the status checks is returned to the
 * caller as the recognition_result extra with RESULT_OK; a failed check shows a toast, and
 * onAfterRequest dismisses the loading dialog and finishes the activity.
 */
package com.vallenix.android.module.ocr.shenlun;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.ocr.base.CaptureActivity;
import com.vallenix.android.module.ocr.base.ui.CaptureInterceptor;
import com.vallenix.android.module.ocr.base.ui.guides.GridDecor;
import com.vallenix.android.module.ocr.base.ui.guides.GuidesDecor;
import com.vallenix.android.module.ocr.base.ui.guides.TextDecor;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.CaptureIntentHelper;
import com.vallenix.android.log.logback.ExternalMarker;
import unnamed.LogHolder;
import com.vallenix.android.json.JsonMapper;
import unnamed.OcrApis;
import unnamed.QuestionCaptureHandler;
import unnamed.StringResourceIds2;

/**
 * Captures an answer image and uploads it for text recognition.
 */
@Route("/{tiCourse}/ocr/question/{questionId}")
public class QuestionOcrRouter extends BaseActivity {

    /**
     * These two fields and the two request-param fields below are read only when building the
     * recognition request; the longs stay 0 unless assigned.
     */
    @PathVariable
    String tiCourse;
    @PathVariable
    long questionId;
    @RequestParam
    long extraExerciseId;
    @RequestParam
    long extraJamId;

    @Override
    public int getBackgroundResId() {
        // The background is transparent because the activity only hosts the capture launch and the
        // loading dialog.
        return android.R.color.transparent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, CaptureActivity.class);
        // The caller's extras are forwarded to CaptureActivity; the limits put below come after
        // them and override keys with the same names.
        intent.putExtras(getIntent().getExtras());
        // 250 * 1024 = 256000, passed as a long.
        intent.putExtra("maxImageFileLength", 250 * 1024L);
        intent.putExtra("maxImageSize", 1400);
        intent.putExtra("rotateEnable", false);
        GridDecor gridDecor = new GridDecor(3, 3,
                new TextDecor(getString(StringResourceIds2.ocr_shenlun_capture_tips), 0.25f));
        intent.putExtra(GuidesDecor.class.getName(), gridDecor);
        CaptureIntentHelper.putCaptureHandler(intent, new QuestionCaptureHandler());
        intent.putExtra(CaptureInterceptor.class.getName(), new QuestionOcrInterceptor(false));
        // The capture result is delivered to onCaptureResult.
        getResultLauncher().launch(intent, this::onCaptureResult);
    }

    public final void onCaptureResult(ActivityResult r) {
        // Any non-OK code, such as a cancelled capture, ends the activity with no toast and no
        // result set.
        if (r.getResultCode() != RESULT_OK) {
            finish();
            return;
        }
        Intent data = r.getData();
        // The data string is used as the file path for the upload; a missing intent or an empty
        // string counts as a failed capture, which shows a toast and finishes.
        if (data != null && !TextUtils.isEmpty(data.getDataString())) {
            uploadImage(data.getDataString());
        } else {
            ToastUtils.showShort("拍照失败");
            finish();
        }
    }

    public final void uploadImage(String imagesPath) {
        getDialogManager().showLoading(this, "正在识别中，请耐心等待");
        File file = new File(imagesPath);
        // The image goes under form field "file" with filename "file" and declared type
        // image/jpeg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "file", RequestBody.create(MediaType.parse("image/jpeg"), file));
        // The request runs on the IO scheduler and its callbacks run on the main thread, so the
        // dialog, toasts and setResult below touch the UI from the main thread.
        OcrApis.getService().recognizeQuestion(part, tiCourse, questionId, extraExerciseId, extraJamId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseApiObserver<ShenlunRecognitionResult>() {

                    @Override
                    public void onAfterRequest() {
                        super.onAfterRequest();
                        QuestionOcrRouter.this.getDialogManager().dismissLoadingDialog();
                        QuestionOcrRouter.this.finish();
                    }

                    @Override
                    public void handleError(int errCode, Throwable throwable) {
                        // Shows the generic error text and logs only the throwable's message under
                        // the shenlun marker.
                        ToastUtils.showShort(getErrorText());
                        LogHolder.logger.error(ExternalMarker.create("shenlun"), throwable.getMessage());
                    }

                    @Override
                    public void onResult(ShenlunRecognitionResult rc) {
                        // Success needs a non-null body with status 0 and zero wait; for example,
                        // status 0 with waitTimeInSeconds 5 goes to the failure branch, and the
                        // caller gets no text.
                        if (rc != null && rc.getStatus() == 0 && rc.getWaitTimeInSeconds() == 0) {
                            Intent result = new Intent();
                            result.putExtra("recognition_result", rc.getText());
                            QuestionOcrRouter.this.setResult(RESULT_OK, result);
                            LogHolder.logger.info(ExternalMarker.create("shenlun"), JsonMapper.toJson(rc));
                        } else {
                            ToastUtils.showShort(getFailText());
                            LogHolder.logger.error(ExternalMarker.create("shenlun"), JsonMapper.toJson(rc));
                        }
                    }
                });
    }

    /**
     * Both text getters read their string resource each time they are called.
     */
    public final String getErrorText() {
        return getResources().getString(StringResourceIds2.ocr_question_toast_error);
    }

    public final String getFailText() {
        return getResources().getString(StringResourceIds2.ocr_question_toast_fail);
    }
}
