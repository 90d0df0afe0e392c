package unnamed

import android.graphics.Bitmap
import android.graphics.Rect

/**
 * One code detector of [BarcodeDecoder]: finds the codes in a bitmap or in an NV21 frame.
 * Returns null or an empty array when it finds none.
 */
interface ScanAnalyzer {
    fun getName(): String

    fun analyzeBitmap(bitmap: Bitmap): Array<ScanResult>?

    fun analyzeYuv(yuvNV21: ByteArray, width: Int, height: Int): Array<ScanResult>?

    /** A decoded code: its text and where it lies in the analysed image. */
    class ScanResult(val value: String, val bounds: Rect) {
        val text: String
            get() = value
    }
}
