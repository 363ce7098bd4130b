/*
 * Gives billing activities a shared base. In onCreate it sets the subclass's content view, creates
 * a BillingActivityLifeCycle and attaches the subclass's BillingCallback as its uiListener. Most
 * other methods forward to that lifeCycle, so they only work after onCreate has run. Reactive
 * calls run on the IO scheduler and report back on the main thread, and their outcomes are
 * discarded. The trial-day helpers turn an ISO 8601 billing period into a day count, using
 * java.time on API 26 and later and the threeten backport below that.
 */
package com.lanbenix.billing.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails
import com.lanbenix.billing.billing.BillingActivityLifeCycle
import java.time.Period
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import billing.PurchaseFlow
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import callback.BillingCallback
import io.reactivex.rxjava3.schedulers.Schedulers

abstract class BaseBillingActivity : AppCompatActivity() {

    /**
     * Null until onCreate runs; the methods below reach it through safe calls and fall back to
     * null, false, 0 or "Unavailable" when it is missing.
     */
    var lifeCycle: BillingActivityLifeCycle? = null

    companion object {
        const val TAG = "BaseBillingActivity"
    }

    fun startConnection() {
        // If lifeCycle is null, nothing is subscribed and the call does nothing.
        lifeCycle?.getPurchaseStatus()?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.let {
            // Result and errors are ignored.
            it.subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}
                override fun onError(e: Throwable) {}
            })
        }
    }

    fun handlePurchases(purchases: List<Purchase>?) {
        // A null list is ignored, while an empty list is still passed on to verifyPurchases.
        if (purchases != null) {
            lifeCycle?.verifyPurchases(purchases)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.let {
                    // Result and errors are ignored.
                    it.subscribe(object : CompletableObserver {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onComplete() {}
                        override fun onError(e: Throwable) {}
                    })
                }
        }
    }

    fun getFreeTrialDays(productDetails: ProductDetails?): Int {
        if (productDetails != null) {
            val billingPeriod = lifeCycle?.getBillingPeriod(productDetails)
            // Only the day component of the period is returned, so "P7D" gives 7, "P1W" gives 7
            // because weeks are folded into days, and "P1M" gives 0. A string that is not a valid
            // period makes Period.parse throw.
            return if (!TextUtils.isEmpty(billingPeriod)) {
                // Parse ISO 8601 duration format (e.g., "P7D" for 7 days)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Period.parse(billingPeriod!!).days
                } else {
                    org.threeten.bp.Period.parse(billingPeriod!!).days
                }
            } else 0
        }
        return 0
    }

    fun getFreeTrialDaysById(productId: String): Int {
        // Details come from the PurchaseFlow holder rather than from a parameter, so an ID the
        // holder cannot find yields 0.
        val productDetails = PurchaseFlow.Holder.getInstance().getProductDetails(productId)
        if (productDetails != null) {
            val billingPeriod = lifeCycle?.getBillingPeriod(productDetails)
            return if (!TextUtils.isEmpty(billingPeriod)) {
                // Parse ISO 8601 duration format (e.g., "P7D" for 7 days)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Period.parse(billingPeriod!!).days
                } else {
                    org.threeten.bp.Period.parse(billingPeriod!!).days
                }
            } else 0
        }
        return 0
    }

    fun getPurchasesLiveData(): LiveData<List<Purchase>>? {
        return lifeCycle?.purchasesLiveData
    }

    fun getPrice(productDetails: ProductDetails?): String {
    if (productDetails == null) {
        return "Unavailable"  // Return "Unavailable" if productDetails is null
    }

    // In-app products carry their own price
    return if (productDetails.productType == "inapp") {
        // Only the "inapp" type reads the one-time offer price; any other type is priced by
        // lifeCycle and falls back to "Unavailable" when either source returns null.
        productDetails.oneTimePurchaseOfferDetails?.formattedPrice ?: "Unavailable"
    } else {
        // For subscriptions, delegate the logic to BillingActivityLifecycle
        lifeCycle?.getFormattedPrice(productDetails) ?: "Unavailable"
    }
}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before lifeCycle is created, so createContentView cannot use
        // lifeCycle.
        setContentView(createContentView())
        val application = application
        lifeCycle = BillingActivityLifeCycle(this, application)
        // The callback is stored as uiListener before onLifecycleAttached is called, so it is
        // already in place during that call.
        lifeCycle?.uiListener = createBillingConfig()
        lifeCycle?.uiListener?.onLifecycleAttached()

    }

    /**
     * Each subclass must provide its content view.
     */
    abstract fun createContentView(): View

    /**
     * Provide billing configuration (skus, callbacks) from the concrete activity.
     */
    abstract fun createBillingConfig(): BillingCallback

    /**
     * Query product details from Google Play.
     */
    fun queryProductDetails(productId: String, productType: String): Single<ProductDetails>? {
        // Before onCreate this returns null rather than a failing Single.
        return lifeCycle?.queryProductDetails(productId, productType)
    }

    fun queryProductDetailsList(productIds: List<String>, productType: String): Single<List<ProductDetails>>? {
        return lifeCycle?.queryProductDetailsList(productIds, productType)
    }

    /**
     * Get product details as LiveData.
     */
    fun getProductDetailsMap(): LiveData<Map<String, ProductDetails>>? {
        return lifeCycle?.productDetailsLiveData
    }
    /**
     * Get the purchases as LiveData.
     */
    fun getPurchaseHistory(): LiveData<List<Purchase>>? {
        return lifeCycle?.purchasesState
    }

    /**
     * Checks if IABService is available for purchasing.
     */
    fun isBillingReady(): Boolean {
        return lifeCycle?.isIabServiceAvailable() ?: false
    }

    /**
     * Checks if the user has purchased any of the defined SKUs.
     */
    fun hasPurchasedProduct(): Boolean {
        return lifeCycle?.uiListener?.let { listener ->
            val allSkus = listener.getSubscriptionIds() + listener.getInAppIds()
            allSkus.any { PurchaseFlow.Holder.getInstance().isPurchased(it) }
        } ?: false
    }

    fun isSubscriptionActive(): Boolean {
        // Reports whether lifeCycle is connected, and gives false when lifeCycle is null.
        return lifeCycle?.isConnected() ?: false
    }

    /**
     * Sets an immersive mode on the window for full-screen experience.
     */
    fun setImmersiveMode(hideStatusBar: Boolean) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for statusBarColor and navigationBarColor
        // to take effect, and LAYOUT_FULLSCREEN lays content out behind the transparent status
        // bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        if (hideStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This runs only on API 23 and later, where SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * Launches the purchase flow for a given product.
     */
    fun launchPurchaseFlow(
        productDetails: ProductDetails?,
        listener: BillingActivityLifeCycle.PurchaseListener?
    ) {
        // Because the safe call short-circuits, productDetails!! is evaluated only when lifeCycle
        // exists; in that case a null productDetails throws NullPointerException.
        lifeCycle?.launchPurchaseFlow(productDetails!!, listener)
    }


    /**
     * Manually disconnect from the BillingClient.
     */
    fun disconnectBilling() {
        // lifeCycle itself is kept after endConnection, so later calls still reach it.
        lifeCycle?.endConnection()
    }
}
