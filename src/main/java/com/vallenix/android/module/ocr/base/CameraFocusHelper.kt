/*
 * Shows a tap-to-focus marker over a camera preview. A touch-down on the preview places an image
 * centred on the touch point inside the parent view group, and the image then fades out over one
 * second. The marker view and its running animator are shared state: each new tap cancels the
 * previous fade and moves the same view. The view is created on first use and added to the parent
 * only when it is detached. At construction a lifecycle observer is registered that, on destroy,
 * cancels the fade, detaches the marker, clears the touch listener and unregisters itself.
 */
package com.vallenix.android.module.ocr.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.camera.view.PreviewView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.DrawableResourceIds3

class CameraFocusHelper(
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    private val parentView: ViewGroup,
) {
    private var focusView: View? = null
    private var focusAnimator: ValueAnimator? = null

    private val context = parentView.context

    init {
        lifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {

                override fun onDestroy(owner: LifecycleOwner) {
                    focusAnimator?.cancel()
                    focusAnimator = null
                    // Removes the marker only if it is still attached, so a marker that was never
                    // shown or already detached is left alone.
                    focusView?.takeIf { it.parent != null }?.let {
                        parentView.removeView(it)
                    }
                    previewView.setOnTouchListener(null)
                    // The observer removes itself, so the lifecycle no longer holds it once
                    // teardown has run.
                    lifecycleOwner.lifecycle.removeObserver(this)
                }
            }
        )

        previewView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                showFocusAt(event.x, event.y)
            }
            // Returning false leaves the touch unconsumed, so the preview's own touch handling
            // still receives it.
            false
        }
    }

    private fun createFocusView(): View {
        val imageView = ImageView(context).apply {
            // WRAP_CONTENT makes the marker's size come from the drawable, and the centring
            // arithmetic in showFocusAt depends on that size.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setImageResource(DrawableResourceIds3.ocr_capture_focus)
        }
        return imageView
    }

    private fun fadeOutFocusView() {
        val view = focusView ?: return
        // Fades alpha from fully opaque to transparent, and the listener then hides the view.
        val animator = ObjectAnimator.ofFloat(view, "alpha", 1.toFloat(), 0.toFloat()).apply {
            duration = 1000

            addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        focusView?.visibility = View.INVISIBLE
                    }

                    // A new tap cancels the running fade, so the view is also hidden on cancel,
                    // not only on normal end.
                    override fun onAnimationCancel(animation: Animator) {
                        super.onAnimationCancel(animation)
                        focusView?.visibility = View.INVISIBLE
                    }
                }
            )
        }
        focusAnimator = animator
        animator.start()
    }

    private fun showFocusAt(x: Float, y: Float) {
        // Stops any fade still running from an earlier tap before the marker is repositioned.
        focusAnimator?.cancel()
        if (focusView == null) {
            focusView = createFocusView()
        }
        if (focusView!!.parent == null) {
            parentView.addView(focusView!!)
        }
        // Keeps the marker hidden until it has a size, so it never flashes at its old spot.
        focusView!!.visibility = View.INVISIBLE
        // Posting defers placement until after layout, when width and height are known; on the
        // first tap both are still 0. For example, at x=300 with width 80 the left edge is 260 and
        // the right edge is 340.
        focusView!!.post {
            focusView!!.layout(
                (x - focusView!!.width / 2).toInt(),
                (y - focusView!!.height / 2).toInt(),
                (x + focusView!!.width / 2).toInt(),
                (y + focusView!!.height / 2).toInt()
            )
            focusView!!.visibility = View.VISIBLE
            fadeOutFocusView()
        }
    }

}
