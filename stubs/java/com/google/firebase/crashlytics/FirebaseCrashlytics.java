package com.google.firebase.crashlytics;

import android.util.Log;

/** Plain stand-in for Firebase Crashlytics: reports are logged, not sent. */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d("FirebaseCrashlytics", String.valueOf(message));
    }

    public void recordException(Throwable throwable) {
        Log.e("FirebaseCrashlytics", "recorded", throwable);
    }
}
