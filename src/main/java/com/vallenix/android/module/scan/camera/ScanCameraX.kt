/*
 * Runs the back camera through CameraX, showing a live preview in a PreviewView and passing
 * rotated YUV frames to a caller callback. onResultClicked starts setup, which waits for the
 * view's layout, fetches the camera provider and binds preview and analysis use cases on the main
 * thread. Frames go through a FrameAnalyzer on a single-thread executor. onResultCaptured and
 * onClose switch delivery on and off without rebinding. The class observes the owner's lifecycle
 * and shuts the executor down on destroy.
 */
package com.vallenix.android.module.scan.camera

import android.graphics.ImageFormat
import android.util.Size
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 通过CameraX预览相机
 *
 * The [ScanCameraX] holds responsibility to display camera preview and passes the frames
 * back to its host activity through the frame callback.
 */
class ScanCameraX constructor(
    private val lifecycleOwner: LifecycleOwner
) : ScanCameraCallback<PreviewView>, LifecycleEventObserver {

    /**
     * Single-threaded, so frames are analyzed one at a time and the callback runs off the main
     * thread.
     */
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var imageAnalysis: ImageAnalysis
    private lateinit var camera: Camera
    /**
     * Set by onResultCaptured and cleared by onClose; the analyzer reads it on every frame.
     */
    private var frameDataCallback: ((ScanCameraCallback.PreviewFrame) -> Unit)? = null
    private var analyzer: FrameAnalyzer? = null
    private var previewView: PreviewView? = null
    private var preview: Preview? = null
    private var errorHandler: ((Exception) -> Unit)? = null
    private lateinit var resolutionSize: Size
    /**
     * The lambda clears itself after its first call, so the preview resolution is logged once per
     * instance.
     */
    private var frameLogger: ((Size) -> Unit)? = { size ->
        CameraLogger.logResolution(size.width, size.height)
        frameLogger = null
    }

    /**
     * Starts the camera session to preview camera frames to the given [previewView].
     *
     * @param previewView The preview view.
     * @param exceptionHandler The callback for error handling.
     */
    override fun onResultClicked(previewView: PreviewView, exceptionHandler: (Exception) -> Unit) {
        // This entry point always requests PERFORMANCE mode.
        startWithAcceleration(previewView, true, exceptionHandler)
    }

    override fun onResultCaptured(frameDataCallback: (ScanCameraCallback.PreviewFrame) -> Unit) {
        // analyzer is null before binding finishes, and bindCamera then derives enabled from this
        // callback being set.
        analyzer?.enabled = true
        this.frameDataCallback = frameDataCallback
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // After shutdown, a later startWithAcceleration creates a fresh executor.
        if (event == Lifecycle.Event.ON_DESTROY) cameraExecutor.shutdown()
    }

    override fun onClose() {
        // Frames arriving after this are closed unprocessed.
        analyzer?.enabled = false
        frameDataCallback = null
    }

    /**
     * Enables the camera torch.
     */
    override fun setTorchEnabled(enable: Boolean) {
        // camera is lateinit, so this must only be called after bindCamera has bound successfully;
        // getCameraOrNull is the guarded way to check.
        if (!camera.cameraInfo.hasFlashUnit()) {
            ToastUtils.showShort("不支持闪光灯")
        } else {
            camera.cameraControl.enableTorch(enable)
        }
    }

    /**
     * Returns the bound camera, or null if the camera has not been bound yet.
     */
    fun getCameraOrNull(): Camera? = if (::camera.isInitialized) camera else null

    /**
     * @param previewView The preview view.
     * @param isHardwareAccelerated Whether to enable hardware acceleration during camera
     * previewing.
     * @param exceptionHandler The callback for error handling.
     */
    fun startWithAcceleration(
        previewView: PreviewView,
        isHardwareAccelerated: Boolean,
        exceptionHandler: (Exception) -> Unit
    ) {
        this.previewView = previewView
        errorHandler = exceptionHandler
        lifecycleOwner.lifecycle.addObserver(this)
        // Covers both the first start and a restart after ON_DESTROY shut the executor down.
        if (!::cameraExecutor.isInitialized || cameraExecutor.isShutdown) {
            cameraExecutor = Executors.newSingleThreadExecutor()
        }

        previewView.implementationMode = if (isHardwareAccelerated) {
            PreviewView.ImplementationMode.PERFORMANCE
        } else {
            PreviewView.ImplementationMode.COMPATIBLE
        }

        previewView.scaleType = PreviewView.ScaleType.FILL_CENTER

        // Waits for previewView to be laidout before passing down its size
        previewView.post { onPreviewViewLaidOut(previewView, exceptionHandler) }
    }

    private fun onPreviewViewLaidOut(
        previewView: PreviewView,
        exceptionHandler: (Exception) -> Unit
    ) {
        // The view's measured size becomes the target resolution for both use cases.
        resolutionSize = Size(previewView.measuredWidth, previewView.measuredHeight)
        frameLogger?.invoke(resolutionSize)
        val cameraProviderFuture = ProcessCameraProvider.getInstance(previewView.context)
        cameraProviderFuture.addListener(
            { bindCamera(previewView, exceptionHandler, cameraProviderFuture) },
            ContextCompat.getMainExecutor(previewView.context)
        )
    }

    private fun bindCamera(
        previewView: PreviewView,
        exceptionHandler: (Exception) -> Unit,
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    ) {
        // display is null while the view is not attached to a window, and that case goes to the
        // error handler instead of binding.
        val display = previewView.display
        if (display == null) {
            exceptionHandler(IllegalStateException("Null previewView display."))
            return
        }
        val rotation = display.rotation
        // The listener runs only after the future completes, so get returns at once.
        val cameraProvider = cameraProviderFuture.get()
        val previewUseCase = Preview.Builder()
            .setTargetResolution(resolutionSize)
            .setTargetRotation(rotation)
            .build()
            .also { preview = it }
        val imageAnalysisUseCase = ImageAnalysis.Builder()
            .setTargetResolution(resolutionSize)
            .setTargetRotation(rotation)
            .build()
            .also { imageAnalysis = it }
        // The lambda reads the outer property on each frame, so a later onResultCaptured takes
        // effect without rebinding.
        analyzer = FrameAnalyzer(frameDataCallback = {
            frameDataCallback?.invoke(it)
        })
        with(analyzer!!) {
            // Delivery stays off until a callback has been supplied.
            enabled = this@ScanCameraX.frameDataCallback != null
            imageAnalysis.setAnalyzer(cameraExecutor, this)
        }

        // Removes use cases from any earlier bind, so a restart replaces them rather than adding
        // more.
        cameraProvider.unbindAll()
        try {
            camera = cameraProvider.bindToLifecycle(
                lifecycleOwner,
                CameraSelector.DEFAULT_BACK_CAMERA,
                previewUseCase,
                imageAnalysisUseCase
            )
            // The surface is attached only after a successful bind.
            previewUseCase.setSurfaceProvider(previewView.surfaceProvider)
        } catch (e: Exception) {
            ToastUtils.showShort("相机启动失败")
            exceptionHandler(e)
        }
    }

    fun detachSurface() {
        // Stops rendering to the view while keeping the bound use cases.
        preview?.setSurfaceProvider(null)
    }

    fun attachSurface() {
        // Has an effect only after a bind has created preview and a start has stored previewView.
        if (preview != null && previewView != null) preview!!.setSurfaceProvider(previewView!!.surfaceProvider)
    }

    /**
     * 帧分析
     *
     * 将给定的Image转换为字节数组，
     * 旋转它并连同有关图像的元信息传递给调用者的回调。
     */
    class FrameAnalyzer(val frameDataCallback: (ScanCameraCallback.PreviewFrame) -> Unit) : ImageAnalysis.Analyzer {

        /**
         * Toggled by onResultCaptured and onClose.
         */
        var enabled = false

        override fun analyze(image: ImageProxy) {
            // Every early exit closes the image, because CameraX does not deliver the next frame
            // until the current ImageProxy is closed.
            if (ImageFormat.YUV_420_888 != image.format || !enabled) {
                image.close()
                return
            }
            // A conversion failure is logged and the frame is dropped.
            val yuvBytes: ByteArray = try {
                YuvConverter.toByteArray(image.image!!)
            } catch (e: RuntimeException) {
                CameraLogger.logError("Convert image to bytes.", e)
                image.close()
                return
            }
            // Rotation uses the frame's rotationDegrees, and the callback receives the width and
            // height returned after rotation.
            val (rotatedFrameBytes, rotatedWidth, rotatedHeight) = YuvConverter.rotateFrame(
                yuvBytes,
                image.width,
                image.height,
                image.imageInfo.rotationDegrees
            )
            frameDataCallback(
                ScanCameraCallback.PreviewFrame(
                    rotatedFrameBytes,
                    rotatedWidth,
                    rotatedHeight
                )
            )
            // Closed only after the callback returns, so the callback runs while this frame is
            // still held.
            image.close()
        }
    }
}
