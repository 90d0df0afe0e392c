/*
 * Turns a grayscale raster into a black-and-white bit matrix using local thresholds. The image is
 * cut into 8x8 pixel blocks, and computeBlockMinimums gives each block one threshold value.
 * applyBlockThresholds then averages a 5x5 window of those block values around each block and sets
 * a bit for every pixel of the block at or below that average. getBlackMatrix runs both steps once
 * and caches the result in the matrix field. Images under 40 pixels on either side go to the
 * superclass instead.
 */
package unnamed;

import com.google.zxing.NotFoundException;

public final class HybridBinarizer extends Binarizer {

    /**
     * Blocks are 8 pixels square, so shifting a block index left by 3 gives its pixel offset.
     */
    private static final int BLOCK_SIZE_POWER = 3;
    private static final int BLOCK_SIZE = 1 << BLOCK_SIZE_POWER;
    private static final int BLOCK_SIZE_MASK = BLOCK_SIZE - 1;
    /**
     * 40 pixels is 5 blocks, which guarantees the 5x5 window in applyBlockThresholds fits inside
     * the block grid.
     */
    private static final int MINIMUM_DIMENSION = BLOCK_SIZE * 5;
    /**
     * A block whose brightest and darkest pixels differ by 24 or less is treated as flat and gets
     * a fallback threshold.
     */
    private static final int MIN_DYNAMIC_RANGE = 24;

    /**
     * Null until the first getBlackMatrix call, and returned as is afterwards; assigning it from
     * outside changes what later calls return.
     */
    public BitMatrix matrix;

    public HybridBinarizer(AsciiRaster source) {
        super(source);
    }

    /**
     * Despite the name, each entry is a threshold: the block mean when contrast is high, otherwise
     * half the block minimum, possibly raised toward the neighbours. For example, a flat block
     * with min 40 whose above, left and upper-left values are 60, 70 and 50 gets (60+140+50)/4 =
     * 62, because 40 < 62.
     */
    public static int[][] computeBlockMinimums(byte[] data, int subWidth, int subHeight,
                                               int width, int height) {
        int maxYOffset = height - BLOCK_SIZE;
        int maxXOffset = width - BLOCK_SIZE;
        int[][] blockThresholds = new int[subHeight][subWidth];
        for (int y = 0; y < subHeight; y++) {
            // The last block row or column may run past the edge, so it is pulled back to end
            // exactly at the edge and overlaps its neighbour. With height 44, y=5 gives 40, which
            // is clamped to 36.
            int yOffset = y << BLOCK_SIZE_POWER;
            if (yOffset > maxYOffset) {
                yOffset = maxYOffset;
            }
            for (int x = 0; x < subWidth; x++) {
                int xOffset = x << BLOCK_SIZE_POWER;
                if (xOffset > maxXOffset) {
                    xOffset = maxXOffset;
                }

                int sum = 0;
                int min = 0xFF;
                int max = 0;
                for (int yy = 0, offset = yOffset * width + xOffset; yy < BLOCK_SIZE; yy++, offset += width) {
                    for (int xx = 0; xx < BLOCK_SIZE; xx++) {
                        int pixel = data[offset + xx] & 0xFF;
                        sum += pixel;
                        // still looking for good contrast
                        if (pixel < min) {
                            min = pixel;
                        }
                        if (pixel > max) {
                            max = pixel;
                        }
                    }
                    // short-circuit min/max tests once dynamic range is met
                    if (max - min > MIN_DYNAMIC_RANGE) {
                        for (yy++, offset += width; yy < BLOCK_SIZE; yy++, offset += width) {
                            for (int xx = 0; xx < BLOCK_SIZE; xx++) {
                                sum += data[offset + xx] & 0xFF;
                            }
                        }
                    }
                }

                // Dividing by 64, the pixel count of one block, gives the mean.
                int average = sum >> (BLOCK_SIZE_POWER * 2);
                if (max - min <= MIN_DYNAMIC_RANGE) {
                    average = min / 2;
                    // The first row and column have no full set of earlier neighbours, so they
                    // keep min/2.
                    if (y > 0 && x > 0) {
                        int averageNeighborBlackPoint =
                                (blockThresholds[y - 1][x] + (2 * blockThresholds[y][x - 1]) +
                                        blockThresholds[y - 1][x - 1]) / 4;
                        if (min < averageNeighborBlackPoint) {
                            average = averageNeighborBlackPoint;
                        }
                    }
                }
                blockThresholds[y][x] = average;
            }
        }
        return blockThresholds;
    }

