/*
 * Stand-in for Huawei HMS Scan Kit's HmsScan (served only by Huawei's own repository): one decoded code.
 */
package com.huawei.hms.ml.scan;

import android.graphics.Point;

public class HmsScan extends HmsScanBase {
    public HmsScan(String originalValue, Point[] cornerPoints) {
        super(originalValue, cornerPoints);
    }
}
