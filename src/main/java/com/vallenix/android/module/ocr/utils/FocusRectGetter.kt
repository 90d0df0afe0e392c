/*
 * Picks the rectangle to focus on in a captured bitmap and hands it to a callback. A RectDecor
 * found in the guide decor chain comes first. Without the detector, the centred default rect is
 * used. Otherwise a model file is loaded and a QuestionDetector runs off the main thread, falling
 * back to the default rect when it finds no box or fails. A loading dialog appears only if
 * detection takes over three seconds.
 */
package com.vallenix.android.module.ocr.utils

import android.graphics.Bitmap
import android.graphics.RectF
import com.blankj.utilcode.util.ThreadUtils
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.module.ocr.base.ui.guides.GuidesDecor
import com.vallenix.android.module.ocr.base.ui.guides.RectDecor
import com.vallenix.android.module.ocr.base.ui.guides.WrappedDecor
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.DetectorModelLoader

class FocusRectGetter(private val baseActivity: BaseActivity, private val guidesDecor: GuidesDecor?, private val useDetector: Boolean) {

    fun calculateFocusRect(
        bitmap: Bitmap,
        callback: (RectF) -> Unit,
    ) {
        findDecorFocusRect()?.let {
            callback.invoke(it)
            return
        }

        if (!useDetector) {
            callback.invoke(defaultFocusRect(bitmap))
            return
        }

        // Both result handlers remove this Runnable, so the dialog does not show if the work ends
        // within the delay; dismissLoadingDialog runs either way.
        val r = Runnable { baseActivity.dialogManager.showLoading(baseActivity, "识别中") }
        // 延迟3秒发送 runnable
        ThreadUtils.getMainHandler()?.postDelayed(r, TimeUnit.SECONDS.toMillis(3))
        DetectorModelLoader.loadModelFile().flatMap { file ->
                QuestionDetector(file.absolutePath).use { detector ->
                    val bestBox = detector.detectBestBox(bitmap)
                    Single.just(bestBox ?: defaultFocusRect(bitmap))
                }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    ThreadUtils.getMainHandler()?.removeCallbacks(r)
                    baseActivity.dialogManager.dismissLoadingDialog()
                    callback.invoke(result)
                },
                {_ ->
                    ThreadUtils.getMainHandler()?.removeCallbacks(r)
                    baseActivity.dialogManager.dismissLoadingDialog()
                    // An error while loading or detecting still ends in a callback, with the
                    // default rect.
                    callback.invoke(defaultFocusRect(bitmap))
                }
            )
    }

    fun defaultFocusRect(bitmap: Bitmap): RectF {
        val width = bitmap.width
        val height = bitmap.height
        // Centred box of four fifths of each side, using integer division; e.g. a 1000x750 bitmap
        // gives RectF(100, 75, 900, 675).
        val defaultRectWidth = width * 4 / 5
        val defaultRectHeight = height * 4 / 5
        val defaultRectLeft = (width - defaultRectWidth) / 2
        val defaultRectTop = (height - defaultRectHeight) / 2
        return RectF(
            defaultRectLeft.toFloat(),
            defaultRectTop.toFloat(),
            (defaultRectLeft + defaultRectWidth).toFloat(),
            (defaultRectTop + defaultRectHeight).toFloat()
        )
    }

    fun findDecorFocusRect(): RectF? {
        var od: GuidesDecor? = guidesDecor
        // WrappedDecor layers are unwrapped until a RectDecor yields its focusRect; a null decor
        // or any other type returns null.
        while (true) {
            od = when (od) {
                is RectDecor -> {
                    return od.focusRect
                }
                is WrappedDecor -> {
                    od.innerDecor
                }
                else -> {
                    return null
                }
            }
        }
    }

}
