/*
 * Draws a camera guide frame that turns with device orientation, with two centred lines of text,
 * and it morphs between a wide portrait box and a tall landscape box. setOrientation records the
 * new direction and, when asked, starts a 300 ms ValueAnimator from the last drawn angle. draw
 * reads that animator's value, or the stored direction's degrees when there is no animator. It
 * blends the two boxes by the folded angle and invalidates the view every frame, so the animation
 * advances only through repeated draw calls. currentAngle is written by draw and read by
 * setOrientation.
 */
package com.vallenix.android.module.ocr.base.ui.guides

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import unnamed.DensityUtils
import unnamed.RotationUtils

class SearchTiDecor : GuidesDecor {

    /**
     * Direction code from RotationUtils.toDirection, starting at 0; it is turned into degrees in
     * draw only when no animator is set.
     */
    private var rotation: Int = 0
    private var animator: ValueAnimator? = null

    /**
     * Last drawn angle, kept in 0..360; it is the start value of the next orientation animation,
     * so a turn begun mid-animation continues from the frame on screen.
     */
    private var currentAngle = 0F
    private val landscapeRect = RectF()
    private val portraitRect = RectF()

    private fun drawTextAt(canvas: Canvas, text: String, paint: Paint, cx: Float, cy: Float) {
        paint.textAlign = Paint.Align.CENTER
        // ascent is negative, so this moves the baseline down until the text's vertical middle
        // sits on cy; e.g. ascent -30 and descent 8 give offset (38 / 2) - 8 = 11.
        val offset = (paint.descent() - paint.ascent()) / 2 - paint.descent()
        canvas.drawText(text, cx, cy + offset, paint)
    }

    private fun landscapeRect(targetView: View, outRect: RectF) {
        val topSpace = DensityUtils.dp2px(80F)
        // Box width is 216dp, capped at view width minus 15dp, and centred; e.g. at 3 px per dp on
        // a 1080 px wide view the width is min(648, 1035) = 648, so each side margin is 216 px.
        // Top is 80dp and bottom is 40dp above the view bottom.
        val sideSpace = (targetView.width - DensityUtils.dp2px(216F).coerceAtMost(targetView.width - DensityUtils.dp2px(15F))) / 2
        outRect.set(
            sideSpace.toFloat(),
            topSpace.toFloat(),
            (targetView.width - sideSpace).toFloat(),
            (targetView.height - DensityUtils.dp2px(40F)).toFloat()
        )
    }

    private fun portraitRect(targetView: View, outRect: RectF) {
        val len = DensityUtils.dp2px(216F)
        // Full width less 15dp on each side, 216dp tall and vertically centred; a 1920 px tall
        // view at 3 px per dp gives y = (1920 - 648) / 2 = 636.
        val y = (targetView.height - len) / 2
        outRect.set(
            DensityUtils.dp2px(15F).toFloat(),
            y.toFloat(),
            (targetView.width - DensityUtils.dp2px(15F)).toFloat(),
            (y + len).toFloat()
        )
    }

