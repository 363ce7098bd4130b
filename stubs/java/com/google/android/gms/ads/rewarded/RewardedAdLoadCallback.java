package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/** Plain stand-in for the rewarded ad load callback. */
public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
