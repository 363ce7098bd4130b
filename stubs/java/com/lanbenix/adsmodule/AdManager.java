package com.lanbenix.adsmodule;

/** Plain stand-in: the ad manager under its other name, handing out the one AdsManager. */
public final class AdManager {
    private AdManager() {
    }

    public static AdsManager getInstance() {
        return AdsManager.getInstance();
    }
}
