/*
 * Displays the most recent frame bitmap centred in the view. Frames arrive through updateFrame,
 * either called directly or sent as what-1 messages to a main-looper handler, and pass through the
 * processFrame hook before the next draw shows them.
 */
package com.vallenix.android.ui.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View

open class MirrorView : View {
    private var renderThread: Thread? = null
    private var mirrorBitmap: Bitmap? = null

    protected var stopped = false

    var frameDelayMs: Long = 33

    /**
     * Must run on the main thread because it calls invalidate; the handler callback is how message
     * frames get there.
     */
    fun updateFrame(originBitmap: Bitmap) {
        val bitmap = Bitmap.createBitmap(originBitmap)
        mirrorBitmap = processFrame(bitmap)
        invalidate()
    }

    open fun processFrame(bitmap: Bitmap): Bitmap = bitmap

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        mirrorBitmap?.let {
            // Offsets are clamped at 0: a 60px-wide bitmap in a 100px view starts at x=20, while a
            // 140px-wide one starts at 0 and overflows to the right.
            val l = ((width - it.width) / 2).coerceAtLeast(0).toFloat()
            val t = ((height - it.height) / 2).coerceAtLeast(0).toFloat()
            canvas.drawBitmap(it, l, t, null)
        }
    }

    override fun onDetachedFromWindow() {
        stopRenderThread()
        super.onDetachedFromWindow()
    }

    fun stopRenderThread(): MirrorView {
        if (!stopped) {
            stopped = true
        }
        renderThread?.interrupt()
        renderThread = null
        return this
    }

    private val callback = Handler.Callback { msg ->
        if (msg.what == 1) {
            updateFrame(msg.obj as Bitmap)
        }
        true
    }
    private var handler = Handler(Looper.getMainLooper(), callback)

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)
}
