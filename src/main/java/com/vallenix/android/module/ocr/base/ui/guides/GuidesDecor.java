package com.vallenix.android.module.ocr.base.ui.guides;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

/**
 * A guide drawn over the camera preview by {@link GuidesView}. The routing that opens the capture
 * page puts it into the Intent under this interface's class name, so it is Parcelable.
 */
public interface GuidesDecor extends Parcelable {

    void draw(View view, Canvas canvas, Paint paint);

    /**
     * orientation is the device's angle in degrees; returns true when the guide changed and needs
     * a redraw.
     */
    default boolean setOrientation(int orientation, boolean animate) {
        return false;
    }

    @Override
    default int describeContents() {
        return 0;
    }

    /** The decor under this interface's class name, or null. */
    static GuidesDecor parse(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        bundle.setClassLoader(GuidesDecor.class.getClassLoader());
        Object object = bundle.get(GuidesDecor.class.getName());
        return object instanceof GuidesDecor ? (GuidesDecor) object : null;
    }
}
