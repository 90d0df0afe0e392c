/*
 * Shows a still of the camera frame with one tappable arrow over each decoded code, so the user
 * can pick one of several results. showResults turns the NV21 frame into a Bitmap, shows it
 * center-cropped, and removes arrows left from an earlier call. It then posts the arrow placement.
 * addResultArrows maps each result's center from frame pixels to view pixels, using the same scale
 * and offsets that CENTER_CROP uses. The image and the hint are always the first two children, and
 * every child after them is an arrow.
 */
package com.vallenix.android.module.scan.scan

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.YuvImage
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.vallenix.android.module.scan.R
import com.vallenix.android.module.scan.camera.ScanCameraCallback
import unnamed.DensityUtils
import unnamed.ScanAnalyzer.ScanResult
import unnamed.ScreenUtils
import java.io.ByteArrayOutputStream
import kotlin.math.max

/**
 * 多个二维码扫描结果选择view
 */
internal class MultiResultSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Side of each square arrow in pixels. It is used both as the arrow's layout size and to shift
     * the margins so the arrow's center lands on the result's center.
     */
    private val arrowSize = DensityUtils.dp(40f)
    private val imageView: ImageView
    val hintView: TextView
    init {
        imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        hintView = TextView(context)
        hintView.setTextColor(Color.WHITE)
        hintView.text = "点击箭头，选择需要查看的页面"
        hintView.typeface = Typeface.DEFAULT_BOLD
        hintView.textSize = 16f
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        // The bottom margin scales with the screen, not with this view. For example, a 2000 px
        // tall screen gives a 600 px margin.
        params.bottomMargin = (ScreenUtils.getScreenHeight(context) * 0.3f).toInt()
        addView(hintView, params)
    }

    /**
     * Each call replaces the image and all arrows. The callback runs once per arrow tap, so a user
     * who taps again before this view is hidden triggers it again.
     */
    fun showResults(frameData: ScanCameraCallback.PreviewFrame, resultList: List<ScanResult>, resultClickCallback: (ScanResult) -> Unit) {
        val imageWidth = frameData.width
        val imageHeight = frameData.height
        val bitmap = decodeYuvToBitmap(frameData.data, imageWidth, imageHeight)
        imageView.setImageBitmap(bitmap)

        //正常情况下有2个child：imageView和hintView。如果需要再次显示新的，先删除这2个之外的箭头view。
        while (childCount > 2) {
            // Removal goes from the end, so indices 0 and 1 (imageView and hintView) survive. This
            // relies on init adding those two first.
            removeViewAt(childCount - 1)
        }

        // The arrows need this view's width and height. Posting lets a layout pass run after the
        // caller makes the view visible, whereas reading the size right away could still give
        // zero.
        post {
            addResultArrows(imageWidth, imageHeight, resultList, resultClickCallback)
        }
    }

    private fun addResultArrows(imageWidth: Int, imageHeight: Int, resultList: List<ScanResult>, resultClickCallback: (ScanResult) -> Unit) {
        //画面按照CENTER_CROP缩放，取宽和高缩放比例的较大值
        val wScale = width.toFloat() / imageWidth
        val hScale = height.toFloat() / imageHeight
        // Taking the larger scale matches CENTER_CROP. Example: a 1080x2340 view and a 1280x720
        // frame give wScale 0.84375 and hScale 3.25, so scale is 3.25. The scaled width is 4160,
        // so sx = (1080 - 4160) / 2 = -1540 and sy = 0. A negative offset is the part cropped off
        // screen.
        val scale = max(wScale, hScale)
        val sx = (width - imageWidth * scale) / 2
        val sy = (height - imageHeight * scale) / 2
        resultList.forEach { result ->
            val arrow: View = View(context)
            arrow.setBackgroundResource(R.drawable.scan_qr_result_arrow)
            // The code treats result.bounds as frame pixel coordinates. Continuing the example,
            // centerX 640 maps to -1540 + 640 * 3.25 = 540, the middle of the view.
            val centerX = sx + result.bounds.centerX() * scale
            val centerY = sy + result.bounds.centerY() * scale
            val params = LayoutParams(arrowSize, arrowSize)
            // Margins place the top-left corner, so half the arrow size is subtracted on each
            // axis. The fractional center is truncated first.
            params.leftMargin = centerX.toInt() - arrowSize / 2
            params.topMargin = centerY.toInt() - arrowSize / 2
            arrow.setOnClickListener {
                onArrowClicked(resultClickCallback, result, it)
            }
            addView(arrow, params)
        }
    }

    private fun onArrowClicked(resultClickCallback: (ScanResult) -> Unit, result: ScanResult, view: View) {
        resultClickCallback(result)
    }

    private fun decodeYuvToBitmap(data: ByteArray, width: Int, height: Int): Bitmap {
        // The bytes are read as NV21 at the given size. The Bitmap comes from compressing the
        // whole frame to JPEG at quality 100 and decoding that JPEG back.
        val yuvImage = YuvImage(data, ImageFormat.NV21, width, height, null)
        val out = ByteArrayOutputStream()
        yuvImage.compressToJpeg(Rect(0,0, yuvImage.width, yuvImage.height), 100, out)
        val jpegData: ByteArray = out.toByteArray()
        return BitmapFactory.decodeByteArray(jpegData, 0, jpegData.size)
    }
}
