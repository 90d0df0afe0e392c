/*
 * Turns a bitmap or a camera frame into a zxing luminance source and decodes every code it can
 * find in it. Each result with non-blank text comes back with the pixel rectangle spanned by its
 * detected points. Both entry points share the private analyze step and the fixed hints map.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader

/**
 * The zxing detector of [BarcodeDecoder]: QR and Data Matrix codes, several in one image.
 */
class DefaultScanAnalyzer : ScanAnalyzer {
    /**
     * TRY_HARDER trades speed for a more thorough search, and POSSIBLE_FORMATS limits the readers
     * to the two listed formats.
     */
    private val hints = mapOf(
        DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX),
        DecodeHintType.TRY_HARDER to true
    )

    override fun getName(): String = "zxing"

    override fun analyzeBitmap(bitmap: Bitmap): Array<ScanAnalyzer.ScanResult>? {
        // getPixels writes ARGB values row by row with a stride equal to the width, which is the
        // layout RGBLuminanceSource reads.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return analyze(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))
    }

    override fun analyzeYuv(yuvNV21: ByteArray, width: Int, height: Int): Array<ScanAnalyzer.ScanResult>? {
        // Only the leading width*height luminance bytes of the NV21 buffer are read; the crop is
        // the whole frame and it is not mirrored.
        return analyze(PlanarYUVLuminanceSource(yuvNV21, width, height, 0, 0, width, height, false))
    }

    private fun analyze(source: LuminanceSource): Array<ScanAnalyzer.ScanResult>? {
        val reader = GenericMultipleBarcodeReader(MultiFormatReader())
        val results = try {
            reader.decodeMultiple(BinaryBitmap(HybridBinarizer(source)), hints)
        } catch (e: NotFoundException) {
            return null
        }
        return results.filter { !it.text.isNullOrBlank() }.map { result ->
            val points = result.resultPoints.filterNotNull()
            // Bounds are the min and max of the points, truncated to int: points (10.7, 20) and
            // (50, 60.2) give Rect(10, 20, 50, 60); with no points the rect is empty.
            val bounds = if (points.isEmpty()) Rect() else Rect(
                points.minOf { it.x }.toInt(), points.minOf { it.y }.toInt(),
                points.maxOf { it.x }.toInt(), points.maxOf { it.y }.toInt()
            )
            ScanAnalyzer.ScanResult(result.text, bounds)
        }.toTypedArray()
    }
}
