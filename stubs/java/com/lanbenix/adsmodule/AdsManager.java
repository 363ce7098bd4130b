package com.lanbenix.adsmodule;

import android.app.Activity;
import android.util.Log;

/**
 * Plain stand-in for the interstitial ad manager: no ad is shown, and every "show an ad, then
 * continue" call runs its callback at once so the screen goes on.
 */
public class AdsManager {
    private static final String TAG = "AdsManager";
    private static final AdsManager INSTANCE = new AdsManager();
    private long timeShowAds;
    private long timeShowDialog;

    public static AdsManager getInstance() {
        return INSTANCE;
    }

    public void showInterstitialAd(Activity activity, Runnable then) {
        Log.d(TAG, "no interstitial ad (stand-in), premium=" + AdsConfig.isPremium);
        then.run();
    }

    public void showInterstitial(Activity activity, Runnable then) {
        showInterstitialAd(activity, then);
    }

    public void showAd(Activity activity, Runnable then) {
        showInterstitialAd(activity, then);
    }

    public void showAdThen(Activity activity, Runnable then) {
        showInterstitialAd(activity, then);
    }

    public void setTimeShowAds(long timeShowAds) {
        this.timeShowAds = timeShowAds;
    }

    public void setTimeShowDialog(long timeShowDialog) {
        this.timeShowDialog = timeShowDialog;
    }
}
