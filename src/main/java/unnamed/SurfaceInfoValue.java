/*
 * Immutable value describing a surface: its config, image format, size and optional target frame
 * rate. Config and size are required, while the frame rate may be null, and equals and hashCode
 * both treat a null rate as a matching case of its own.
 */
package unnamed;

import android.util.Range;
import android.util.Size;

import androidx.camera.core.impl.SurfaceConfig;

public final class SurfaceInfoValue extends SurfaceInfo {
    public final int imageFormat;
    public final Size size;
    public final SurfaceConfig surfaceConfig;
    public final Range targetFrameRate;

    public SurfaceInfoValue(SurfaceConfig surfaceConfig, int imageFormat, Size size, Range targetFrameRate) {
        // Fails fast with a named NullPointerException; the frame rate gets no such check.
        if (surfaceConfig == null) {
            throw new NullPointerException("Null surfaceConfig");
        }
        this.surfaceConfig = surfaceConfig;
        this.imageFormat = imageFormat;
        if (size == null) {
            throw new NullPointerException("Null size");
        }
        this.size = size;
        this.targetFrameRate = targetFrameRate;
    }

    @Override
    public int getImageFormat() {
        return this.imageFormat;
    }

    @Override
    public Size getSize() {
        return this.size;
    }

    @Override
    public SurfaceConfig getSurfaceConfig() {
        return this.surfaceConfig;
    }

    @Override
    public Range getTargetFrameRate() {
        return this.targetFrameRate;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any SurfaceInfo and reads it through getters, so another implementation with
        // equal fields compares equal.
        if (o instanceof SurfaceInfo) {
            SurfaceInfo other = (SurfaceInfo) o;
            if (this.surfaceConfig.equals(other.getSurfaceConfig()) && this.imageFormat == other.getImageFormat()
                    && this.size.equals(other.getSize())) {
                Range frameRate = this.targetFrameRate;
                if (frameRate == null ? other.getTargetFrameRate() == null : frameRate.equals(other.getTargetFrameRate())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field's hash is XORed in and the running value multiplied by 1000003, so a field's
        // position affects the result.
        int hash = (((this.surfaceConfig.hashCode() ^ 0xf4243) * 1000003 ^ this.imageFormat) * 1000003
                ^ this.size.hashCode()) * 1000003;
        Range frameRate = this.targetFrameRate;
        // A null frame rate adds 0, matching equals, which treats two null rates as equal.
        return hash ^ (frameRate == null ? 0 : frameRate.hashCode());
    }

    @Override
    public String toString() {
        // The text label is AttachedSurfaceInfo, not this class name.
        return "AttachedSurfaceInfo{surfaceConfig=" + this.surfaceConfig + ", imageFormat=" + this.imageFormat
                + ", size=" + this.size + ", targetFrameRate=" + this.targetFrameRate + "}";
    }
}
