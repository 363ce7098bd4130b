package com.lanbenix.adsmodule;

/** Plain stand-in for the ad module's state: skip the next app-open ad. */
public final class AdsState {
    public static boolean skipNextAd;

    private AdsState() {
    }
}
