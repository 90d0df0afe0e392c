/*
 * Draws the crop overlay of a HighlightView onto its host view's canvas. It dims everything
 * outside the crop rectangle with a translucent dark fill, then adds a thin white outline and
 * thicker L-shaped marks at the four corners. One Paint object is reused and reset on each draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import com.vallenix.android.module.ocr.base.ui.crop.HighlightView;

/** The crop box: the image outside it dimmed, a white border and a handle at each corner; no tip. */
public class DefaultCropStyle implements CropStyle {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void draw(View view, Canvas canvas, HighlightView highlightView) {
        if (!highlightView.isVisible()) {
            return;
        }
        // This screen rect drives the dimming hole, the outline and the corner marks, so all three
        // line up.
        Rect box = highlightView.getCropScreenRect();
        paint.reset();
        paint.setColor(Color.argb(153, 0, 0, 0));
        Path outside = new Path();
        // With even-odd filling, the area covered by both rectangles is left unfilled, so only the
        // part outside the box is dimmed; alpha 153 is 60% of 255.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, view.getWidth(), view.getHeight(), Path.Direction.CW);
        outside.addRect(box.left, box.top, box.right, box.bottom, Path.Direction.CW);
        canvas.drawPath(outside, paint);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        canvas.drawRect(box, paint);
        paint.setStrokeWidth(9);
        int len = DensityUtils.dp2px(16);
        // Each mark runs inward from its corner: x + len at box.left, x - len at box.right, and
        // likewise for y; with left 100 and len 48 px, the top-left horizontal mark spans 100 to
        // 148.
        for (int x : new int[]{box.left, box.right}) {
            for (int y : new int[]{box.top, box.bottom}) {
                canvas.drawLine(x, y, x == box.left ? x + len : x - len, y, paint);
                canvas.drawLine(x, y, x, y == box.top ? y + len : y - len, paint);
            }
        }
    }

    @Override
    public String getTips() {
        return "";
    }
}
