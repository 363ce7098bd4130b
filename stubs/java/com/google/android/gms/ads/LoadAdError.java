package com.google.android.gms.ads;

/** Plain stand-in for a failed ad load. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
