package com.google.android.gms.ads;

import android.content.Context;

/** Plain stand-in for the Mobile Ads SDK: nothing to initialise. */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
