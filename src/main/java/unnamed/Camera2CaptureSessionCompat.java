/*
 * Creates Camera2 capture sessions on a wrapped CameraDevice. The session configuration is
 * unwrapped to the platform SessionConfiguration, and a platform CameraAccessException is rethrown
 * as the compat exception.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

public class Camera2CaptureSessionCompat
      extends BaseCameraDeviceCompat {
   public Camera2CaptureSessionCompat(
         CameraDevice cameraDevice) {
      super((CameraDevice) Preconditions.g(cameraDevice), null);
   }

   @Override
   public void createCaptureSession(
         SessionConfigurationWrapper sessionConfig)
         throws CameraAccessExceptionCompat {
      // The cast throws ClassCastException if the wrapper holds anything other than a
      // SessionConfiguration.
      SessionConfiguration config = (SessionConfiguration) sessionConfig.unwrap();
      Preconditions.g(config);
      try {
         cameraDevice.createCaptureSession(config);
      } catch (CameraAccessException e) {
         // Callers only ever see CameraAccessExceptionCompat from this method.
         throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
      }
   }
}
