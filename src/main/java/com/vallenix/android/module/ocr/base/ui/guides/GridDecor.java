/*
 * Draws columns-1 vertical and rows-1 horizontal evenly spaced lines in half-transparent white,
 * then lets the inner decor draw on top. Parcelling writes the inner decor first and then rows and
 * columns, and the Parcel constructor reads them back in that order.
 */
package com.vallenix.android.module.ocr.base.ui.guides;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.view.View;

/** Grid lines over the whole preview (3 by 3 unless given), then the inner decor. */
public class GridDecor extends WrappedDecor {
    public final int rows;
    public final int columns;

    public GridDecor(GuidesDecor innerDecor) {
        this(3, 3, innerDecor);
    }

    public GridDecor(int rows, int columns, GuidesDecor innerDecor) {
        super(innerDecor);
        this.rows = rows;
        this.columns = columns;
    }

    protected GridDecor(Parcel in) {
        // The read order must match writeToParcel: the inner decor, then rows, then columns.
        super(in);
        rows = in.readInt();
        columns = in.readInt();
    }

    @Override
    public void draw(View view, Canvas canvas, Paint paint) {
        // The paint is shared with the other decors, so whatever they set is cleared first.
        paint.reset();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.argb(127, 255, 255, 255));
        int width = view.getWidth();
        int height = view.getHeight();
        // Only inner lines are drawn: 3 columns on a width of 900 give x = 300 and 600, and 1
        // column or fewer gives none. The float divisor avoids integer truncation.
        for (int i = 1; i < columns; i++) {
            canvas.drawLine(width * i / (float) columns, 0, width * i / (float) columns, height, paint);
        }
        for (int i = 1; i < rows; i++) {
            canvas.drawLine(0, height * i / (float) rows, width, height * i / (float) rows, paint);
        }
        // The inner decor is drawn after the grid, so it appears over it.
        super.draw(view, canvas, paint);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(rows);
        dest.writeInt(columns);
    }

    public static final Creator<GridDecor> CREATOR = new Creator<GridDecor>() {
        @Override
        public GridDecor createFromParcel(Parcel in) {
            return new GridDecor(in);
        }

        @Override
        public GridDecor[] newArray(int size) {
            return new GridDecor[size];
        }
    };
}
