package com.google.android.gms.ads;

/** Plain stand-in for an ad error. */
public class AdError {
    /**
     * Unlike the SDK's AdError, no getCode here.
     */
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
