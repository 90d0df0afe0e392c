/*
 * Interface for an image's rotation in degrees, sensor-to-buffer Matrix, tag bundle and timestamp,
 * plus a method that writes into an ExifData builder.
 */
package unnamed;

import android.graphics.Matrix;

import androidx.camera.core.impl.utils.ExifData;

public interface ImageInfo {
    int getRotationDegrees();

    Matrix getSensorToBufferMatrix();

    TagBundle getTagBundle();

    long getTimestamp();

    void populateExifData(ExifData.b exifBuilder);
}
