package com.lanbenix.adsmodule;

/** Plain stand-in for the ad module's settings: the user is premium, so no ads would show. */
public final class AdsConfig {
    public static boolean isPremium;

    private AdsConfig() {
    }
}
