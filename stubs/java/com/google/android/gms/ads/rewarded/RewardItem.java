package com.google.android.gms.ads.rewarded;

/** Plain stand-in for a reward. */
public interface RewardItem {
}
