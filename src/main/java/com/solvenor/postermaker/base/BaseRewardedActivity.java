/*
 * Loads and shows AdMob rewarded ads for activities built on the billing base class. onCreate
 * starts the Mobile Ads SDK and preloads one ad into rewardedAd. showRewardedAd shows that ad,
 * tracks whether the reward was earned through rewardEarned, and reports the result through
 * RewardedCallback. After a dismissal it loads the next ad. loadingDialog, once opened by
 * showLoadingDialog, is closed on every outcome of a show attempt.
 */
package com.solvenor.postermaker.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.lanbenix.adsmodule.AdIds;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.solvenor.postermaker.activity.iap.MyBaseBillingActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseRewardedActivity extends MyBaseBillingActivity {

    public final String TAG = BaseRewardedActivity.class.getSimpleName();
    /**
     * Null until a load succeeds and again after a failed load. showRewardedAd fails at once while
     * it is null.
     */
    public RewardedAd rewardedAd;
    public Boolean rewardEarned = false;
    public ProgressDialog loadingDialog;

    /**
     * Loading is asynchronous, so rewardedAd is only filled in later by the callback. Each new
     * load replaces the earlier ad reference.
     */
    public final void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(BaseRewardedActivity.this, AdIds.getRewardedId(BaseRewardedActivity.this), adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        super.onAdLoaded(ad);
                        rewardedAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        rewardedAd = null;
                    }
                });
    }

    public final void initAds() {
        MobileAds.initialize(this);
        loadAd();
    }

    /**
     * Passed to rewardedAd.show as the reward listener. The flag it sets is only acted on when the
     * ad is dismissed.
     */
    public final void onUserEarnedReward(RewardItem item) {
        rewardEarned = true;
    }

    public void showLoadingDialog() {
        // Each call creates a new dialog and replaces the stored reference. The dialog cannot be
        // cancelled, so it only closes when a show-attempt path dismisses it.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(getString(R.string.loading_ads));
        loadingDialog.show();
    }

    public void showRewardedAd(Activity activity, final RewardedCallback callback) {
        // Reset first so that a reward left over from an earlier show cannot trigger onRewarded.
        rewardEarned = false;

        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    // onAdDismissed always fires before onRewarded. The shown ad is dropped and a
                    // new one requested between the two calls, so a later show does not reuse it.
                    callback.onAdDismissed();
                    rewardedAd = null;
                    loadAd();
                    if (rewardEarned) {
                        // Cleared before the callback so that onRewarded fires only once per
                        // earned reward.
                        rewardEarned = false;
                        callback.onRewarded();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // When the ad fails to show, only onAdFailed is called. Neither onAdDismissed
                    // nor onRewarded fires. The broken ad is dropped and a new one requested.
                    rewardedAd = null;
                    loadAd();
                    callback.onAdFailed();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    super.onAdShowedFullScreenContent();
                }
            });
            rewardedAd.show(activity, this::onUserEarnedReward);
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // No ad has loaded yet, so the caller gets onAdFailed at once, without waiting for a
            // load.
            callback.onAdFailed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initAds runs after super.onCreate, so the billing base class finishes its setup before
        // the first ad is requested.
        initAds();
    }

    public interface RewardedCallback {
        void onRewarded();

        void onAdFailed();

        void onAdDismissed();
    }


}
