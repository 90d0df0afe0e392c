/*
 * Adds a gallery-pick option to the capture screen. After the base setup builds the binding, this
 * view shows the back button wired to the cancel callback and turns the cancel button into a
 * pick-image button. Picking works only after setPickCallbacks has supplied a launcher; until
 * then, taps on that button do nothing. The picked bitmap is passed on together with the view's
 * current orientation.
 */
package com.vallenix.android.module.ocr.base

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import com.vallenix.android.module.ocr.base.ui.guides.GuidesDecor
import com.vallenix.android.module.ocr.databinding.OcrCaptureActivityBinding
import unnamed.CameraController
import unnamed.DrawableResourceIds3
import unnamed.ResultLauncher

class PickAndCaptureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CaptureView(context, attrs, defStyleAttr) {

    private var resultLauncher: ResultLauncher? = null
    private var corpBitmapCallback: ((Bitmap, Int) -> Unit)? = null

    override fun setupCapture(
        fbCamera: CameraController,
        decor: GuidesDecor,
        captureCallback: CaptureView.CaptureCallback
    ): OcrCaptureActivityBinding {
        // The base setup must run first because it creates and returns the binding that the lines
        // below change.
        val binding = super.setupCapture(fbCamera, decor, captureCallback)
        binding.back.visibility = View.VISIBLE
        binding.back.setOnClickListener { captureCallback.onCancel() }
        binding.cancel.setImageResource(DrawableResourceIds3.ocr_pick_image)
        // The padding is cleared so the pick-image drawable takes the whole button area.
        binding.cancel.setPadding(0, 0, 0, 0)
        binding.cancel.setOnClickListener {
            resultLauncher?.let {
                // The file path given by the helper is ignored; only the bitmap is forwarded.
                PickImageHelper.pickImage(context, it) { _, bitmap ->
                    corpBitmapCallback?.invoke(bitmap, orientation)
                }
            }
        }
        return binding
    }

    /**
     * Both values are read when the button is clicked, so this can be called before or after
     * setupCapture.
     */
    fun setPickCallbacks(
        resultLauncher: ResultLauncher,
        corpBitmapCallback: (Bitmap, Int) -> Unit
    ) {
        this.resultLauncher = resultLauncher
        this.corpBitmapCallback = corpBitmapCallback
    }
}
