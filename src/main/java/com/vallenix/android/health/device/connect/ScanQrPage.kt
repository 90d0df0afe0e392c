/*
 * Shows a camera QR scanner in a given container and binds the scanned health device to the user.
 * attach inflates the page, sizes the dimmed mask around the focus frame and asks for camera
 * permission; only after permission is granted is the camera created and scanning started. Each
 * preview frame, and any image the user picks, is decoded and passed to onScanResult, which stops
 * scanning and then either restarts it or binds the device and calls resultCallback. A lifecycle
 * observer stops and detaches the camera on pause and resumes it on resume, doing nothing until
 * the camera exists.
 */
package com.vallenix.android.health.device.connect

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.health.device.HealthDataApi
import com.vallenix.android.health.device.HealthDevice
import com.vallenix.android.health.module.device.R
import com.vallenix.android.health.module.device.databinding.DeviceConnectScanPageBinding
import com.vallenix.android.module.ocr.base.PickImageHelper
import com.vallenix.android.module.scan.camera.ScanCameraCallback
import com.vallenix.android.module.scan.camera.ScanCameraX
import com.vallenix.android.module.scan.scan.ScanHelper
import com.vallenix.android.retrofit.extension.awaitBodyOnError
import kotlinx.coroutines.launch
import unnamed.BarcodeDecoder
import com.vallenix.android.util.ContextUtils
import unnamed.DensityUtils
import unnamed.LogHolder
import unnamed.ScanAnalyzer
import com.blankj.utilcode.util.ToastUtils

class ScanQrPage(
    val lifecycleOwner: LifecycleOwner,
    val resultCallback: ((HealthDevice) -> Unit)?
) {

    private lateinit var binding: DeviceConnectScanPageBinding
    private lateinit var camera: ScanCameraX
    private lateinit var decoder: BarcodeDecoder
    /**
     * Built in attach and handed to the camera each time scanning starts, so every start reuses
     * the same decoder and views.
     */
    private lateinit var decodeHandler: (ScanCameraCallback.PreviewFrame) -> Unit

    init {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                // The camera is assigned only after permission is granted, so early lifecycle
                // events must not touch it.
                if (!::camera.isInitialized) return
                onStop()
                camera.detachSurface()
            }

            override fun onResume(owner: LifecycleOwner) {
                if (!::camera.isInitialized) return
                // The surface is reattached before onStart so frames have somewhere to go; onPause
                // reverses this order.
                camera.attachSurface()
                onStart()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                if (!::camera.isInitialized) return
                camera.onClose()
                camera.detachSurface()
            }
        })
    }

    fun attach(container: ViewGroup) {
        // Any earlier page in the container is removed, so only this page is shown.
        container.removeAllViews()
        binding = DeviceConnectScanPageBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )
        container.addView(binding.root)

        addLayoutListener()

        decoder = BarcodeDecoder()
        decodeHandler = { frameData ->
            onScanResult(
                decoder.decodeYuv(
                    frameData.data, frameData.width, frameData.height,
                    binding.preview, binding.scanAnim
                )
            )
        }

        val activity = ContextUtils.getActivity(container.context) as FbActivity
        // A denied permission shows a toast and finishes the activity, so no camera is ever
        // created.
        ScanHelper.requestCameraPermission(activity) { granted ->
            if (!granted) {
                ToastUtils.showShort("请允许拍照权限")
                activity.finish()
                return@requestCameraPermission
            }

            camera = ScanCameraX(activity)

            camera.startWithAcceleration(binding.preview, false) { e: Exception ->
                LogHolder.logger.debug("handleException", e)
                ToastUtils.showShort("二维码识别发生异常，请退出重试")
            }
            binding.flashlightSwitch.setOnClickListener {
                // The button's selected state records whether the torch is on: an unselected
                // button turns the torch on and shows the on icon.
                val checked = it.isSelected
                camera.setTorchEnabled(!checked)
                binding.flashlightIcon
                    .setImageResource(if (checked) R.drawable.device_scan_flashlight_off else R.drawable.device_scan_flashlight_on)
                it.isSelected = !checked
            }
            binding.pictureSelect.setOnClickListener {
                PickImageHelper.pickImage(activity, activity.resultLauncher) { path: String, bitmap: Bitmap ->
                    lifecycleOwner.lifecycleScope.launch {
                        onScanResult(decoder.decodeBitmap(bitmap))
                    }
                }
            }

            // Scanning starts 500 ms after the camera start call, not immediately.
            binding.preview.postDelayed({ onStart() }, 500)
        }
    }

    private fun addLayoutListener() {
        binding.focusRect.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is kept until the focus frame has a real width, so the mask is
                // never set from a zero-size frame.
                if (binding.focusRect.width == 0) return

                binding.focusRect.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Keep the mask hole slightly inside the focus frame border
                val maskOffset = DensityUtils.dpToPx(1.5f)
                // Example: a frame with left 100 and a 3 px inset gives a hole whose left edge is
                // at 103.
                val maskRect = Rect(
                    binding.focusRect.left + maskOffset,
                    binding.focusRect.top + maskOffset,
                    binding.focusRect.right - maskOffset,
                    binding.focusRect.bottom - maskOffset
                )
                binding.mask.setMask(
                    Color.parseColor("#B3000000"),
                    maskRect,
                    DensityUtils.dpToPx(12f).toFloat()
                )
            }
        })
    }

    private fun onScanResult(scanResults: List<ScanAnalyzer.ScanResult>?) {
        // A null or empty list is ignored, so the camera keeps sending frames.
        if (scanResults?.isNotEmpty() == true) {
            // Stopping is posted to the view, so it runs on the UI thread even when a frame
            // callback calls this method.
            binding.scanArea.post { onStop() }
            val result = scanResults!![0].text
            val device = parseDevice(result)
            if (device == null) {
                ToastUtils.showShort("无效的二维码")
                // An unparseable code only shows a toast and restarts scanning.
                binding.scanArea.post { onStart() }
            } else {
                // After a valid code, scanning stays stopped while the device is bound and
                // resultCallback is called.
                lifecycleOwner.lifecycleScope.launch {
                    ToastUtils.showShort("二维码已识别，正在绑定")
                    HealthDataApi.bindUserEquipment(device).awaitBodyOnError()
                    ToastUtils.showShort("绑定成功")
                    resultCallback?.invoke(device)
                }
            }
        }
    }

    private fun onStart() {
        binding.scanAnim.playAnimation()
        camera.onResultCaptured(decodeHandler)
    }

    private fun onStop() {
        binding.scanAnim.cancelAnimation()
        camera.onClose()
    }

    companion object {
        fun parseDevice(qrCode: String?): HealthDevice? {
            // Null or empty text gives null, which onScanResult treats as an invalid code.
            if (qrCode.isNullOrEmpty()) return null
            val split = qrCode.split(",")
            if (split.size < 3) return null
            // Example: "a,b,c,d" gives HealthDevice("a", "b", "c", "a"): the first field fills
            // both the first and fourth arguments and any fields after the third are ignored,
            // while "a,b" gives null.
            return HealthDevice(
                split[0],
                split[1],
                split[2],
                split[0]
            )

        }
    }
}
