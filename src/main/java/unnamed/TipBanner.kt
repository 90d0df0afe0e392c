package unnamed

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.vallenix.android.health.module.device.databinding.DeviceDataTipItemBinding

/**
 * The tip line of a device data page: shows [tips] in [container] one after another, moving on
 * every few seconds while the container is attached.
 */
class TipBanner(private val container: FrameLayout, private val tips: List<String>) {

    private val handler = Handler(Looper.getMainLooper())
    private var index = 0
    private val item = DeviceDataTipItemBinding.inflate(LayoutInflater.from(container.context))

    private val next = object : Runnable {
        override fun run() {
            if (tips.isEmpty()) return
            item.tipText.text = tips[index % tips.size]
            index++
            if (tips.size > 1 && container.isAttachedToWindow) handler.postDelayed(this, 3000)
        }
    }

    fun start(): TipBanner {
        container.removeAllViews()
        container.addView(item.root)
        handler.removeCallbacks(next)
        next.run()
        // Pages start their banner before the view is attached: rotation runs while it is attached.
        container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                handler.removeCallbacks(next)
                if (tips.size > 1) handler.postDelayed(next, 3000)
            }

            override fun onViewDetachedFromWindow(v: View) = handler.removeCallbacks(next)
        })
        return this
    }
}
