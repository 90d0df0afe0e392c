package unnamed

/**
 * NV21 frame helpers for the scan decoder.
 */
object YuvUtils {
    /**
     * Cuts the rectangle (left, top, cropWidth, cropHeight) out of an NV21 frame and returns it as
     * an NV21 frame of cropWidth x cropHeight. The chroma plane is subsampled 2x2, so its rows and
     * columns start at the even position at or before left and top.
     */
    fun crop(data: ByteArray, width: Int, height: Int, left: Int, top: Int, cropWidth: Int, cropHeight: Int): ByteArray {
        require(left >= 0 && top >= 0 && cropWidth > 0 && cropHeight > 0 &&
            left + cropWidth <= width && top + cropHeight <= height) { "crop out of frame" }
        val chromaRows = (cropHeight + 1) / 2
        val out = ByteArray(cropWidth * cropHeight + cropWidth * chromaRows)
        for (row in 0 until cropHeight) {
            System.arraycopy(data, (top + row) * width + left, out, row * cropWidth, cropWidth)
        }
        val chromaLeft = left and 1.inv()
        for (row in 0 until chromaRows) {
            val src = width * height + (top / 2 + row) * width + chromaLeft
            System.arraycopy(data, src, out, cropWidth * cropHeight + row * cropWidth, minOf(cropWidth, data.size - src))
        }
        return out
    }
}
