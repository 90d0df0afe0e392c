/*
 * Lists five routes, mixing ROUTING and ACTIVITY kinds, all at priority Integer.MAX_VALUE. One of
 * them uses placeholders, and routeList returns a new list on each call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.ocr.answersheet.AnswerSheetOcrRouter;
import com.vallenix.android.module.ocr.answersheet.CaptureAnswerSheetRouting;
import com.vallenix.android.module.ocr.search_ti.SearchTiOcrRouting;
import com.vallenix.android.module.ocr.shenlun.ImageAnswerSheetRouting;
import com.vallenix.android.module.ocr.shenlun.QuestionOcrRouter;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.LegacyRouteProvider;

public class VallenixRouter_ocr implements LegacyRouteProvider {

    @Override
    public List<RouteMeta> routeList() {

        List<RouteMeta> array = new ArrayList<>();
        array.add(new RouteMeta("/capture/answer/image", Integer.MAX_VALUE, ImageAnswerSheetRouting.class, RouteMeta.Type.ROUTING));
        // This compiles to /([a-zA-Z0-9_-]+)/ocr/question/([a-zA-Z0-9_-]+) with paramNames
        // [tiCourse, questionId]. For /math/ocr/question/42, extractPathParams gives tiCourse=math
        // and questionId=42.
        array.add(new RouteMeta("/{tiCourse}/ocr/question/{questionId}", Integer.MAX_VALUE, QuestionOcrRouter.class, RouteMeta.Type.ACTIVITY));
        array.add(new RouteMeta("/ocr/answer/sheet", Integer.MAX_VALUE, AnswerSheetOcrRouter.class, RouteMeta.Type.ACTIVITY));
        array.add(new RouteMeta("/capture/answer/sheet", Integer.MAX_VALUE, CaptureAnswerSheetRouting.class, RouteMeta.Type.ROUTING));
        array.add(new RouteMeta("/ocr/search/ti", Integer.MAX_VALUE, SearchTiOcrRouting.class, RouteMeta.Type.ROUTING));

        return array;
    }

}
