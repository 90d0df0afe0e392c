/*
 * FrameLayout that draws itself and its children in grayscale. Both draw and dispatchDraw render
 * into an offscreen layer whose Paint carries a zero-saturation color filter. Restoring the canvas
 * composites that layer through the filter.
 */
package com.vallenix.android.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout

class GrayFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var paint: Paint = Paint()

    init {
        val cm = ColorMatrix()
        // Saturation 0 maps every color to its gray luminance.
        cm.setSaturation(0f)
        paint.colorFilter = ColorMatrixColorFilter(cm)
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.saveLayer(null, paint, Canvas.ALL_SAVE_FLAG)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun draw(canvas: Canvas) {
        canvas.saveLayer(null, paint, Canvas.ALL_SAVE_FLAG)
        super.draw(canvas)
        canvas.restore()
    }

}
