package com.lanbenix.adsmodule;

import android.content.Context;

/** Plain stand-in for the ad unit ids. */
public final class AdIds {
    private AdIds() {
    }

    public static String getRewardedId(Context context) {
        return "rewarded";
    }
}
