/*
 * Hooks that CaptureActivity calls before capturing and before cropping. The interface is
 * Serializable so an instance can travel in a Bundle; parse reads it back under the interface's
 * class name and returns null when the entry is absent or of another type.
 */
package com.vallenix.android.module.ocr.base.ui;

import android.os.Bundle;

import com.vallenix.android.module.ocr.base.CaptureActivity;

import java.io.Serializable;

/**
 * 拍照流程的拦截器，在拍照和裁剪之前被调用。
 */
public interface CaptureInterceptor extends Serializable {

    void beforeCapture(CaptureActivity captureActivity, boolean otherButtonVisible);

    void beforeCrop(CaptureActivity captureActivity, boolean finished);

    static CaptureInterceptor parse(Bundle bundle) {
        Object object = bundle.get(CaptureInterceptor.class.getName());
        if (object instanceof CaptureInterceptor) {
            return (CaptureInterceptor) object;
        }
        return null;
    }
}
