package com.vallenix.android.module.ocr.base

/** No-op callback for CaptureHelper's permission check. */
private object CheckPermissionNoOp1 : () -> Unit {
    /**
     * Empty body, so calling it does nothing. It is private to this file.
     */
    override fun invoke() {}
}