    public static void applyBlockThresholds(byte[] data, int subWidth, int subHeight,
                                            int width, int height, int[][] blackPoints, BitMatrix matrix) {
        int maxYOffset = height - BLOCK_SIZE;
        int maxXOffset = width - BLOCK_SIZE;
        for (int y = 0; y < subHeight; y++) {
            int yOffset = y << BLOCK_SIZE_POWER;
            if (yOffset > maxYOffset) {
                yOffset = maxYOffset;
            }
            // Clamps the window centre to [2, subHeight-3] so rows top-2..top+2 stay in range.
            // With subHeight 6, y=0 maps to 2 and y=5 maps to 3.
            int top = clampBlockIndex(y, 2, subHeight - 3);
            for (int x = 0; x < subWidth; x++) {
                int xOffset = x << BLOCK_SIZE_POWER;
                if (xOffset > maxXOffset) {
                    xOffset = maxXOffset;
                }
                int left = clampBlockIndex(x, 2, subWidth - 3);
                int sum = 0;
                for (int z = -2; z <= 2; z++) {
                    int[] blackRow = blackPoints[top + z];
                    sum += blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2];
                }
                // Integer mean of the 25 block thresholds in the window.
                int average = sum / 25;
                setBlockPixels(data, xOffset, yOffset, average, width, matrix);
            }
        }
    }

    /**
     * Expects first <= last; the 40-pixel minimum makes last at least 2.
     */
    public static int clampBlockIndex(int index, int first, int last) {
        return index < first ? first : index > last ? last : index;
    }

    public static void setBlockPixels(byte[] data, int xOffset, int yOffset, int threshold,
                                      int stride, BitMatrix matrix) {
        for (int y = 0, offset = yOffset * stride + xOffset; y < BLOCK_SIZE; y++, offset += stride) {
            for (int x = 0; x < BLOCK_SIZE; x++) {
                // Pixels are read as unsigned 0..255; darker values (lower numbers) at or below
                // the threshold become set bits.
                if ((data[offset + x] & 0xff) <= threshold) {
                    matrix.set(xOffset + x, yOffset + y);
                }
            }
        }
    }

    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        if (matrix != null) {
            return matrix;
        }

        AsciiRaster source = getSource();
        int width = source.getWidth();
        int height = source.getHeight();
        if (width >= MINIMUM_DIMENSION && height >= MINIMUM_DIMENSION) {
            byte[] data = source.createBuffer();

            // Rounds up so a partial block at the edge still gets a threshold; width 45 gives 5+1
            // = 6.
            int subWidth = width >> BLOCK_SIZE_POWER;
            if ((width & BLOCK_SIZE_MASK) != 0) {
                subWidth++;
            }
            int subHeight = height >> BLOCK_SIZE_POWER;
            if ((height & BLOCK_SIZE_MASK) != 0) {
                subHeight++;
            }
            int[][] blackPoints = computeBlockMinimums(data, subWidth, subHeight, width, height);

            BitMatrix newMatrix = new BitMatrix(width, height);
            applyBlockThresholds(data, subWidth, subHeight, width, height, blackPoints, newMatrix);
            // The field is assigned only after the matrix is fully filled.
            this.matrix = newMatrix;
        } else {
            // Too small for block thresholds: use the parent's result.
            matrix = super.getBlackMatrix();
        }
        return matrix;
    }
}
