package unnamed

import androidx.camera.core.Camera
import androidx.camera.core.FocusMeteringAction
import androidx.camera.view.PreviewView

/**
 * Pinch zoom and tap focus on the scan camera, each only when enabled. The camera is asked for on
 * each gesture, since it is bound after the listener is set.
 */
class CameraGestureHandler(
    private val cameraSupplier: () -> Camera?,
    private val previewView: PreviewView,
    val enableScale: Boolean,
    val enableClickFocus: Boolean
) {
    fun onScale(scaleFactor: Float) {
        if (!enableScale) return
        val camera = cameraSupplier() ?: return
        val zoom = camera.cameraInfo.zoomState.value ?: return
        camera.cameraControl.setZoomRatio(
            (zoom.zoomRatio * scaleFactor).coerceIn(zoom.minZoomRatio, zoom.maxZoomRatio)
        )
    }

    fun onTap(x: Float, y: Float) {
        if (!enableClickFocus) return
        val camera = cameraSupplier() ?: return
        val point = previewView.meteringPointFactory.createPoint(x, y)
        camera.cameraControl.startFocusAndMetering(FocusMeteringAction.Builder(point).build())
    }
}
