package unnamed;

import android.graphics.Canvas;
import android.view.View;

import com.vallenix.android.module.ocr.base.ui.crop.HighlightView;

/** How the crop page draws its crop box, and the tip it shows under the image. */
public interface CropStyle {
    void draw(View view, Canvas canvas, HighlightView highlightView);

    String getTips();
}
