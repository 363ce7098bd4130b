package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Plain stand-in for the reward listener. */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem item);
}
