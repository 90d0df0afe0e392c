package com.vallenix.android.module.scan.camera;

import android.view.View;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A scan camera: starts its preview in a view, hands each frame to a callback while one is set,
 * stops, and switches the torch.
 */
public interface ScanCameraCallback<T extends View> {

    void onResultCaptured(Function1<? super PreviewFrame, Unit> frameDataCallback);

    void onResultClicked(T previewView, Function1<? super Exception, Unit> exceptionHandler);

    void onClose();

    void setTorchEnabled(boolean enable);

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
