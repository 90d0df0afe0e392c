/*
 * Parses comma-separated attribute text into colour or float arrays, with one entry per part after
 * trimming spaces.
 */
package unnamed;

import android.graphics.Color;

/** Reads the ShadowLayout_gradientColors / _gradientPositions attributes: comma-separated lists. */
public final class GradientParser {
    private GradientParser() {
    }

    /** "#FF0000,#00FF00" -> the colours. */
    public static int[] parseColors(String text) {
        String[] parts = text.split(",");
        int[] colors = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // Color.parseColor throws IllegalArgumentException on a bad part, such as the empty
            // middle of "#FF0000,,#00FF00".
            colors[i] = Color.parseColor(parts[i].trim());
        }
        return colors;
    }

    /** "0,0.5,1" -> the positions. */
    public static float[] parsePositions(String text) {
        String[] parts = text.split(",");
        float[] positions = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // Float.parseFloat throws NumberFormatException on a bad part; " 0.5 " becomes 0.5f
            // after the trim.
            positions[i] = Float.parseFloat(parts[i].trim());
        }
        return positions;
    }
}
