/*
 * toByteArray copies the Y plane pixel by pixel through its row and pixel strides into a tight
 * buffer, then appends V and U bytes for each 2x2 block. rotateFrame moves each luma pixel, and
 * then each VU pair as one unit, through rotatePoint into a buffer of the turned size.
 */
package com.vallenix.android.module.scan.camera

import android.media.Image

/**
 * Turns CameraX's YUV_420_888 frames into NV21 bytes and rotates them upright.
 */
object YuvConverter {
    /** The Y plane, then V and U interleaved (NV21), whatever the planes' strides. */
    fun toByteArray(image: Image): ByteArray {
        val width = image.width
        val height = image.height
        // Luma plus one VU pair for each 2x2 block: 640x480 gives 307200 + 2*320*240 = 460800
        // bytes.
        val out = ByteArray(width * height + 2 * (width / 2) * (height / 2))
        val yPlane = image.planes[0]
        val yBuffer = yPlane.buffer
        var pos = 0
        for (row in 0 until height) {
            for (col in 0 until width) {
                // Absolute get leaves the buffer position alone, and the stride-based index skips
                // any row padding.
                out[pos++] = yBuffer.get(row * yPlane.rowStride + col * yPlane.pixelStride)
            }
        }
        val uPlane = image.planes[1]
        val vPlane = image.planes[2]
        for (row in 0 until height / 2) {
            for (col in 0 until width / 2) {
                // V comes before U, which is the NV21 order.
                out[pos++] = vPlane.buffer.get(row * vPlane.rowStride + col * vPlane.pixelStride)
                out[pos++] = uPlane.buffer.get(row * uPlane.rowStride + col * uPlane.pixelStride)
            }
        }
        return out
    }

    /**
     * Rotates an NV21 frame clockwise by 0, 90, 180 or 270 degrees; returns the bytes with the
     * rotated width and height (swapped for 90 and 270).
     */
    fun rotateFrame(data: ByteArray, width: Int, height: Int, rotationDegrees: Int): Triple<ByteArray, Int, Int> {
        // Brings any angle into 0..359: -90 becomes 270.
        val degrees = ((rotationDegrees % 360) + 360) % 360
        // Returns the input array itself, not a copy.
        if (degrees == 0) return Triple(data, width, height)
        val swap = degrees == 90 || degrees == 270
        val outWidth = if (swap) height else width
        val outHeight = if (swap) width else height
        // Rotation keeps the pixel count, so the size is unchanged.
        val out = ByteArray(data.size)
        for (y in 0 until height) {
            for (x in 0 until width) {
                val (nx, ny) = rotatePoint(x, y, width, height, degrees)
                out[ny * outWidth + nx] = data[y * width + x]
            }
        }
        val frame = width * height
        // Chroma is a (width/2)x(height/2) grid of two-byte pairs. The source row is width bytes
        // and the target row is outWidth bytes, and each pair keeps its VU order.
        for (y in 0 until height / 2) {
            for (x in 0 until width / 2) {
                val (nx, ny) = rotatePoint(x, y, width / 2, height / 2, degrees)
                val src = frame + y * width + 2 * x
                val dst = frame + ny * outWidth + 2 * nx
                out[dst] = data[src]
                out[dst + 1] = data[src + 1]
            }
        }
        return Triple(out, outWidth, outHeight)
    }

    /**
     * Clockwise mapping. For 90, the new x is height-1-y: in a 4x2 frame, (0,0) goes to (1,0). Any
     * angle other than 90 and 180, which in practice is 270, uses (y, width-1-x).
     */
    private fun rotatePoint(x: Int, y: Int, width: Int, height: Int, degrees: Int): Pair<Int, Int> = when (degrees) {
        90 -> Pair(height - 1 - y, x)
        180 -> Pair(width - 1 - x, height - 1 - y)
        else -> Pair(y, width - 1 - x)
    }
}
