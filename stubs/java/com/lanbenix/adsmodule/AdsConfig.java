package com.lanbenix.adsmodule;

/** Plain stand-in for the ad module's settings: isPremium says whether the user is premium (no ads then). */
public final class AdsConfig {
    public static boolean isPremium;

    private AdsConfig() {
    }
}
