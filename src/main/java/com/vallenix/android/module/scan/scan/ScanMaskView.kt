/*
 * Paints a translucent color over the whole view and erases a rounded rectangle from it, leaving a
 * clear viewfinder window. The color comes from a default, the maskColor styled attribute, or
 * setMask/setMaskColor. Each setter stores its values and invalidates, so onDraw repaints with the
 * new state.
 */
package com.vallenix.android.module.scan.scan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import unnamed.R

class ScanMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Used unless the layout sets maskColor.
     */
    private var maskColor = Color.parseColor("#B3000000")
    private var maskRect: RectF? = null
    private var radius = 0F
    private val clearPaint: Paint = Paint()

    init {
        // A software layer makes the CLEAR xfermode erase pixels in this view's own layer, so the
        // content below shows through instead of the hole turning black.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScanMaskView)
            try {
                maskColor =
                    typedArray.getColor(R.styleable.ScanMaskView_maskColor, maskColor)
            } finally {
                typedArray.recycle()
            }
        }
        clearPaint.style = Paint.Style.FILL
        clearPaint.color = Color.parseColor("#00000000")
        clearPaint.alpha = 0
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(maskColor)
        // Until setMask is called, maskRect is null and the whole view stays covered.
        maskRect?.let {
            canvas.drawRoundRect(it, radius, radius, clearPaint)
        }
    }

    /**
     * clearRect is in this view's coordinates. A radius of 0 gives square corners.
     */
    fun setMask(@ColorInt color: Int, clearRect: Rect, radius: Float = 0F) {
        maskColor = color
        maskRect = RectF(clearRect)
        this.radius = radius
        invalidate()
    }

    fun setMaskColor(@ColorInt color: Int) {
        this.maskColor = color
        invalidate()
    }
}
