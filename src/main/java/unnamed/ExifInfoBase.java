/*
 * Base image-info type whose subclasses supply the tag bundle, timestamp, rotation and
 * sensor-to-buffer matrix. populateExifData passes the value of getRotationDegrees to the EXIF
 * data builder. create returns an ImmutableImageInfo built from the four given values.
 */
package unnamed;

import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.utils.ExifData;

public abstract class ExifInfoBase implements ImageInfo {

    @Override
    public void populateExifData(ExifData.b exifDataBuilder) {
        exifDataBuilder.m(getRotationDegrees());
    }

    @NonNull
    @Override
    public abstract TagBundle getTagBundle();
    @Override
    public abstract long getTimestamp();
    @Override
    public abstract int getRotationDegrees();
    @NonNull
    @Override
    public abstract Matrix getSensorToBufferMatrix();

    @NonNull
    public static ImageInfo create(
            @NonNull TagBundle tagBundle,
            long timeStamp,
            int rotationDegrees,
            @NonNull Matrix matrix) {
        return new ImmutableImageInfo(tagBundle, timeStamp, rotationDegrees, matrix);
    }
}
