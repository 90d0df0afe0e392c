/*
 * Each draw computes the frame from the view size less the margins, shrinks one side to fit the
 * ratio, centres the frame and records it in focusRect. It then dims everything outside the frame,
 * outlines it in white and draws the inner decor last. Parcelling keeps the ratio and margins
 * after the inner decor.
 */
package com.vallenix.android.module.ocr.base.ui.guides;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Parcel;
import android.view.View;

/**
 * A frame of the given width-to-height ratio, as large as fits inside the horizontal and vertical
 * margins and centred; the preview outside it is dimmed. focusRect is the frame last drawn (null
 * before the first draw).
 */
public class RectDecor extends WrappedDecor {
    public final float ratio;
    public final int marginHorizontal;
    public final int marginVertical;
    /**
     * writeToParcel leaves this out, so an unparcelled copy holds null until it first draws.
     */
    public transient RectF focusRect;

    public RectDecor(float ratio, int marginHorizontal, int marginVertical, GuidesDecor innerDecor) {
        super(innerDecor);
        this.ratio = ratio;
        this.marginHorizontal = marginHorizontal;
        this.marginVertical = marginVertical;
    }

    protected RectDecor(Parcel in) {
        super(in);
        ratio = in.readFloat();
        marginHorizontal = in.readInt();
        marginVertical = in.readInt();
    }

    @Override
    public void draw(View view, Canvas canvas, Paint paint) {
        float width = view.getWidth() - 2f * marginHorizontal;
        float height = view.getHeight() - 2f * marginVertical;
        // A 1080x1920 view with margins 40 and 200 leaves 1000x1520. With ratio 0.75, 1000/1520 ≈
        // 0.66 is not above the ratio, so the height becomes 1000/0.75 ≈ 1333 and the top becomes
        // (1920-1333)/2 ≈ 293.
        if (width / height > ratio) {
            width = height * ratio;
        } else {
            height = width / ratio;
        }
        float left = (view.getWidth() - width) / 2;
        float top = (view.getHeight() - height) / 2;
        RectF rect = new RectF(left, top, left + width, top + height);
        focusRect = rect;

        paint.reset();
        paint.setColor(Color.argb(102, 0, 0, 0));
        Path outside = new Path();
        // Under even-odd fill the frame lies inside both rectangles, so it stays unfilled and only
        // the area outside it is dimmed.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, view.getWidth(), view.getHeight(), Path.Direction.CW);
        outside.addRect(rect, Path.Direction.CW);
        canvas.drawPath(outside, paint);
        // After reset the style is FILL, which suited the dimming; the outline needs STROKE
        // instead.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        canvas.drawRect(rect, paint);
        // Drawn last, so the inner decor sits above the dimming and the frame.
        super.draw(view, canvas, paint);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloat(ratio);
        dest.writeInt(marginHorizontal);
        dest.writeInt(marginVertical);
    }

    public static final Creator<RectDecor> CREATOR = new Creator<RectDecor>() {
        @Override
        public RectDecor createFromParcel(Parcel in) {
            return new RectDecor(in);
        }

        @Override
        public RectDecor[] newArray(int size) {
            return new RectDecor[size];
        }
    };
}
