package com.vallenix.android.module.scan.camera;

import android.view.View;

import androidx.annotation.NonNull;

import unnamed.Transformer;

public interface ScanCameraCallback {

    void onResultCaptured(final Transformer transformer);

    void onResultClicked(View result, Transformer transformer);

    void onClose();

    /**
     * One preview frame with its size. The array is stored and returned as is, not copied, so
     * writes by either side are seen by the other.
     */
    final class PreviewFrame {

        public final byte[] data;

        public final int width;

        public final int height;

        public PreviewFrame(@NonNull byte[] data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }

        @NonNull
        public final byte[] getData() {
            return data;
        }

        public final int getHeight() {
            return height;
        }

        public final int getWidth() {
            return width;
        }
    }

}
