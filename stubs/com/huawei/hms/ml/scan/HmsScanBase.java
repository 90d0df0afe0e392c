/*
 * Stand-in for Huawei HMS Scan Kit's HmsScanBase (served only by Huawei's own repository): the code type
 * flags an analyzer is asked for, and a decoded code's text and corners.
 */
package com.huawei.hms.ml.scan;

import android.graphics.Point;
import android.graphics.Rect;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int DATAMATRIX_SCAN_TYPE = 1 << 1;

    private final String originalValue;
    private final Point[] cornerPoints;

    public HmsScanBase(String originalValue, Point[] cornerPoints) {
        this.originalValue = originalValue;
        this.cornerPoints = cornerPoints;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    /** The smallest rectangle holding the code's corner points. */
    public Rect getBorderRect() {
        Rect rect = new Rect();
        for (int i = 0; i < cornerPoints.length; i++) {
            Point p = cornerPoints[i];
            if (i == 0) {
                rect.set(p.x, p.y, p.x, p.y);
            } else {
                rect.union(p.x, p.y);
            }
        }
        return rect;
    }
}
