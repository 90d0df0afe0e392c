/*
 * Immutable value holding an image's tag bundle, timestamp, rotation in degrees and
 * sensor-to-buffer matrix, which the getters return as stored. The constructor rejects a null
 * bundle or matrix, so equals, hashCode and toString use those fields without null checks. equals
 * accepts any ExifInfoBase and compares through its getters, not just instances of this class.
 */
package unnamed;

import android.graphics.Matrix;

public final class ImmutableImageInfo extends ExifInfoBase {
    public final TagBundle tagBundle;
    public final long timestamp;
    public final  int rotationDegrees;
    /**
     * The caller's Matrix is stored by reference, so changing that Matrix later also changes this
     * object's equality and hash.
     */
    public final Matrix sensorToBufferTransformMatrix;

    public ImmutableImageInfo(TagBundle tagBundle, long timestamp, int rotationDegrees,
                       Matrix sensorToBufferTransformMatrix) {
        if (tagBundle == null) {
            throw new NullPointerException("Null tagBundle");
        } else {
            this.tagBundle = tagBundle;
            this.timestamp = timestamp;
            this.rotationDegrees = rotationDegrees;
            if (sensorToBufferTransformMatrix == null) {
                throw new NullPointerException("Null sensorToBufferTransformMatrix");
            } else {
                this.sensorToBufferTransformMatrix = sensorToBufferTransformMatrix;
            }
        }
    }

    @Override
    public TagBundle getTagBundle() {
        return this.tagBundle;
    }

    @Override
    public int getRotationDegrees() {
        return this.rotationDegrees;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public Matrix getSensorToBufferMatrix() {
        return this.sensorToBufferTransformMatrix;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof ExifInfoBase) {
                ExifInfoBase that = (ExifInfoBase) o;
                if (this.tagBundle.equals(that.getTagBundle()) && this.timestamp == that.getTimestamp() && this.rotationDegrees == that.getRotationDegrees() && this.sensorToBufferTransformMatrix.equals(that.getSensorToBufferMatrix())) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public  int hashCode() {
        int h = 1;
        // For each field, the running hash is multiplied by 1000003 and then XOR-ed with that
        // field's hash, so the order of the fields changes the result.
        h *= 1000003;
        h ^= this.tagBundle.hashCode();
        h *= 1000003;
        long h$ = this.timestamp;
        // The long timestamp is folded to an int by XOR-ing its high 32 bits into its low 32 bits.
        // For example, a timestamp of 1L << 32 contributes 1.
        h ^= (int) (h$ ^ h$ >>> 32);
        h *= 1000003;
        h ^= this.rotationDegrees;
        h *= 1000003;
        h ^= this.sensorToBufferTransformMatrix.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "ImmutableImageInfo{tagBundle=" + this.tagBundle + ", timestamp=" + this.timestamp + ", rotationDegrees=" + this.rotationDegrees + ", sensorToBufferTransformMatrix=" + this.sensorToBufferTransformMatrix + "}";
    }
}
