package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Stores a {@link Bitmap} and its current rotation.
 */

public class RotatedBitmap {

        //region 【属性】

        public Bitmap bitmap;
        public int rotation;

        //endregion

        //region 【构造】

        public RotatedBitmap(Bitmap bitmap, int rotation) {
            this.bitmap = (bitmap);
            // Negative values keep their sign: 450 becomes 90, and -90 stays -90.
            this.rotation = rotation % 360;
        }

        //endregion

        //region 【获取和直接计算】

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public int getRotation() {
            return rotation;
        }

        /**
         * Unlike the constructor, this does not reduce modulo 360.
         */
        public void setRotation(int rotation) {
            this.rotation = rotation;
        }

        public int getRotatedHeight() {
            if (bitmap == null) {
                return 0;
            }
            return  isQuarterTurned() ? bitmap.getWidth() : bitmap.getHeight();
        }

        public int getRotatedWidth() {
            if (bitmap == null) {
                return 0;
            }
            return  isQuarterTurned() ? bitmap.getHeight() : bitmap.getWidth();
        }

        /**
         * Check if the rotation is quarter turned, i.e., 90 or 270 degrees clockwise from the
         * initial state.
         */
        public boolean isQuarterTurned() {
            // Integer division truncates: 270 gives 3, which is odd, and 100 gives 1, also
            // quarter-turned.
            return (rotation / 90) % 2 != 0;
        }

        /**
         * Create a rotation matrix that can be applied on the bitmap.
         */
        public Matrix createRotationMatrix() {
            Matrix matrix = new Matrix();
            // Without a bitmap or rotation, the identity matrix is returned. Half sizes use
            // integer division. For a 100×50 bitmap at 90 degrees, the final shift is (25, 50),
            // the center of the 50×100 result.
            if (bitmap != null && rotation != 0) {
                // Move bitmap to origin and rotate it.
                matrix.preTranslate(-bitmap.getWidth() / 2, -bitmap.getHeight() / 2);
                matrix.postRotate(rotation);
                // Move bitmap back by half of the rotated size.
                matrix.postTranslate(getRotatedWidth() / 2,  getRotatedHeight() / 2);
            }
            return matrix;
        }

        //endregion

        public void recycle() {
            // Clearing the reference makes repeated calls harmless and later sizes 0.
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }
        }
    }
