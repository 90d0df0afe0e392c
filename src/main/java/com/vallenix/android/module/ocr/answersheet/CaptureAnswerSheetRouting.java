/*
 * Route handler that opens CaptureActivity for answer sheets and passes its configuration as
 * intent extras: the route arguments, a guide overlay, a submit tip and the
 * AnswerSheetOcrInterceptor that shows the capture and crop guides. The overlay and interceptor
 * extras are keyed by the class names of GuidesDecor and CaptureInterceptor.
 */
package com.vallenix.android.module.ocr.answersheet;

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

import unnamed.DensityUtils;
import unnamed.NavigationLauncher;
import unnamed.RouteCallback;
import unnamed.RouteRequest;
import unnamed.Routable;
import unnamed.CaptureTipExtras;
import unnamed.TipProvider;

/**
 * 扫描答题卡。
 */
@Route("/capture/answer/sheet")
public class CaptureAnswerSheetRouting implements Routable {
    @Override
    public boolean routing(Context context,
                           NavigationLauncher launcher,
                           RouteRequest request,
                           Bundle args,
                           RouteCallback callback) {
        Intent intent = new Intent(context, CaptureActivity.class);
        // Route args are copied first, so caller params reach CaptureActivity, such as the image
        // limits set by OcrAnswersComponent.
        intent.putExtras(args);
        intent.putExtra(GuidesDecor.class.getName(), new GridDecor(
                new RectDecor(0.69f, DensityUtils.dipToPx(20),
                        DensityUtils.dipToPx(30), new TextDecor("请竖屏拍照内容尽量与\n参考线对齐", 0.5f))
        ));
        CaptureTipExtras.putTip(intent, new SubmitTipProvider());
        intent.putExtra(CaptureInterceptor.class.getName(), new AnswerSheetOcrInterceptor());
        // The options bundle is passed only when the request carries options, otherwise null.
        // Returning true reports the route as handled.
        launcher.launch(
                intent, request.getRequestCode(),
                request.getOptions() != null ? request.getOptions().toBundle() : null
        );
        return true;
    }

    /**
     * Tells the user to keep the sheet upright when submitting and that only one sheet is accepted
     * per submission.
     */
    public static class SubmitTipProvider extends TipProvider {
        @Override
        public String getTip() {
            return "提交时请保持答题卡为垂直正向\n一次仅支持提交一张答题卡";
        }
    }
}
