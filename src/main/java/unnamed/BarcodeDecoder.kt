/*
 * Decodes barcodes from a Bitmap or a camera YUV frame by trying each analyzer in order and
 * returning the first non-empty result list. Each instance builds its analyzer list once. On a
 * Huawei ROM reported as a pad, only DefaultScanAnalyzer is used; otherwise HuaweiScanner is tried
 * before it. Bitmaps are downscaled first. For YUV frames, the area under a scan view is mapped
 * from preview coordinates into image coordinates and cropped out, and result bounds are shifted
 * back into full-frame coordinates. cropRect is instance state that every decodeYuv call
 * overwrites.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.RomUtils
import com.vallenix.android.business.common.api.ApcIdManager

class BarcodeDecoder {
    companion object {
        private fun createDetectors(): List<ScanAnalyzer> {
            val isHuawei = RomUtils.isHuawei()
            // The pad case on Huawei ROMs drops HuaweiScanner. In every other case it is listed
            // first, so it gets the first attempt.
            return if (isHuawei && ApcIdManager.isPadType()) {
                listOf(
                    DefaultScanAnalyzer()
                )
            } else {
                listOf(
                    HuaweiScanner(),
                    DefaultScanAnalyzer()
                )
            }
        }

        /**
         * Multiplies all four edges in place and truncates toward zero, so the rect keeps its
         * position relative to the origin while it scales.
         */
        private fun scaleRectBy(rect: Rect, scale: Float) {
            rect.set(
                (rect.left * scale).toInt(),
                (rect.top * scale).toInt(),
                (rect.right * scale).toInt(),
                (rect.bottom * scale).toInt()
            )
        }
    }

    private val detectors: List<ScanAnalyzer> = createDetectors()
    private val cropRect = Rect()

    fun decodeBitmap(bitmap: Bitmap): List<ScanAnalyzer.ScanResult> {
        var targetBitmap = bitmap
        val width = targetBitmap.width
        val height = targetBitmap.height
        val ratio = width * 1f / height
        // Caps the long side at 800 and keeps the aspect ratio. For example, 1600x1200 gives ratio
        // 1.333 and becomes 800x600, while 1200x1600 gives ratio 0.75 and becomes 600x800.
        if (Math.max(width, height) > 800) {
            var newWidth = 800
            var newHeight = (newWidth / ratio).toInt()
            if (ratio < 1) {
                newWidth = (800 * ratio).toInt()
                newHeight = 800
            }
            targetBitmap = ImageUtils.scale(targetBitmap, newWidth, newHeight, false)
        }
        // An analyzer that returns null or an empty list, or that throws, yields null here, so the
        // next analyzer is tried. If none succeeds, the result is an empty list.
        return detectors.firstNotNullOfOrNull {
            try {
                val result = it.analyzeBitmap(targetBitmap)
                result?.takeIf { results -> results.isNotEmpty() }?.also { r ->
                    ScanLog.logResult(
                        "${it.getName()}-bitmap", r.map { res ->
                            res.value
                        }
                    )
                }?.toList()
            } catch (e: Exception) {
                ScanLog.logError("${it.getName()}-bitmap", e)
                null
            }
        } ?: emptyList()
    }

    /**
     *
     * @param preview 预览区域的矩形，用于计算相应条码区域。View的left，right等都是其在父容器中的位置
     * @param scanRect 扫描期望区域的矩形，例如遮罩区域的矩形。此rect与当前View的相对关系，与扫描区域的rect与图像宽高的相对关系相同.
     */
    fun decodeYuv(
        data: ByteArray,
        width: Int,
        height: Int,
        preview: View,
        scanRect: View
    ): List<ScanAnalyzer.ScanResult> {
        // (view.width or height) / (image.width or height)
        val scale = Math.max(
            preview.width.toFloat() / width,
            preview.height.toFloat() / height
        )
        // 获取实际在预览图片上的大小
        cropRect.set(scanRect.left, scanRect.top, scanRect.right, scanRect.bottom)
        // Maps view coordinates to image coordinates around the centres. For example, with a
        // 720x1280 preview and a 360x640 image the scale is 2, and a scan rect of 160..560 x
        // 440..840 becomes -200..200, then -100..100, then 80..280 x 220..420.
        cropRect.offset(-preview.width / 2, -preview.height / 2)
        scaleRectBy(cropRect, 1 / scale)
        cropRect.offset(width / 2, height / 2)
        // 裁剪出所需数据
        val left = cropRect.left
        val top = cropRect.top
        // Width and height are clamped so the crop stops at the right and bottom edges of the
        // frame. Left and top are used exactly as computed.
        val cropWidth = Math.min(cropRect.width(), width - left)
        val cropHeight = Math.min(cropRect.height(), height - top)
        val clipData = try {
            YuvUtils.crop(data, width, height, left, top, cropWidth, cropHeight)
        } catch (e: Exception) {
            ScanLog.logError(
                "Clip yuv data, detail: dataSize=${data.size} width=$width height=$height left=$left top=$top cropWidth=$cropWidth cropHeight=$cropHeight",
                e
            )
            // If cropping fails, no analyzer is tried.
            return emptyList()
        }
        // 对裁剪区域进行识别
        return detectors.firstNotNullOfOrNull {
            try {
                val results = it.analyzeYuv(clipData, cropWidth, cropHeight)
                // Bounds come back relative to the cropped data, so each one is moved by the crop
                // origin in place to land in full-frame coordinates.
                results?.takeIf { r -> r.isNotEmpty() }?.also { r ->
                    r.forEach { res -> res.bounds.offset(left, top) }
                    ScanLog.logResult(it.getName(), r.map { res -> res.value })
                }?.toList()
            } catch (e: Exception) {
                // Here the error is tagged with the analyzer's class name, not with getName.
                ScanLog.logError("Decode with ${it::class.java.simpleName}.", e)
                null
            }
        } ?: emptyList()
    }
}
