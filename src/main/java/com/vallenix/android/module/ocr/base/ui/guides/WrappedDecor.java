/*
 * Keeps an optional inner decor and passes draw, setOrientation and parcelling through to it, so
 * subclasses draw themselves first and call super afterwards.
 */
package com.vallenix.android.module.ocr.base.ui.guides;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.view.View;

/** A decor drawn under another one, which it draws and turns with the device after itself. */
public abstract class WrappedDecor implements GuidesDecor {
    public final GuidesDecor innerDecor;

    protected WrappedDecor(GuidesDecor innerDecor) {
        this.innerDecor = innerDecor;
    }

    protected WrappedDecor(Parcel in) {
        // Reads back what writeParcelable stored, using the interface's class loader to find the
        // concrete decor class; a null inner decor comes back as null.
        this.innerDecor = in.readParcelable(GuidesDecor.class.getClassLoader());
    }

    @Override
    public void draw(View view, Canvas canvas, Paint paint) {
        if (innerDecor != null) {
            innerDecor.draw(view, canvas, paint);
        }
    }

    @Override
    public boolean setOrientation(int orientation, boolean animate) {
        // Without an inner decor this reports no change; the wrapper itself never asks for a
        // redraw.
        return innerDecor != null && innerDecor.setOrientation(orientation, animate);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(innerDecor, flags);
    }
}
