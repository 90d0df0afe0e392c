/*
 * Shows the pull-to-refresh state in a header: an arrow that flips between pointing down and
 * pointing up as the drag crosses the trigger offset, a title text, and a loading image that
 * replaces the arrow while a refresh runs. The layout's listener drives it by calling
 * updateDragProgress on each drag step, showLoading when a refresh starts and resetHeader when the
 * content has settled back. The released flag is shared between the drag step and the two rotation
 * animators, so each rotation starts only once per crossing.
 */
package com.vallenix.android.paging2.pulldownrefresh

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout

import com.bumptech.glide.Glide
import com.vallenix.android.paging.databinding.PullDownRefreshHeaderBinding

import unnamed.DisplayUtils
import unnamed.DrawableResourceIds2
import unnamed.DrawableTransition
import unnamed.DrawableType
import unnamed.LoadingOptions

class DefaultHeaderView : FrameLayout {

    private lateinit var binding: PullDownRefreshHeaderBinding

    /**
     * True once the arrow has started turning to point up; it is set as soon as a rotation is
     * requested, so later drag steps do not start the same rotation again.
     */
    private var released = false
    /**
     * Rotation length in milliseconds; it is converted to Long when handed to each animator.
     */
    private val animationDuration = 200

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(context)
    }

    constructor(context: Context) : super(context) {
        inflateBinding(context)
    }

    /**
     * Each constructor calls this, and binding must be set before any other method reads it;
     * attachToParent true adds the inflated layout as a child of this FrameLayout.
     */
    fun inflateBinding(context: Context) {
        binding = PullDownRefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Called on every drag step. Below the threshold the arrow turns back down only if it had
     * flipped up. At or past it, the arrow flips up only if it has not already. Both checks read
     * released, which changes as soon as a rotation is requested.
     */
    fun updateDragProgress(currentDragOffset: Int, triggerRefreshDragOffset: Int) {
        binding.arrow.visibility = View.VISIBLE
        binding.loading.visibility = View.GONE
        if (currentDragOffset < triggerRefreshDragOffset) {
            binding.title.text = "下拉刷新"
            if (released) {
                released = false
                rotateArrowDown()
            }
        } else {
            binding.title.text = "松手刷新"
            if (!released) {
                released = true
                rotateArrowUp()
            }
        }
    }

    /**
     * Returns the header to its idle look at once, without animating. Rotation 0 points the arrow
     * down again, and clearing released lets the next drag past the trigger flip it up once more.
     * Arrow visibility is not touched here; the next updateDragProgress makes it visible.
     */
    fun resetHeader() {
        binding.title.text = "下拉刷新"
        binding.arrow.rotation = 0f
        released = false
        binding.loading.visibility = View.GONE
    }

    /**
     * Hides the arrow and shows the loading view. The image is loaded into it through Glide with
     * one LoadingOptions instance used for both the options and the transition, and only when
     * DisplayUtils.isAvailable(context) returns true; otherwise the loading view is shown without
     * a new image request.
     */
    fun showLoading() {
        binding.arrow.visibility = View.GONE
        binding.loading.visibility = View.VISIBLE
        binding.title.text = "正在加载"
        val options = LoadingOptions()
        if (DisplayUtils.isAvailable(context)) {
            Glide.with(context).s(DrawableResourceIds2.paging2_loading).d0(options)
                    .f0(DrawableType::class.java, DrawableTransition(options))
                    .K0(binding.loading)
        }
    }

    /**
     * Turns the arrow from 0 to -180 degrees over 200 ms with a bounce. The start value is fixed,
     * so a call made while the arrow is partway through a turn makes it jump to 0 first.
     */
    fun rotateArrowUp() {
        binding.arrow.clearAnimation()
        val animator = ObjectAnimator.ofFloat(binding.arrow, "rotation", 0f, -180f).setDuration(animationDuration.toLong())
        animator.interpolator = BounceInterpolator()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            // Writes the same value that updateDragProgress set before starting the turn, so
            // released stays true once the turn ends.
            override fun onAnimationEnd(animation: Animator) {
                released = true
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
        animator.start()
    }

    /**
     * Mirror of rotateArrowUp: it runs from -180 back to 0, and the start value is again fixed.
     */
    fun rotateArrowDown() {
        binding.arrow.clearAnimation()
        val animator = ObjectAnimator.ofFloat(binding.arrow, "rotation", -180f, 0f).setDuration(animationDuration.toLong())
        animator.interpolator = BounceInterpolator()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            // Matches the false that updateDragProgress set before starting this turn.
            override fun onAnimationEnd(animation: Animator) {
                released = false
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
        animator.start()
    }
}
