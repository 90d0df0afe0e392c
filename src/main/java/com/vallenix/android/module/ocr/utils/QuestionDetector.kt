/*
 * Finds the bounding box of a question in a bitmap using a TensorFlow Lite model. The model is
 * loaded lazily from modelFile on the first detectBestBox call. Each call squares the image with
 * letterbox padding to 640×640 and turns it into an RGB float tensor. It then runs the
 * interpreter, keeps boxes scoring at least 0.5, thins overlapping boxes with nms and sorts the
 * rest by score. Finally it picks the box nearest the image's vertical centre, mapped back to
 * source-pixel coordinates. close releases the interpreter only if it was ever created.
 */
package com.vallenix.android.module.ocr.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.os.SystemClock
import org.tensorflow.lite.Interpreter
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.nio.channels.FileChannel
import kotlin.math.abs

/**
 * 题目检测器
 *
 * 该类用于从位图中检测最有可能代表题目的边界框。
 */
class QuestionDetector(private val modelFile: String) : Closeable {

    /**
     * 该方法通过预先处理输入图像并使用预训练的机器学习模型进行检测，从位图图像中检测最有可能的盒子。
     * 它返回代表检测题目的最佳边界框的矩形。
     *
     * @param bitmap 输入位图，从中检测边界框。
     * @return 代表题目最有可能的边界框的矩形。
     */
    fun detectBestBox(bitmap: Bitmap): RectF? {
        // If the model could not be loaded, the interpreter is null and the whole call yields
        // null.
        return interpreter?.let {
            val list = runDetection(it, bitmap)
            var maxScore = 0f
            var logDistance = Float.MAX_VALUE
            var bestRect: RectF? = null
            // The list arrives sorted by descending score, and a box replaces the current pick
            // only if it is closer to the vertical centre and its score exceeds the last pick's
            // score minus 0.1. For example, a pick of 0.9 at distance 100 is replaced by 0.85 at
            // distance 50, since 0.85 − 0.9 = −0.05 > −0.1. The bar then drops to 0.85 for later
            // boxes.
            list.forEach { box ->
                val rect = box.toImageRect(bitmap)
                val d = abs(rect.centerY() - bitmap.height / 2)
                if (d < logDistance && box.score - maxScore > -0.1f) {
                    maxScore = box.score
                    logDistance = d
                    bestRect = rect
                }
            }
            // This returns from detectBestBox itself, giving null when no box passed the filters.
            return bestRect
        }
    }

    /**
     * The delegate is kept separately so close can check isInitialized without forcing the model
     * to load.
     */
    private val interpreterDelegate = lazy { createInterpreter(modelFile) }

    private val interpreter: Interpreter? by interpreterDelegate

    override fun close() {
        // Reading interpreter here when uninitialized would load the model only to close it, so
        // the check comes first.
        if (interpreterDelegate.isInitialized()) interpreter?.close()
    }

    /**
     * Holds centre, size and score as read from one output column. toImageRect treats the
     * coordinates as fractions of the square model input.
     */
    data class Box(val cx: Float, val cy: Float, val w: Float, val h: Float, val score: Float)

    /**
     * 检测边界框
     *
     * @param bitmap 输入的图片
     * @param interpreter 解释器
     * @return 检测到的边界框列表
     */
    private fun runDetection(interpreter: Interpreter, bitmap: Bitmap): List<Box> {
        return detectBoxes(bitmap, interpreter)
    }

