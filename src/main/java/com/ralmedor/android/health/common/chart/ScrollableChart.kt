/*
 * A chart view that measures its height from the assigned render, draws it at the current scroll
 * offset, and routes touches through a GestureDetector. Drags and flings move scrollX/scrollY
 * within the range from 0 to the content size minus the view size. Flings run on a Scroller that
 * computeScroll advances frame by frame, and a new touch or scrollToEnd stops that animation.
 * Single taps are passed to the render, which decides whether anything was hit.
 */
package com.ralmedor.android.health.common.chart

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Scroller

import unnamed.ChartElement

/**
 * 可以上下左右滚动
 * 可以单击事件
 */
abstract class ScrollableChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), GestureDetector.OnGestureListener {

    var render: ChartElement? = null

    private val scroller = Scroller(context)

    private val gestureDetector = GestureDetector(context, this)

    /**
     * requestLayout makes onMeasure run prepare() again and pick up the new render's height, and
     * invalidate redraws it.
     */
    fun updateRender(render: ChartElement) {
        this.render = render
        requestLayout()
        invalidate()
    }

    /**
     * Stops any fling so computeScroll cannot overwrite the jump. For example, content 1500 wide
     * in a 1080 view scrolls to 420; narrower content or a missing render scrolls to 0.
     */
    fun scrollToEnd() {
        scroller.forceFinished(true)
val roll = render?.width()?:0
        scrollTo(if (roll > width) roll - width else 0, 0)
    }

    /**
     * Each frame moves to the Scroller's position and schedules the next frame until the fling
     * ends.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            postInvalidateOnAnimation()
        }
    }

    /**
     * Returning true is needed for the detector to deliver the later scroll, fling and tap
     * callbacks, and a touch during a fling halts it.
     */
    override fun onDown(e: MotionEvent): Boolean {
        if (!scroller.isFinished) {
            scroller.forceFinished(true)
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        render?.apply {
            // The offset must be set before draw so the render can shift its content by the
            // current scroll.
            setOffset(scrollX, scrollY)
            draw(canvas, width, height)
        }
    }

    override fun onFling(
        e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
    ): Boolean {
        val contentWidth = render?.width()?:width
        val contentHeight = render?.height()?:height
        // Content smaller than the view is raised to the view size, so the fling range collapses
        // to 0.
        val maxX = contentWidth.coerceAtLeast(width)
        val maxY = contentHeight.coerceAtLeast(height)
        scroller.fling(
            scrollX,
            scrollY,
            -velocityX.toInt(),
            -velocityY.toInt(),
            0,
            maxX - width,
            0,
            maxY - height
        )
        postInvalidateOnAnimation()
        return true
    }

    override fun onLongPress(e: MotionEvent) {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val render = render
        if (render == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // prepare() runs before height() so the render can lay out first; the width spec is
            // kept, but the height is forced to the content height.
            render.prepare()
            val height = render.height()
            super.onMeasure(
                widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        }
    }

    override fun onScroll(
        e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float
    ): Boolean {
        val contentWidth = render?.width()?:width
        val contentHeight =  render?.height()?:height
        val maxX = contentWidth.coerceAtLeast(width)
        val maxY = contentHeight.coerceAtLeast(height)
        // The distance is the previous minus the current finger position, so it is added directly.
        // For example, scrollX 100 with a distance of 30.7 gives 130, which is then clamped.
        val x = (scrollX + distanceX).toInt().coerceIn(0, maxX - width)
        val y = (scrollY + distanceY.toInt()).coerceIn(0, maxY - height)
        scrollTo(x, y)
        return false
    }

    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val render = render
        // A missing render counts as no hit; a redraw is posted only on a hit.
        val hit = render?.handleTouch(e.x.toInt(), e.y.toInt())?:false
        if (hit) {
            postInvalidate()
        }
        return hit
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // The parent is stopped from intercepting from the down event until the up or cancel
            // event, so an enclosing scroll container does not take over drags.
            MotionEvent.ACTION_DOWN -> parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(
                false
            )
        }
        return gestureDetector.onTouchEvent(event)
    }
}
