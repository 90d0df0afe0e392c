/*
 * Draws the tip's lines centred on the point (width/2, height*yRatio), with the canvas turned
 * about that point by the angle RotationUtils gives for direction. setOrientation turns the device
 * angle into a direction and reports whether it changed. Only the text and yRatio are parcelled.
 */
package com.vallenix.android.module.ocr.base.ui.guides;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.view.View;

import unnamed.DensityUtils;
import unnamed.RotationUtils;

/**
 * A tip text centred across the preview at yRatio of its height, one line per "\n"; it turns with
 * the device so that it stays upright for the user.
 */
public class TextDecor implements GuidesDecor {
    public final String text;
    public final float yRatio;
    /**
     * Not parcelled, so an unparcelled copy starts at 0 until setOrientation runs.
     */
    public int direction;

    public TextDecor(String text, float yRatio) {
        this.text = text;
        this.yRatio = yRatio;
    }

    protected TextDecor(Parcel in) {
        text = in.readString();
        yRatio = in.readFloat();
    }

    @Override
    public void draw(View view, Canvas canvas, Paint paint) {
        // Null or empty text draws nothing and leaves the paint untouched.
        if (text == null || text.isEmpty()) {
            return;
        }
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DensityUtils.spToPx(16));
        paint.setShadowLayer(DensityUtils.dp2px(4), 0, 2, Color.argb(153, 0, 0, 0));
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() * yRatio;
        String[] lines = text.split("\n");
        float lineHeight = paint.getFontSpacing();
        // save and restore keep the rotation from reaching anything drawn later on the same
        // canvas.
        canvas.save();
        canvas.rotate(RotationUtils.toDegrees(direction), cx, cy);
        // The first baseline moves up by half of (lines-1) line heights, which centres the block
        // on cy. Subtracting (ascent+descent)/2 puts each line's glyph middle on its own centre.
        // With three lines, a line height of 40 and cy 500, the line centres are 460, 500 and 540.
        float baseline = cy - lineHeight * (lines.length - 1) / 2 - (paint.ascent() + paint.descent()) / 2;
        for (String line : lines) {
            canvas.drawText(line, cx, baseline, paint);
            baseline += lineHeight;
        }
        canvas.restore();
    }

    @Override
    public boolean setOrientation(int orientation, boolean animate) {
        int newDirection = RotationUtils.toDirection(orientation);
        // Returns true only when the derived direction differs, so repeated angles cause no
        // redraw.
        if (newDirection == direction) {
            return false;
        }
        direction = newDirection;
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the read order in the Parcel constructor; direction is not written.
        dest.writeString(text);
        dest.writeFloat(yRatio);
    }

    public static final Creator<TextDecor> CREATOR = new Creator<TextDecor>() {
        @Override
        public TextDecor createFromParcel(Parcel in) {
            return new TextDecor(in);
        }

        @Override
        public TextDecor[] newArray(int size) {
            return new TextDecor[size];
        }
    };
}
