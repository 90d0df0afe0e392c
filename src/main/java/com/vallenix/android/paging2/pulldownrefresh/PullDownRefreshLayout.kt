/*
 * Lets the user pull the first child down to trigger a refresh, with a header laid out just above
 * it. Touches are intercepted only while the child is at its top and no refresh or settle
 * animation is running. A move past touchSlop starts a drag, and each later move shifts both views
 * by half the finger distance, with the running total kept in offsetTop. On release the views
 * animate either to triggerRefreshDragOffset, which enters the refreshing state, or back to 0. The
 * listener, by default a HeaderListener wrapping a DefaultHeaderView, reflects each stage in the
 * header.
 */
package com.vallenix.android.paging2.pulldownrefresh

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ListView

import unnamed.Ap0
import unnamed.DisplayUtils
import unnamed.ScrollUtils

/**
 * support pull down refresh on any view, see header view implementation for detail.
 *
 */
class PullDownRefreshLayout : ViewGroup {

    /**
     * Set from child 0 in onFinishInflate. Most methods dereference it with !!, so they need
     * inflation to have run first.
     */
    private var contentView: View? = null
    private var headerView: View? = null
    // offset from layout top(padding)
    private var offsetTop = 0
    private var isDragging = false
    /**
     * Set when the refresh settle ends and cleared only when animateBackToTop ends; while it is
     * true, onInterceptTouchEvent passes every touch through to the children.
     */
    private var isRefreshing = false
    private var isAnimating = false

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)

    // region public interface
    fun setOnDragRateCallback(onDragRateCallback: OnDragRateCallback?) {
        // dummy
    }

    fun setOnChildScrollUpCallback(onChildScrollUp: OnChildScrollUpCallback?) {
        // dummy
    }

    /**
     * The new header takes its height from triggerRefreshDragOffset in onMeasure and is placed
     * directly above the content in onLayout.
     */
    fun setHeaderView(headerView: View, listener: PullDownRefreshListener?) {
        removeView(this.headerView)
        this.headerView = headerView
        addView(headerView)
        // attach listener
        this.listener = listener
    }

    fun setPullDownEnabled(enabled: Boolean) {
        pullDownEnabled = enabled
    }

    fun setTouchSlop(touchSlop: Int) {
        this.touchSlop = touchSlop
    }

    fun setTriggerRefreshDragOffset(triggerRefreshDragOffset: Int) {
        this.triggerRefreshDragOffset = triggerRefreshDragOffset
    }

    // endregion

    private fun setOffsetTopAndBottom(offset: Int) {
        // Both children get the same offset through Ap0.c0, and offsetTop keeps the running total.
        // onLayout adds that total to the content top, so a later layout pass keeps the pulled
        // position.
        Ap0.c0(contentView!!, offset)
        Ap0.c0(headerView!!, offset)
        offsetTop += offset
    }

    /**
     * A direction of -1 asks whether the child can still scroll upward. A ListView is checked
     * through ScrollUtils.canScroll and any other child through View.canScrollVertically.
     */
    fun canChildScrollUp(): Boolean {
        return if (contentView is ListView) {
            ScrollUtils.canScroll((contentView as ListView), -1)
        } else contentView!!.canScrollVertically(-1)
    }

    /**
     * Both translations start at 0 and run together, so each end listener must turn the final
     * translation into a real offset.
     */
    fun createSettleAnimator(offset: Int): AnimatorSet {
        val contentAnimator = ObjectAnimator.ofFloat(contentView, "translationY", 0f, offset.toFloat())
        val headerAnimator = ObjectAnimator.ofFloat(headerView, "translationY", 0f, offset.toFloat())
        val animatorSet = AnimatorSet()
        animatorSet.duration = animationDuration.toLong()
        animatorSet.interpolator = AccelerateInterpolator()
        animatorSet.playTogether(contentAnimator, headerAnimator)
        return animatorSet
    }

    // region normal override
    override fun onFinishInflate() {
        super.onFinishInflate()
        findContentView()
        addHeaderView()
    }

    fun addHeaderView() {
        val defaultHeaderView = DefaultHeaderView(context)
        val listener = HeaderListener(defaultHeaderView)
        setHeaderView(defaultHeaderView, listener)
    }

    fun findContentView() {
        contentView = getChildAt(0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (contentView == null || headerView == null) {
            return
        }
        // The content exactly fills the area inside the padding, and the header gets the same
        // width.
        contentView!!.measure(
                MeasureSpec.makeMeasureSpec(measuredWidth - paddingLeft - paddingRight, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measuredHeight - paddingTop - paddingBottom, MeasureSpec.EXACTLY)
        )
        // The header is exactly triggerRefreshDragOffset tall, so it is fully revealed when a pull
        // reaches the trigger.
        headerView!!.measure(
                MeasureSpec.makeMeasureSpec(measuredWidth - paddingLeft - paddingRight, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(triggerRefreshDragOffset, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Example with paddingTop 0, offsetTop 90 and a trigger of 60: the content top is 90 and the
     * header spans 30 to 90. With offsetTop 0 the header spans -60 to 0, above the visible area.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (contentView == null || headerView == null) {
            return
        }
        val contentWidth = measuredWidth - paddingLeft - paddingRight
        val contentHeight = measuredHeight - paddingTop - paddingBottom
        val contentTop = paddingTop + offsetTop
        val contentRight = paddingLeft + contentWidth
        contentView!!.layout(paddingLeft, contentTop, contentRight, contentTop + contentHeight)
        val headerHeight = triggerRefreshDragOffset
        val headerTop = contentTop - headerHeight
        headerView!!.layout(paddingLeft, headerTop, contentRight, headerTop + headerHeight)
    }

    /**
     * Returns true once a move lies more than touchSlop below the down point, which sends the rest
     * of the gesture to onTouchEvent. Example with a slop of 8 and a down at y 100: a move to 109
     * starts a drag and a move to 108 does not. Upward moves never start one.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // ignore if not top or pull down not enabled.
        if (!pullDownEnabled || canChildScrollUp() || isRefreshing || isAnimating) {
            return false
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> if (ev.y - downY > touchSlop) {
                isDragging = true
                headerView!!.visibility = View.VISIBLE
            }

            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                windowSourceY = downY
                // The refreshing and animating checks above return first, so a new gesture starts
                // counting from 0 only when no refresh or settle is running.
                offsetTop = 0
                activePointerId = ev.getPointerId(0)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> resetTouchState()
            MotionEvent.ACTION_POINTER_UP -> {
                onPointerUp(ev)
            }
        }
        return isDragging
    }

    /**
     * Consumes every event. Each move passes the distance since the previous event to onDrag, so
     * the drag follows small steps rather than the distance from the down point.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    val offsetY = ev.y - windowSourceY
                    windowSourceY = ev.y
                    onDrag(offsetY)
                }
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                resetTouchState()
                // Example with a trigger of 60: offsetTop 60 settles into the refresh position and
                // calls onRefreshStart as the animation begins; offsetTop 59 animates back to 0.
                if (offsetTop >= triggerRefreshDragOffset) {
                    animateToRefresh()
                    listener?.onRefreshStart()
                } else {
                    animateBackToTop()
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                onPointerUp(ev)
            }
        }
        return true
    }

    // endregion

    fun resetTouchState() {
        // Drops the tracked pointer and the carried fraction. windowSourceY and downY become -1,
        // which matches their starting value.
        isDragging = false
        dragRemainder = 0f
        activePointerId = invalidPointer
        windowSourceY = activePointerId.toFloat()
        downY = windowSourceY
    }

    /**
     * When the tracked pointer lifts, tracking moves to whichever of the first two pointers
     * remains, and windowSourceY takes its y so that the next move delta does not jump.
     */
    fun onPointerUp(ev: MotionEvent) {
        val pointerIndex = ev.actionIndex
        val pointerId = ev.getPointerId(pointerIndex)
        if (pointerId == activePointerId) {
            val newPointerIndex = if (pointerIndex == 0) 1 else 0
            activePointerId = ev.getPointerId(newPointerIndex)
            windowSourceY = ev.getY(newPointerIndex)
        }
    }

    fun animateBackToTop() {
        // Example: offsetTop 40 animates translationY from 0 to -40. The translation is then
        // undone and the views are moved by -40, leaving offsetTop at 0. It also ends a refresh, so
        // the owner calls it once the refresh is done.
        val backToTopYOffset = -offsetTop
        val settleAnimator = createSettleAnimator(backToTopYOffset)
        settleAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                isAnimating = false
            }

            override fun onAnimationEnd(animation: Animator) {
                contentView!!.translationY = contentView!!.translationY - backToTopYOffset
                headerView!!.translationY = headerView!!.translationY - backToTopYOffset
                setOffsetTopAndBottom(backToTopYOffset)
                // The header stays hidden until the next drag passes the slop.
                headerView!!.visibility = View.GONE
                isAnimating = false
                isRefreshing = false
                listener?.onReset()
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                isAnimating = true
            }
        })
        settleAnimator.start()
    }

    /**
     * Example with a trigger of 60 and offsetTop 75: refreshYOffset is -15, so the views move up
     * until the header is exactly fully shown. Every entry in listeners gets onSettled first, then
     * the single listener.
     */
    fun animateToRefresh() {
        val refreshYOffset = triggerRefreshDragOffset - offsetTop
        val settleAnimator = createSettleAnimator(refreshYOffset)
        settleAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                isAnimating = false
            }

            override fun onAnimationEnd(animation: Animator) {
                contentView!!.translationY = contentView!!.translationY - refreshYOffset
                headerView!!.translationY = headerView!!.translationY - refreshYOffset
                setOffsetTopAndBottom(refreshYOffset)
                isAnimating = false
                isRefreshing = true
                if (!DisplayUtils.isEmpty(listeners)) {
                    for (listener in listeners!!) {
                        listener.onSettled()
                    }
                }
                listener?.onSettled()
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                isAnimating = true
            }
        })
        settleAnimator.start()
    }

    /**
     * Forwards the layout's events to a DefaultHeaderView. onSettled keeps the interface's empty
     * default.
     */
    class HeaderListener(private val headerView: DefaultHeaderView) : PullDownRefreshListener {

        override fun onReset() {
            headerView.resetHeader()
        }

        override fun onDrag(currentDragOffset: Int, triggerRefreshDragOffset: Int) {
            headerView.updateDragProgress(currentDragOffset, triggerRefreshDragOffset)
        }

        override fun onRefreshStart() {
            headerView.showLoading()
        }
    }

    /**
     * Scales the move by dragRate and adds the fraction carried from earlier moves. It then clamps
     * so the content top never goes below 0. Example: content top 10 and a finger move of -30 give
     * rateOffset -15 and newTop -5, which is clamped to 0, so dragTop is -10.
     */
    fun onDrag(offset: Float) {
        val dragRate = dragRate
        val rateOffset = offset * dragRate + dragRemainder
        var newTop = contentView!!.top + rateOffset
        if (newTop < 0) {
            newTop = 0f
        }
        val dragTop = newTop - contentView!!.top
        // Keeps the part that toInt drops, with the same sign as dragTop, so that rounding does
        // not build up over many moves.
        dragRemainder = dragTop - dragTop.toInt()
        if (dragTop != 0f) {
            // toInt drops fractions, so a 3 px finger move (1.5 after the rate) shifts the views
            // by 1; the dropped part is carried into the next move.
            setOffsetTopAndBottom(dragTop.toInt())
        }
        // The listener gets the running offsetTop, not this step's change, so the header can
        // compare it directly with the trigger.
        if (listener != null) {
            // region trigger callback
            listener!!.onDrag(offsetTop, triggerRefreshDragOffset)
            // endregion
        }
    }

    /**
     * onSettled has an empty default, so an implementation needs only the reset, drag and
     * refresh-start callbacks.
     */
    interface PullDownRefreshListener {
        fun onReset()
        fun onDrag(currentDragOffset: Int, triggerRefreshDragOffset: Int)
        fun onSettled() {}
        fun onRefreshStart()
    }

    interface OnChildScrollUpCallback

    interface OnDragRateCallback

    private val emptyOffset = -1
    private val invalidPointer = -1
    private val animationDuration = 200
    private val defaultTriggerOffset = DisplayUtils.dp(60f)

    private var activePointerId = invalidPointer
    private var dragRemainder = 0f
    private var windowSourceY = -1f
    private var downY = windowSourceY
    /**
     * Defaults to the platform's scaled touch slop and can be replaced through setTouchSlop.
     */
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Fixed at 0.5, so the views move half as far as the finger.
     */
    private val dragRate: Float
        get() = 0.5f
    /**
     * Serves as both the release distance that starts a refresh and the header height; it defaults
     * to 60 dp.
     */
    private var triggerRefreshDragOffset = defaultTriggerOffset
    private var pullDownEnabled = true
    private var listeners: List<PullDownRefreshListener>? = null
    private var listener: PullDownRefreshListener? = null
}
