package com.vallenix.android.common.walle;

/** The file has no APK Signing Block (or not a well-formed one). */
public class SignatureNotFoundException extends Exception {
    public SignatureNotFoundException(String message) {
        super(message);
    }
}
