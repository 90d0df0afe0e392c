/*
 * Draws a row of rounded-bar page dots: the selected dot is wide, fills up over time, then hands
 * its width to the next dot. Two ObjectAnimators drive animaProcess and switchAnimaProcess by
 * property name, and each setter invalidates so onDraw repaints from the current values.
 * setDotSelectIndex cancels both animators and stores the wrapped index. The animators pause on
 * detach and resume on attach. Sizes, colors and timings come from dp defaults, overridden by
 * styled attributes when the view is inflated with attrs.
 */
package com.vallenix.android.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import unnamed.AttrIds
import unnamed.ColorResources2
import unnamed.DensityUtils

/**
 * 说明：
 * 带定时的点指示器
 *
 */
class TimerDotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    interface DotSwitchListener

    /**
     * Total page count; setDotSelectIndex takes the index modulo this, so it must be nonzero
     * before that is called.
     */
    var dotNum: Int = 0
    /**
     * Kept within 0 until dotNum, because it is assigned only through setDotSelectIndex.
     */
    private var selectedIndex: Int = 0
    /**
     * Fill fraction 0..1 of the selected dot; the setter invalidates, so every animator step
     * triggers a redraw.
     */
    private var animaProcess = 0f
        set(value) {
            field = value
            invalidate()
        }
    var lastScroll: Float = 0f

    /**
     * At most this many dots are drawn; with more pages, the visible window scrolls.
     */
    var displayMaxNum = 7

    /**
     * Times in milliseconds: switch length, fill length per dot, and the delay before each fill
     * starts.
     */
    var dotSwitchTime: Int = 300
    var dotStayTime: Int = 3000
    var dotTouchWaitTime: Int = 500
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * This stay phase fills the selected dot. Its end starts the switch phase, and the switch end
     * restarts it, so they alternate until cancelled. Duration and delay are read again from
     * dotStayTime and dotTouchWaitTime before each start.
     */
    private val animaProcessAnimator: ObjectAnimator = ObjectAnimator
        .ofFloat(this, "animaProcess", 0f, 1f)
        .apply {
            duration = dotStayTime.toLong()
            startDelay = dotTouchWaitTime.toLong()
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // After a full fill, move to the next dot, wrapping to 0 after the last. Passing
                // false keeps the fill from restarting so that the switch phase runs instead.
                override fun onAnimationEnd(animation: Animator) {
                    animaProcess = 0f
                    setDotSelectIndex(selectedIndex + 1, false)
                    switchAnimator.duration = dotSwitchTime.toLong()
                    switchAnimator.start()
                }

                // A cancelled fill resets to empty rather than leaving a partial bar.
                override fun onAnimationCancel(animation: Animator) {
                    animaProcess = 0f
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    /**
     * Progress 0..1 of the width moving from the previous dot to the selected one; it rests at 1,
     * so with no switch running the selected dot is fully wide.
     */
    var switchAnimaProcess = 1f
        set(value) {
            field = value
            invalidate()
        }

    private val switchAnimator: ObjectAnimator = ObjectAnimator
        .ofFloat(this, "switchAnimaProcess", 0f, 1f)
        .apply {
            // The fill listener refers to this animator even though it is declared later, which
            // works because listeners run only after construction.
            duration = dotSwitchTime.toLong()
            addUpdateListener {
                it.animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    dotSwitchListener
                }

                override fun onAnimationEnd(animation: Animator) {
                    animaProcessAnimator.duration = dotStayTime.toLong()
                    animaProcessAnimator.startDelay = dotTouchWaitTime.toLong()
                    animaProcessAnimator.start()
                    dotSwitchListener
                }

                override fun onAnimationCancel(animation: Animator) {
                    // A cancelled switch snaps to the finished state, so the selected dot stays
                    // fully wide.
                    switchAnimaProcess = 1f
                    dotSwitchListener
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

    var dotSwitchListener: DotSwitchListener?
        get() = null
        set(value) {}

    /**
     * Unselected and selected colors; the second init block may override them from attributes.
     */
    var dotColor: Int = resources.getColor(ColorResources2.colorPrimary)
    var dotSelectColor: Int = resources.getColor(ColorResources2.fb_dark)
    var dotWidth: Int = DensityUtils.dp2px(4f)
    var dotSelectWidth: Int = DensityUtils.dp2px(24f)
    var dotHeight: Int = DensityUtils.dp2px(3f)

    init {
        dotSelectWidth = DensityUtils.dp2px(24f)
    }

    var dotRadius: Int = DensityUtils.dp2px(1f)
    var gapWidth: Int = DensityUtils.dp2px(4f)

    /**
     * Property initializers and init blocks run in declaration order, so every default above,
     * including dotRadius and gapWidth, is set before attributes override it.
     */
    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, AttrIds.TimerDotsIndicator)
            displayMaxNum = typedArray.getInt(
                AttrIds.TimerDotsIndicator_maxDot,
                displayMaxNum
            )
            dotColor = typedArray.getColor(AttrIds.TimerDotsIndicator_dotColor, dotColor)
            dotSelectColor =
                typedArray.getColor(AttrIds.TimerDotsIndicator_dotSelectColor, dotSelectColor)

            dotWidth = typedArray.getDimensionPixelSize(
                AttrIds.TimerDotsIndicator_dotWidth,
                dotWidth
            )
            dotSelectWidth =
                typedArray.getDimensionPixelSize(
                    AttrIds.TimerDotsIndicator_dotSelectWidth,
                    dotSelectWidth
                )
            gapWidth =
                typedArray.getDimensionPixelSize(AttrIds.TimerDotsIndicator_dotGapWidth, gapWidth)
            dotRadius =
                typedArray.getDimensionPixelSize(
                    AttrIds.TimerDotsIndicator_dotRadius,
                    dotRadius
                )
            dotSwitchTime = typedArray.getInt(AttrIds.TimerDotsIndicator_dotSwitchTime, dotSwitchTime)
            dotStayTime = typedArray.getInt(AttrIds.TimerDotsIndicator_dotStatTime, dotStayTime)
            dotTouchWaitTime = typedArray.getInt(
                AttrIds.TimerDotsIndicator_dotTouchWaitTime,
                dotTouchWaitTime
            )
            // The TypedArray must not be read after recycling.
            typedArray.recycle()
        }
    }

    /**
     * With dotNum 3 at default sizes, the width is 2*4 + 24 + 2*4 = 40dp plus padding. Above
     * displayMaxNum, displayMaxNum + 1 narrow slots and gaps are reserved.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example with 10 dots at defaults: 8*4 + 24 + 8*4 = 88dp. The extra slot matches the one
        // dotWidth + gapWidth shift that onDraw applies at rest when dots overflow.
        val w: Int = when {
            dotNum > displayMaxNum -> {
                (displayMaxNum + 1) * dotWidth + dotSelectWidth + (displayMaxNum + 1) * gapWidth
            }
            // One dot is just the wide bar with no gap.
            dotNum > 0 -> {
                (dotNum - 1) * dotWidth + dotSelectWidth + if (dotNum > 1) (dotNum - 1) * gapWidth else 0
            }
            else -> {
                0
            }
        }
        // Height uses dotHeight alone, since every dot has the same height.
        val h = dotHeight + paddingTop + paddingBottom
        setMeasuredDimension(
            View.resolveSize(w + paddingStart + paddingEnd, widthMeasureSpec),
            View.resolveSize(h, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        var lastLeft = paddingLeft
        // The visible count is capped at displayMaxNum; with zero or fewer dots nothing is drawn.
        val showDotNum: Int = Math.min(dotNum, displayMaxNum)
        when {
            showDotNum <= 0 -> {
            }
            // A lone dot is painted fully in the selected color, with no fill progress.
            showDotNum == 1 -> {
                paint.color = dotSelectColor
                canvas.drawRoundRect(
                    lastLeft.toFloat(),
                    paddingTop.toFloat(),
                    (lastLeft + dotSelectWidth).toFloat(),
                    (height - paddingBottom).toFloat(),
                    dotRadius.toFloat(),
                    dotRadius.toFloat(),
                    paint
                )
            }
            else -> {
                // Once the selection passes the last visible slot, the window scrolls: with
                // displayMaxNum 7 and selectedIndex 9, dots 3 through 9 are drawn.
                val start: Int = if (selectedIndex >= displayMaxNum) {
                    (selectedIndex - displayMaxNum + 1)
                } else {
                    0
                }
                val end = start + Math.min(dotNum, displayMaxNum)
                // True whenever the dots outnumber the visible slots, whether or not an animation
                // is running.
                val isSwitching: Boolean = dotNum > displayMaxNum
                if (isSwitching) {
                    // At rest (switchAnimaProcess 1), each case shifts the row right by one
                    // dotWidth + gapWidth. When the selection wraps to 0, the shift grows from 0;
                    // in a scrolled window it shrinks from two slots to one, so the row appears to
                    // slide left.
                    lastLeft += when {
                        selectedIndex == 0 -> {
                            ((dotWidth + gapWidth) * switchAnimaProcess).toInt()
                        }
                        selectedIndex < displayMaxNum -> {
                            dotWidth + gapWidth
                        }
                        else -> {
                            ((dotWidth + gapWidth) * (2 - switchAnimaProcess)).toInt()
                        }
                    }
                }
                for (i in start until end) {
                    paint.color = dotColor
                    // The previous index, wrapping from 0 to dotNum - 1, shrinks while the
                    // selected one grows, both following switchAnimaProcess; at 0.5 with default
                    // sizes each is 4 + 20 * 0.5 = 14dp wide.
                    val dotSelectAnimaWidth = when (i) {
                        ((selectedIndex - 1 + dotNum) % dotNum) -> {
                            (dotWidth + (dotSelectWidth - dotWidth) * (1 - switchAnimaProcess)).toInt()
                        }
                        selectedIndex -> {
                            (dotWidth + (dotSelectWidth - dotWidth) * (switchAnimaProcess)).toInt()
                        }
                        else -> {
                            dotWidth
                        }
                    }
                    val nLeft = lastLeft + dotSelectAnimaWidth
                    canvas.drawRoundRect(
                        lastLeft.toFloat(),
                        paddingTop.toFloat(),
                        nLeft.toFloat(),
                        (height - paddingBottom).toFloat(),
                        dotRadius.toFloat(),
                        dotRadius.toFloat(),
                        paint
                    )
                    // The fill covers dotSelectWidth * animaProcess from the bar's left edge,
                    // drawn over the base color.
                    if (i == selectedIndex) {
                        paint.color = dotSelectColor
                        canvas.drawRoundRect(
                            lastLeft.toFloat(),
                            paddingTop.toFloat(),
                            (lastLeft + dotSelectWidth * animaProcess),
                            (height - paddingBottom).toFloat(),
                            dotRadius.toFloat(),
                            dotRadius.toFloat(),
                            paint
                        )
                    }
                    // The next dot starts after this dot's current animated width plus one gap.
                    lastLeft = nLeft + gapWidth
                }
            }
        }
    }

    /**
     * Cancelling runs the cancel listeners of any running animator, which empties the fill and
     * completes the switch. With autoAnime, the fill restarts after dotTouchWaitTime. The index
     * wraps, so with 5 dots -1 becomes 4 and 5 becomes 0.
     */
    fun setDotSelectIndex(select: Int, autoAnime: Boolean = true) {
        animaProcessAnimator.cancel()
        switchAnimator.cancel()
        if (autoAnime) {
            animaProcessAnimator.duration = dotStayTime.toLong()
            animaProcessAnimator.startDelay = dotTouchWaitTime.toLong()
            animaProcessAnimator.start()
        }
        selectedIndex = (select + dotNum) % dotNum
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resuming on attach continues a cycle paused on detach from where it stopped, rather than
        // restarting it.
        animaProcessAnimator.resume()
        switchAnimator.resume()
    }

    override fun onDetachedFromWindow() {
        animaProcessAnimator.pause()
        switchAnimator.pause()
        super.onDetachedFromWindow()
    }
}