    /**
     * 检测边界框
     *
     * @param bitmap 输入的 Bitmap
     * @param interpreter TensorFlow Lite Interpreter
     * @return 检测到的边界框列表
     */
    private fun detectBoxes(bitmap: Bitmap, interpreter: Interpreter): List<Box> {
        // The same start variable is reset before each stage, so the preprocess, detect and
        // postprocess times are logged separately.
        var start = SystemClock.elapsedRealtime()

        // 进行预处理，将输入的 Bitmap 转换为 Tensor
        val inputTensor = bitmapToTensor(letterbox(bitmap))
        // input shape: [1, 640, 640, 3] 1：批处理大小（batch size），640：图像的高度和宽度，3：通道数（RGB）
        // output shape: [1, 6, 8400] 1：批处理大小（batch size），6：每个边界框的信息（cx, cy, w, h, confidence）8400：最大数量的边界框
        // cx，cy 表示矩形中心的 x, y 坐标，w, h 表示矩形的宽度和高度，confidence 表示该矩形的置信度（即该矩形是题目的概率）
        val outputTensor = Array(1) { Array(6) { FloatArray(8400) } }

        PerfLogger.log("preprocess", SystemClock.elapsedRealtime() - start)

        start = SystemClock.elapsedRealtime()
        // 运行 TensorFlow Lite Interpreter
        interpreter.run(inputTensor, outputTensor)
        PerfLogger.log("detect", SystemClock.elapsedRealtime() - start)

        start = SystemClock.elapsedRealtime()
        // 将输出转置为形状 [8400][6]
        val output = Array(8400) { FloatArray(6) }
        // The model emits one row per attribute, and this loop regroups them so each of the 8400
        // rows holds one candidate's values.
        for (i in 0..8399) {
            for (j in 0..5) {
                output[i][j] = outputTensor[0][j][i]
            }
        }
        // 过滤掉置信度小于 0.5 的边界框
        val boxes = ArrayList<Box>()
        for (o in output) {
            // Index 4 is the score, and only indices 0–4 are read into a Box.
            val s = o[4]
            if (s >= 0.5f) boxes.add(Box(o[0], o[1], o[2], o[3], s))
        }
        // 进行非极大值抑制（NMS），并按置信度从高到低排序
        val list = boxes.nms().sortedWith { o1, o2 -> (-o1.score).compareTo(-o2.score) }
        PerfLogger.log("postprocess", SystemClock.elapsedRealtime() - start)
        return list
    }

