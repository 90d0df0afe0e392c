/*
 * Runs the scan screen. Once ScanHelper's permission check calls initPreview, this screen builds
 * the camera and decoder and registers decodeHandler for preview frames. decodeHandler decodes
 * each frame and moves any hit to the UI thread. There, the handling flag accepts only the first
 * batch, the camera is closed, and the batch either uses up a retry, is reported as a single
 * result, or is shown in MultiResultSelectView for a choice. startScan re-arms everything: it
 * clears handling, hides the selector and registers the handler again. It is called from onResume,
 * initPreview, back press, the retry path and ScanHelper's callback.
 */
package com.vallenix.android.module.scan.scan

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.camera.view.PreviewView
import com.vallenix.android.app.ui.dialog.ConfirmDialog
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.module.scan.camera.ScanCameraCallback
import com.vallenix.android.module.scan.camera.ScanCameraX
import com.vallenix.android.module.scan.databinding.ScanQrActivityBinding
import com.vallenix.android.router.annotation.RequestParam
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import unnamed.BarcodeDecoder
import unnamed.CameraGestureHandler
import unnamed.CameraTouchListener
import unnamed.DensityUtils
import unnamed.LogHolder
import unnamed.Router
import unnamed.StatusBarUtils

/**
 * This is the route ScanHelpActivity opens with showScanHelpEntry=true.
 */
@Route(value = ["/scan"], priority = 2)
open class QRCodeScanActivity : BaseActivity() {
    @ViewBinding lateinit var binding: ScanQrActivityBinding

    //是否支持点击对焦功能
    @RequestParam
    private var enableClickFocus = false
    //是否支持双指捏合放大缩小功能
    @RequestParam
    private var enableScale = false
    /**
     * Read only once, when ScanHelper is built in onCreate.
     */
    @RequestParam
    private var returnScanResult = false
    //true: 扫描帮助入口可见
    @RequestParam
    private var showScanHelpEntry = false

    /**
     * Assigned only in initPreview, which runs after the permission check. onResume can reach
     * startScan earlier, so startScan guards on isInitialized.
     */
    private lateinit var camera: ScanCameraCallback<PreviewView>
    /**
     * Set in initPreview before startScan is posted there. In every shown path, decodeHandler is
     * registered only after the decoder exists.
     */
    private lateinit var decoder: BarcodeDecoder
    private lateinit var scanHelper: ScanHelper
    /**
     * Set by the first accepted result batch and cleared only by startScan.
     */
    private var handling = false
    //当前剩余的重试次数，默认初始不重试，有重试需求的子类可以override getInitialRetry方法，设置新的初始重试值
    private var retryCount = 0
    //是否跳过下一次onResume时的重启扫描步骤
    var skipResume = false

    /**
     * Runs the decoder against the preview and focus rectangle views for every delivered frame.
     * Only a non-empty result list goes on to the UI thread.
     */
    private val decodeHandler: (ScanCameraCallback.PreviewFrame) -> Unit = { frameData: ScanCameraCallback.PreviewFrame ->
        val bytes = frameData.data
        val width = frameData.width
        val height = frameData.height
        val scanResultList = decoder.decodeYuv(bytes, width, height, binding.previewView, binding.focusRect)
        if (scanResultList.isNotEmpty()) {
            runOnUiThread {
                // Several frames can decode before the camera closes, so blocks queued later stop
                // here.
                if (handling) return@runOnUiThread
                handling = true
                camera.onClose()
                // Only single-result batches use up a retry. With getInitialRetry 2, the first two
                // single hits restart scanning and the third is reported. A multi-result batch
                // goes to the selector and leaves the count as it is.
                if (scanResultList.size == 1 && retryCount > 0) {
                    retryCount--
                    startScan()
                    return@runOnUiThread
                }
                if (scanResultList.size == 1) {
                    resetRetry()
                    onScanResult(scanResultList[0].text)
                    return@runOnUiThread
                }
                val resultSelectView = binding.multiResultSelectView
                resultSelectView.visibility = View.VISIBLE
                // The selector shows the exact frame these results came from.
                resultSelectView.showResults(frameData, scanResultList) {
                    resetRetry()
                    onScanResult(it.text)
                }
            }
        }
    }

