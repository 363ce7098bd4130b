/*
 * Subscription screen that configures the inherited yearly purchase flow with weekly and yearly
 * product ids, product id lists and comparison rows. When a purchase result arrives and a
 * purchased product is found, it closes, marks the next ad to be skipped and stores the purchased
 * flag. A purchase error shows the message and closes. Back press shows an ad before closing
 * unless a yearly discount can be shown.
 */
package com.solvenor.postermaker.activity.iap

import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.lanbenix.adsmodule.AdsManager
import com.lanbenix.adsmodule.AdsState
import com.lanbenix.billing.ui.YearlyPurchaseActivity
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R
import com.solvenor.postermaker.utils.canShowYearlyDiscount
import prefs.PurchasePrefs
import app.subscription.CompareItem
import billing.PurchaseFlow
import products.BillingProductIds

class ProPurchaseActivity : YearlyPurchaseActivity() {

    override val weeklyProductId = "premium_weekly_14"
    override val yearlyProductId = "premium_yearly_39"
    override val subscriptionIds: List<String> = BillingProductIds.getSubscriptionIds()
    /**
     * Rows appear in list order; the first entry carries 0 for both resource ids.
     */
    override val benefitItems = listOf(
        CompareItem(0, 0, false),
        CompareItem(R.drawable.ic_compare_1, R.string.text_compare_1, true),
        CompareItem(R.drawable.ic_compare_2, R.string.text_compare_2, true),
        CompareItem(R.drawable.ic_compare_3, R.string.text_compare_3, false),
        CompareItem(R.drawable.ic_compare_5, R.string.text_compare_5, false),
        CompareItem(R.drawable.ic_compare_6, R.string.text_compare_6, false)
    )

    override val inAppIds: List<String> = BillingProductIds.getInAppIds()

    override fun onPurchaseError(code: Int, message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        // Any purchase error ends the screen after the toast.
        finish()
    }

    override fun onPurchaseComplete() {

    }

    override fun onPurchaseResult(billingResult: BillingResult, list: List<Purchase>?) {
        // Without a purchased product nothing happens and the screen stays open. finish() only
        // schedules closing, so the two lines after it still run.
        if (hasPurchasedProduct()) {
            finish()
            AdsState.skipNextAd = true
            PurchasePrefs.setPurchased(this,true)
        }
    }

    companion object {
        /**
         * Combines in-app and subscription ids and returns true if any is purchased according to
         * PurchaseFlow; false when both lists are empty.
         */
        fun hasAnyPurchase() = (BillingProductIds.getInAppIds() + BillingProductIds.getSubscriptionIds()).any { PurchaseFlow.getInstance().isPurchased(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start and tied to this activity's lifecycle, so it replaces the default
        // back behaviour.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!this@ProPurchaseActivity.canShowYearlyDiscount()) {
                    // The activity finishes only in the ad's completion callback.
                    AdsManager.getInstance().showAd(this@ProPurchaseActivity) {
                        this@ProPurchaseActivity.finish()
                    }
                }else{
                    this@ProPurchaseActivity.finish()
                }
            }
        })
    }
}