    /**
     * 加载模型
     *
     * @param path 模型文件路径
     * @return 加载好的 Interpreter 对象，加载失败时返回 null
     */
    private fun createInterpreter(path: String): Interpreter? {
        val options = Interpreter.Options().apply { setNumThreads(4) }
        return try {
            val file = File(path)
            // The file is memory-mapped read-only. The mapping stays valid after the stream
            // closes, so the interpreter can use the buffer past the use block.
            val buffer = FileInputStream(file).use { it.channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length()) }
            Interpreter(buffer, options)
        } catch (e: Exception) {
            // Any load failure, such as a missing file or a bad model, becomes null, and later
            // detection calls return null instead of throwing.
            null
        }
    }

    /**
     * 将 Bitmap 转换为 Tensor
     *
     * @param bitmap 输入的 Bitmap
     * @return 转换后的 Tensor
     */
    private fun bitmapToTensor(bitmap: Bitmap): Array<Array<Array<FloatArray>>> {
        val height = bitmap.height
        val width = bitmap.width
        // Layout is [batch][row][column][RGB], sized from the bitmap, which is 640×640 after
        // letterbox.
        val inputArray = Array(1) { Array(height) { Array(width) { FloatArray(3) } } }

        for (y in 0 until height) {
            for (x in 0 until width) {
                val pixel = bitmap.getPixel(x, y)
                // Each 0–255 channel is scaled to the 0–1 range.
                inputArray[0][y][x][0] = Color.red(pixel) / 255.0f
                inputArray[0][y][x][1] = Color.green(pixel) / 255.0f
                inputArray[0][y][x][2] = Color.blue(pixel) / 255.0f
            }
        }
        return inputArray
    }


    /**
     * 非极大值抑制（NMS），过滤掉重叠度较高的边界框
     *
     * @param threshold 重叠度阈值，默认 0.1
     * @return 返回符合条件的边界框
     */
    private fun List<Box>.nms(threshold: Float = 0.1f): List<Box> {
        val selected = mutableListOf<Box>()
        if (this.isEmpty()) return selected
        // The unary minus negates the compareTo result, giving a descending order by score.
        val sorted = this.sortedWith { box1, box2 ->
            -box1.score.compareTo(box2.score)
        }
        // A box is kept only if no higher-scoring box already kept overlaps it above the threshold.
        for (boxA in sorted) {
            var keep = true
            for (boxB in selected) {
                // Overlap is measured with iou, and a box is dropped when it exceeds 0.1.
                if (boxA.boxIou(boxB) > threshold) {
                    keep = false
                    break
                }
            }
            if (keep) {
                selected.add(boxA)
            }
        }
        return selected
    }

    /**
     * 计算当前检测结果与另一个检测结果的重叠度
     *
     * @param other 其他检测结果
     * @return 重叠度
     */
    private fun Box.boxIou(other: Box): Float {
        return iou(toRectF(), other.toRectF())
    }


    /**
     * Letterbox 方法：对图片进行缩放和填充
     *
     * @param bitmap 输入的 Bitmap
     * @param maxSize 图像目标尺寸（默认 640）
     * @return 进行 letterbox 处理后的 Bitmap
     */
    private fun letterbox(bitmap: Bitmap, maxSize: Int = 640): Bitmap {
        val originalWidth = bitmap.width
        val originalHeight = bitmap.height

        // An input that is already maxSize square is passed through unchanged.
        if (originalWidth == maxSize && originalHeight == maxSize) return bitmap

        // 计算缩放后的尺寸
        val outWidth: Int
        val outHeight: Int
        // The longer side is scaled to maxSize with integer division. For 1280×720: outWidth 640,
        // outHeight 720*640/1280 = 360, drawn at offset (0, 140).
        if (originalWidth > originalHeight) {
            outWidth = maxSize
            outHeight = originalHeight * maxSize / originalWidth
        } else {
            outWidth = originalWidth * maxSize / originalHeight
            outHeight = maxSize
        }
        val resizedBitmap = Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, false)
        val newBitmap = Bitmap.createBitmap(maxSize, maxSize, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(newBitmap)
        // The gray fill covers the padding bands around the scaled image.
        canvas.drawColor(Color.argb(255, 114, 114, 114))  // 填充背景
        canvas.drawBitmap(
            resizedBitmap,
            ((maxSize - outWidth) / 2).toFloat(),
            ((maxSize - outHeight) / 2).toFloat(),
            null
        )
        return newBitmap
    }

    /**
     * 两个矩形的交集面积与包含两者的最小矩形面积之比
     *
     * @param boxA 第一个矩形
     * @param boxB 第二个矩形
     * @return 不相交时返回 0
     */
    private fun iou(boxA: RectF, boxB: RectF): Float {
        val intersectionWidth = minOf(boxA.right, boxB.right) - maxOf(boxA.left, boxB.left)
        val intersectionHeight = minOf(boxA.bottom, boxB.bottom) - maxOf(boxA.top, boxB.top)
        // Boxes that only touch or do not overlap give zero width or height here and return 0.
        if (intersectionWidth <= 0f || intersectionHeight <= 0f) return 0f

        // The denominator is the area of the bounding rectangle of both boxes. For example,
        // [0,0,2,2] and [1,1,3,3] overlap by 1 and span 9, giving about 0.11.
        val enclosingArea = (maxOf(boxA.right, boxB.right) - minOf(boxA.left, boxB.left)) *
            (maxOf(boxA.bottom, boxB.bottom) - minOf(boxA.top, boxB.top))

        return intersectionWidth * intersectionHeight / enclosingArea
    }

    private fun Box.toRectF(): RectF {
        val halfWidth = w / 2f
        val halfHeight = h / 2f
        return RectF(
            cx - halfWidth,
            cy - halfHeight,
            cx + halfWidth,
            cy + halfHeight
        )
    }

    private fun Box.toImageRect(src: Bitmap): RectF {
        // The padded square matches the longer side, so scaling by size maps fractions back to
        // pixel units before the padding is removed.
        val size = maxOf(src.width, src.height)
        return toRectF().also {
            it.set(
                it.left * size, it.top * size,
                it.right * size, it.bottom * size
            )
            // Shifting by half the padding undoes letterbox centring. For 1280×720, size is 1280
            // and y shifts by −280, so cy 0.5 maps to 640 and then to 360.
            it.offset(-(size - src.width) / 2f, -(size - src.height) / 2f)
            it.set(
                it.left.coerceAtLeast(0f), it.top.coerceAtLeast(0f),
                it.right.coerceAtMost(src.width.toFloat()), it.bottom.coerceAtMost(src.height.toFloat())
            )
        }
    }
}