    /**
     * Number of single-result hits to discard before one is reported.
     */
    open fun getInitialRetry() : Int {
        return 0
    }

    /**
     * 该方法提供给外层子类，以从外层获取扫描结果
     */
    open fun onScanResult(result: String) {
        // If handleResult returns false, the activity stays open with the camera closed and
        // handling set. No further results arrive until startScan runs again.
        if (scanHelper.handleResult(result)) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        // Set before the permission check, so the first scan already sees the retry budget.
        retryCount = getInitialRetry()
        scanHelper = ScanHelper(this, returnScanResult) {
            startScan()
        }
        // initPreview is passed as a function reference, so the camera exists only after
        // ScanHelper invokes it.
        scanHelper.checkPermission(::initPreview)
    }

    override fun onResume() {
        super.onResume()
        binding.multiResultSelectView.visibility = View.GONE
        if (!skipResume) {
            // The delayed restart also runs before permission is granted, in which case startScan
            // only resets state.
            binding.previewView.postDelayed({
                startScan()
            }, 500)
        }
        // skipResume suppresses exactly one resume and is then cleared whether or not it was set.
        skipResume = false
    }

    private fun initViews() {
        binding.back.setOnClickListener { onBackPressed() }
        binding.faq.visibility = if (showScanHelpEntry) View.VISIBLE else View.GONE
        binding.faq.setOnClickListener {
            // The help screen is opened with showEnterView=false, so its scan entry stays hidden.
            Router.getInstance().openUri(this, "/scan/help?showEnterView=false")
        }
        updateMask()
    }

    override fun applyTitleBarBackground() {
        StatusBarUtils.setTransparent(window)
    }

    private fun handleException(exception: Exception) {
        LogHolder.logger.error("handleException", exception)
        ConfirmDialog.Builder(this)
            .setDialogManager(dialogManager)
            .setMessage("二维码识别发生异常，请重试")
            .setCancelable2(false)
            .setConfirmText("退出")
            .setListener(object : ConfirmDialog.ConfirmListener {
                override fun onConfirmClicked() {
                    finish()
                }
            })
            .build()
            .show()
    }

    private fun initPreview() {
        val cameraX = ScanCameraX(this)
        this.camera = cameraX
        cameraX.onResultClicked(binding.previewView, ::handleException)
        decoder = BarcodeDecoder()
        binding.previewView.post { ->
            startScan()
        }
        // The touch listener is installed only when at least one gesture is enabled. The camera is
        // fetched lazily per gesture through getCameraOrNull.
        if (!enableScale && !enableClickFocus) {
            return
        }

        binding.previewView.setOnTouchListener(
            CameraTouchListener(
                this,
                CameraGestureHandler(
                    {cameraX.getCameraOrNull()},
                    binding.previewView,
                    enableScale,
                    enableClickFocus
                )
            )
        )
    }

    fun updateMask() {
        // Each call adds a new listener. The listener ignores layouts where focusRect has zero
        // width and removes itself after the first real one, so every call sets the mask once.
        binding.focusRect.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                if (binding.focusRect.width == 0) {
                    return
                }
                binding.focusRect.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The mask hole is shrunk by the inset on every side. For example, a focusRect
                // spanning 100..700 with a 4 px inset gives a hole of 104..696.
                val inset = DensityUtils.dp(1.5f)

                val maskRect = Rect(binding.focusRect.left + inset, binding.focusRect.top + inset, binding.focusRect.right - inset, binding.focusRect.bottom - inset)
                binding.maskView.setMask(Color.parseColor("#B3000000"), maskRect)
            }
        })
    }

    fun resetRetry() {
        retryCount = getInitialRetry()
    }

    fun startScan() {
        handling = false
        binding.multiResultSelectView.visibility = View.GONE
        // Without a camera, startScan still resets the flag and hides the selector.
        if (::camera.isInitialized) {
            camera.onResultCaptured(decodeHandler)
        }
    }

    override fun onBackPressed() {
        // While the selector is showing, back returns to scanning instead of leaving the screen.
        if (binding.multiResultSelectView.visibility == View.VISIBLE) {
            startScan()
            return
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change can move focusRect, so the mask is recomputed after the next
        // layout.
        updateMask()
    }
}
