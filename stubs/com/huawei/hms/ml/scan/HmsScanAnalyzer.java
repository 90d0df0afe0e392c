/*
 * Stand-in for Huawei HMS Scan Kit's HmsScanAnalyzer (served only by Huawei's own repository): decodes the
 * codes of the asked types in a frame. It hands the frame's pixels on to zxing.
 */
package com.huawei.hms.ml.scan;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.SparseArray;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class HmsScanAnalyzer {
    private final HmsScanAnalyzerOptions options;

    public HmsScanAnalyzer(HmsScanAnalyzerOptions options) {
        this.options = options;
    }

    public SparseArray<HmsScan> analyseFrame(MLFrame frame) {
        SparseArray<HmsScan> scans = new SparseArray<>();
        Bitmap bitmap = frame.readBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        List<BarcodeFormat> formats = new ArrayList<>();
        // Only the QR and Data Matrix flags become zxing formats, and zxing does the decoding,
        // whereas Scan Kit uses its own engine and reads many more code types; photoMode is never
        // read here.
        if ((options.scanTypes & HmsScanBase.QRCODE_SCAN_TYPE) != 0) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        if ((options.scanTypes & HmsScanBase.DATAMATRIX_SCAN_TYPE) != 0) {
            formats.add(BarcodeFormat.DATA_MATRIX);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(
                    new BinaryBitmap(new HybridBinarizer(
                            new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))), hints);
        } catch (NotFoundException e) {
            return scans;
        }
        for (int i = 0; i < results.length; i++) {
            ResultPoint[] points = results[i].getResultPoints();
            Point[] corners = new Point[points == null ? 0 : points.length];
            for (int j = 0; j < corners.length; j++) {
                corners[j] = new Point((int) points[j].getX(), (int) points[j].getY());
            }
            scans.put(i, new HmsScan(results[i].getText(), corners));
        }
        return scans;
    }
}
