package com.google.firebase.appcheck;

import android.util.Log;

/** Plain stand-in for Firebase App Check: the provider is logged, nothing is attested. */
public final class FirebaseAppCheck {
    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();

    public static FirebaseAppCheck getInstance() {
        return INSTANCE;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        Log.d("FirebaseAppCheck", "provider " + factory.getClass().getSimpleName());
    }
}
