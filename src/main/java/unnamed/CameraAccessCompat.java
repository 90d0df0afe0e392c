/*
 * Static helper that passes a camera access-priority change to an availability callback;
 * DoNotInline keeps the call in its own method.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class CameraAccessCompat {

    @DoNotInline
    public static void notifyAccessPrioritiesChanged(@NonNull CameraManager.AvailabilityCallback availabilityCallback) {
        availabilityCallback.onCameraAccessPrioritiesChanged();
    }
}