    override fun draw(view: View, canvas: Canvas, paint: Paint) {
        // A finished animator keeps its end value, so after any animated turn the angle keeps
        // coming from it until setOrientation replaces or clears it.
        val drawAngle = animator?.animatedValue as? Float
            ?: RotationUtils.toDegrees(rotation)
        // Adding 360 before the modulo maps one negative turn into range, e.g. -90 becomes 270.
        currentAngle = (drawAngle + 360)%360

        landscapeRect(view, landscapeRect)
        portraitRect(view, portraitRect)

        // fold the angle into 0..90
        var foldAngle = currentAngle
        // E.g. 300 folds to 60, 200 to 20 and 120 to 60, so 0 means the portrait box and 90 the
        // landscape box.
        when {
            foldAngle > 270 -> foldAngle = 360 - foldAngle
            foldAngle > 180 -> foldAngle -= 180
            foldAngle > 90 -> foldAngle = 180 - foldAngle
        }

        // Straight-line blend: an angle equal to startAngle returns from and one equal to endAngle
        // returns to; with 0..90 and an angle of 45 the result is the midpoint of from and to.
        fun targetValue(startAngle: Float, endAngle: Float, from: Float, to: Float, angle: Float): Float {
            return if (startAngle - endAngle == 0F) {
                (to - from) / 2
            } else {
                (angle - endAngle) * (from - to) / (startAngle - endAngle) + to
            }
        }

        canvas.save()

        val offsetX = targetValue(0F, 90F, portraitRect.centerX(), landscapeRect.centerX(), foldAngle)
        val offsetY = targetValue(0F, 90F, portraitRect.centerY(), landscapeRect.centerY(), foldAngle)
        // The origin moves to the blended centre before rotating about it, so the box and text are
        // drawn centred on (0, 0).
        canvas.translate(offsetX,offsetY)
        canvas.rotate(drawAngle, 0f, 0f)

        // The paint passed in is reset first, so settings from earlier drawing do not carry into
        // this frame.
        paint.reset()
        paint.strokeWidth = DensityUtils.dp2px(2.5F).toFloat()
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        // Width and height swap between the boxes because the canvas is turned: at 90 degrees a
        // box landscapeRect.height wide and landscapeRect.width high covers landscapeRect on
        // screen.
        val targetWidth = targetValue(0F, 90F, portraitRect.width(), landscapeRect.height(), foldAngle)
        val targetHeight = targetValue(0F, 90F, portraitRect.height(), landscapeRect.width(), foldAngle)
        canvas.drawRoundRect(
            -targetWidth / 2F,
            -targetHeight / 2F,
            targetWidth / 2, targetHeight / 2,
            DensityUtils.dp2px(8F).toFloat(), DensityUtils.dp2px(8F).toFloat(), paint
        )

        paint.strokeWidth = 1F
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.textSize = DensityUtils.spToPx(16F)
        paint.setShadowLayer(DensityUtils.dp2px(10F).toFloat(), 0F, 4F, Color.argb(153, 0, 0, 0))

        // Both lines sit 15dp above and below the centre and turn with the box because they are
        // drawn before restore.
        drawTextAt(canvas, "平行纸面", paint, 0F, -DensityUtils.dp2px(15F).toFloat())
        drawTextAt(canvas, "题目放在框内 识别更精准", paint, 0F, 0F + DensityUtils.dp2px(15F))

        canvas.restore()

        // keep redrawing while attached
        if (view.isAttachedToWindow) {
            // The animator has no update listener, so this per-frame invalidate is what makes the
            // rotation move on screen.
            view.postInvalidateOnAnimation()
        }
    }

    override fun setOrientation(landscape: Int, animate: Boolean): Boolean {
        // When the direction is unchanged, the method returns false and leaves any running
        // animation alone.
        val newRotation = RotationUtils.toDirection(landscape)
        if (newRotation != rotation) {
            val newAngle = RotationUtils.toDegrees(newRotation)
            // The end value comes from nearestAngle applied to currentAngle, the last drawn angle,
            // rather than from the stored rotation.
            val shortestAngle = RotationUtils.nearestAngle(currentAngle, newAngle)

            // An earlier turn is stopped here, and the new one starts from the angle draw last
            // took from it.
            animator?.cancel()
            if (animate) {
                animator = ValueAnimator.ofFloat(currentAngle, shortestAngle).apply {
                    duration = 300
                    start()
                }
            } else {
                // Without an animator, draw jumps straight to the degrees of the new rotation.
                animator = null
            }

            rotation = newRotation
            return true
        }
        return false
    }

    constructor()

    /**
     * Nothing is read from the parcel, matching the empty writeToParcel, so an unparcelled
     * instance starts at rotation 0 with no animation.
     */
    constructor(parcel: Parcel) : this()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<SearchTiDecor> {
        override fun createFromParcel(parcel: Parcel): SearchTiDecor {
            return SearchTiDecor(parcel)
        }

        override fun newArray(size: Int): Array<SearchTiDecor?> {
            return arrayOfNulls(size)
        }
    }
}
