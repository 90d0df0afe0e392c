/*
 * The two colours are read once from the layout attributes. The text paint gets a new horizontal
 * gradient each time the view is resized, so the gradient spans the view's full width whatever the
 * text's length.
 */
package com.ralmedor.android.health.ui

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import unnamed.R

/**
 * A TextView whose text is painted with a left-to-right gradient from app:startColor to
 * app:endColor (each defaults to the text colour).
 */
class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val startColor: Int
    private val endColor: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView)
        // currentTextColor already holds the colour that the superclass constructor took from the
        // style, so a missing attribute falls back to it.
        startColor = a.getColor(R.styleable.GradientTextView_startColor, currentTextColor)
        endColor = a.getColor(R.styleable.GradientTextView_endColor, currentTextColor)
        a.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient runs from x 0 to the new width, so it is rebuilt on every resize; CLAMP
        // keeps the end colours beyond those edges.
        paint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, startColor, endColor, Shader.TileMode.CLAMP)
    }
}
