package com.vallenix.android.router;

/**
 * Why a route failed: 10 bad page uri, 100 no route, 110 no activity, 115 routing target not
 * created (codes given by unnamed.Router).
 */
public class RouterException extends Exception {

    private final int code;

    public RouterException(int code, String message) {
        super(message);
        this.code = code;
    }

    public RouterException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
