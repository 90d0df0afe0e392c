/*
 * A custom view that scrolls its content with drags and flings, using a GestureDetector and a
 * Scroller. onTouchEvent passes each event to the detector, which calls back onDown, onScroll and
 * onFling. A drag moves the scroll offset straight away. A fling starts the Scroller, and
 * computeScroll then applies its position frame by frame. onDraw adds nothing beyond View's own
 * drawing.
 */
package com.ralmedor.android.health.common.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Scroller

import unnamed.ChartElement

class HealthLineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), GestureDetector.OnGestureListener {
    private val scroller = Scroller(context)
    private val gestureDetector = GestureDetector(context, this)

    private val contentWidth: Int
        get() = width.coerceAtLeast(width)
    private val contentHeight: Int
        get() = height.coerceAtLeast(height)


    /**
     * Advances the fling started in onFling. It scrolls to each new offset and asks for another
     * frame until the Scroller reports that it has finished.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            postInvalidateOnAnimation()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }


    }


    /**
     * Stops any running fling so the new touch takes hold of the content. Returning true is
     * required, or GestureDetector sends no later scroll or fling events for this gesture.
     */
    override fun onDown(e: MotionEvent): Boolean {
        if (!scroller.isFinished) {
            scroller.forceFinished(true)
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // The velocities are negated because the scroll offset moves against the finger. The final
        // offset is limited to 0 through contentWidth - width horizontally and 0 through
        // contentHeight - height vertically.
        scroller.fling(
            scrollX, scrollY, -velocityX.toInt(), -velocityY.toInt(), 0,
            contentWidth - width, 0, contentHeight - height
        )
        postInvalidateOnAnimation()
        return true
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // distanceX and distanceY are the last position minus the current one, so adding them
        // follows the finger. The y distance is truncated before it is added: with distanceY 2.7,
        // scrollY grows by 2.
        scrollTo(
            (scrollX + distanceX).toInt().coerceIn(
                0, contentWidth - width
            ),
            (scrollY + distanceY.toInt()).coerceIn(0, contentHeight - height)
        )
        return false
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // On down, the parent is asked not to intercept, so a scrolling container cannot take
            // the gesture. On up or cancel, it is released again.
            MotionEvent.ACTION_DOWN -> parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> parent?.requestDisallowInterceptTouchEvent(
                false
            )
        }
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * The render is not stored; this call only schedules a redraw.
     */
    fun setRender(render: ChartElement) {
        postInvalidateOnAnimation()
    }
}
