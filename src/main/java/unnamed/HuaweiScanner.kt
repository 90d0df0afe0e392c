/*
 * Scans images for QR and Data Matrix codes with the HMS scan analyzer. Camera NV21 frames are
 * turned into a Bitmap, wrapped in an MLFrame and analyzed the same way as a plain bitmap. Each
 * call builds a new HmsScanAnalyzer from the shared options and keeps only codes with non-blank
 * text, returning null rather than an empty array when nothing is found.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.util.SparseArray
import androidx.core.util.valueIterator
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzer
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScanBase
import com.huawei.hms.mlsdk.common.MLFrame
import java.io.ByteArrayOutputStream

class HuaweiScanner : ScanAnalyzer {
    override fun getName(): String = "huawei"

    @JvmField
    val analyzerOptions = HmsScanAnalyzerOptions.Creator()
        .setHmsScanTypes(
            HmsScanBase.QRCODE_SCAN_TYPE,
            HmsScanBase.DATAMATRIX_SCAN_TYPE
        )
        .setPhotoMode(false)
        .create();

    @JvmField
    val reusableRect = Rect()

    override fun analyzeBitmap(bitmap: Bitmap): Array<ScanAnalyzer.ScanResult>? {
        val frame = MLFrame.fromBitmap(bitmap)
        return analyzeFrame(frame)
    }

    override fun analyzeYuv(yuvNV21: ByteArray, width: Int, height: Int): Array<ScanAnalyzer.ScanResult>? {
        val bitmap = yuvToBitmap(yuvNV21, width, height)
        val frame = MLFrame.fromBitmap(bitmap)
        val result = analyzeFrame(frame)
        // This bitmap was created here, so it is recycled after analysis; bitmaps passed to
        // analyzeBitmap are left to the caller.
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
        return result
    }

    fun analyzeFrame(image: MLFrame): Array<ScanAnalyzer.ScanResult>? {
        val scanner = HmsScanAnalyzer(analyzerOptions)
        val result: SparseArray<HmsScan>? = scanner.analyseFrame(image)
        val values = ArrayList<ScanAnalyzer.ScanResult>()
        result?.valueIterator()?.forEach {
            if (it.originalValue != null && !it.originalValue.isBlank()) {
                values += ScanAnalyzer.ScanResult(it.originalValue, it.getBorderRect())
            }
        }
        return if (values.isNotEmpty()) values.toTypedArray() else null
    }

    companion object {
        /**
         * Converts by compressing the whole width×height frame to JPEG at quality 100 and decoding
         * it back, so each frame costs one encode and one decode.
         */
        fun yuvToBitmap(data: ByteArray, width: Int, height: Int): Bitmap {
            val format = YuvImage(data, ImageFormat.NV21, width, height, null)
            return ByteArrayOutputStream().apply {
                format.compressToJpeg(Rect(0, 0, width, height), 100, this)
            }.toByteArray().let {
                BitmapFactory.decodeByteArray(it, 0, it.size)
            }
        }
    }
}
