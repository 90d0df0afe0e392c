/*
 * An IOException that keeps its own cause, which getCause() returns; the Throwable-only
 * constructor uses "cause=" plus the cause as the message.
 */
package com.vallenix.android.common.exception;

import java.io.IOException;

public class FbException extends IOException {
    private static final long serialVersionUID = 817530991335274094L;
    /**
     * Set only by the two constructors that take a Throwable; the no-argument and message-only
     * constructors leave it null.
     */
    private Throwable cause;

    public FbException() {
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

    public FbException(String msg, Throwable cause) {
        this(msg);
        this.cause = cause;
    }

    public FbException(String detailMessage) {
        super(detailMessage);
    }

    public FbException(Throwable cause) {
        this("cause=" + cause);
        this.cause = cause;
    }
}
