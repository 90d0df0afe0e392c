/*
 * Handles the "/capture/answer/image" route by building an intent for CaptureActivity that carries
 * the caller's extras, a grid guide overlay, an AnswerSheetCaptureHandler and a
 * QuestionOcrInterceptor, then launching it through the given NavigationLauncher with the
 * request's code and options. It collects no result itself.
 */
package com.vallenix.android.module.ocr.shenlun;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.module.ocr.base.CaptureActivity;
import com.vallenix.android.module.ocr.base.ui.CaptureInterceptor;
import com.vallenix.android.module.ocr.base.ui.guides.GridDecor;
import com.vallenix.android.module.ocr.base.ui.guides.GuidesDecor;
import com.vallenix.android.module.ocr.base.ui.guides.RectDecor;
import com.vallenix.android.module.ocr.base.ui.guides.TextDecor;
import com.vallenix.android.router.annotation.Route;

import unnamed.AnswerSheetCaptureHandler;
import unnamed.CaptureIntentHelper;
import unnamed.DensityUtils;
import unnamed.NavigationLauncher;
import unnamed.RouteCallback;
import unnamed.RouteRequest;
import unnamed.Routable;

@Route("/capture/answer/image")
public class ImageAnswerSheetRouting implements Routable {

    @Override
    public boolean routing(Context context, NavigationLauncher helper, RouteRequest request, Bundle extra, RouteCallback callback) {
        Intent intent = new Intent(context, CaptureActivity.class);
        // The caller's extras are copied first, so the guide, handler and interceptor extras put
        // afterwards replace any caller values under the same keys.
        intent.putExtras(extra);

        // The grid wraps a RectDecor built from a fraction and two dp values turned into pixels
        // for the current screen density, with a TextDecor nested inside.
        GridDecor gridDecor = new GridDecor(
                new RectDecor(0.69f, DensityUtils.dp2px(20f), DensityUtils.dp2px(30f),
                        new TextDecor("", 0.5f)));
        intent.putExtra(GuidesDecor.class.getName(), gridDecor);
        CaptureIntentHelper.putCaptureHandler(intent, new AnswerSheetCaptureHandler());
        // The interceptor starts with its shown flag false, so its first beforeCrop call can show
        // the tip dialog.
        intent.putExtra(CaptureInterceptor.class.getName(), new QuestionOcrInterceptor(false));
        // Options become a Bundle only when present, and the method then returns true to report
        // the request as handled.
        helper.launch(intent, request.getRequestCode(), request.getOptions() == null ? null : request.getOptions().toBundle());
        return true;
    }
}
