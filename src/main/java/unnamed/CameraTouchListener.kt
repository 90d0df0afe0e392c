/*
 * Feeds each touch on the camera preview to a pinch detector and a tap detector, and forwards
 * scale factors and tap positions to the gesture handler.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

/**
 * Turns touches on the camera preview into the pinches and taps of a [CameraGestureHandler].
 */
class CameraTouchListener(context: Context, private val handler: CameraGestureHandler) : View.OnTouchListener {
    /**
     * Each scale step passes the change since the previous step, which the handler multiplies into
     * the current zoom ratio.
     */
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            handler.onScale(detector.scaleFactor)
            return true
        }
    })

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            handler.onTap(e.x, e.y)
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // Taps are not tracked during a pinch, so lifting a finger does not also trigger a focus.
        if (!scaleDetector.isInProgress) tapDetector.onTouchEvent(event)
        // Consumes every event so the detectors see the full gesture.
        return true
    }
}
