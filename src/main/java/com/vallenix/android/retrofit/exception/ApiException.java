/*
 * An IOException that keeps its cause in its own field and reports the HTTP status when that cause
 * is a Retrofit HttpException.
 */
package com.vallenix.android.retrofit.exception;

import java.io.IOException;

import retrofit2.HttpException;

@Deprecated
public class ApiException extends IOException {
    private static final long serialVersionUID = -6206807135350368619L;
    private Throwable cause;

    public ApiException() {
    }

    public ApiException(String message, Throwable cause) {
        this(message);
        this.cause = cause;
    }

    public ApiException(String message) {
        super(message);
    }

    public ApiException(Throwable cause) {
        // The message becomes the text "cause=" followed by the cause's toString.
        this("cause=" + cause);
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

    public int getHttpCode() {
        if (cause instanceof HttpException) {
            return ((HttpException) cause).code();
        } else {
            // Any other cause, including null, yields -1; an HttpException with status 404 yields
            // 404.
            return -1;
        }
    }

    @Override
    public String toString() {
        return super.toString() + " \ncause is " + cause;
    }
}
