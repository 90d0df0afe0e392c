/*
 * Activity routed at the answer sheet OCR path. As soon as it is created it starts capture and
 * recognition through OcrAnswersComponent, then finishes and returns the result serialized to JSON
 * in EXTRA_TEXT.
 */
package com.vallenix.android.module.ocr.answersheet;

import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;

import com.vallenix.android.json.JsonMapper;
import unnamed.ActivityLauncher;
import unnamed.StatusBarUtils;

@Route("/ocr/answer/sheet")
public class AnswerSheetOcrRouter extends BaseActivity {

  @Override
  public int getTitleBarBackground() {
    return android.R.color.transparent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    StatusBarUtils.setTransparent(getWindow());
    new OcrAnswersComponent(
        this,
        getDialogManager(),
        result -> finishWithResult((AlgoApi.OcrResult) result)
    ).launch(new ActivityLauncher(getResultLauncher()));
  }

  public final void finishWithResult(AlgoApi.OcrResult r) {
    // A null result, from a cancel or a failure, finishes without calling setResult, so the caller
    // gets Android's default RESULT_CANCELED.
    if (r != null) {
      Intent intent = new Intent();
      intent.putExtra(Intent.EXTRA_TEXT, JsonMapper.toJson(r));
      setResult(RESULT_OK, intent);
    }
    finish();
  }
}
