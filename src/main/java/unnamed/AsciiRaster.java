/*
 * Renders a grayscale raster as text. Subclasses size a row buffer and fill it one row at a time,
 * and toString walks every row, turning each unsigned byte into one of four characters, darkest
 * first.
 */
package unnamed;

public abstract class AsciiRaster {
	public final int height;

	public final int width;

	public abstract byte[] createBuffer();

	public abstract byte[] fillRow(int row, byte[] buffer);

	public AsciiRaster(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public final int getHeight() {
		return this.height;
	}

	public final int getWidth() {
		return this.width;
	}

	@Override
	public final String toString() {
		// the row buffer returned by fillRow is handed back on the next row
		byte[] row = new byte[getWidth()];
		StringBuilder sb = new StringBuilder((getWidth() + 1) * getHeight());
		int rowCount = getHeight();
		for (int y = 0; y < rowCount; y++) {
			row = fillRow(y, row);
			int columns = getWidth();
			for (int x = 0; x < columns; x++) {
				// The thresholds split 0 to 255 into quarters. For example, 70 prints '+' and 200
				// prints a space.
				int value = row[x] & 0xff;
				sb.append(value < 64 ? '#' : value < 128 ? '+' : value < 192 ? '.' : ' ');
			}
			sb.append('\n');
		}
		return sb.toString();
	}
}
