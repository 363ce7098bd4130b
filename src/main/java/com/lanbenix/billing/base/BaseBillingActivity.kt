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
import com.android.billingclient.api.w_2
import com.lanbenix.billing.billing.BillingActivityLifeCycle
import java.time.Period
import ta.c_2
import uf.m_2
import v6.PurchaseFlow
import va.g_2
import va.w0_2
import wa.f_2
import x6.BillingCallback
import xb.b_2

abstract class BaseBillingActivity : AppCompatActivity() {

    var lifeCycle: BillingActivityLifeCycle? = null

    companion object {
        const val TAG = "BaseBillingActivity"
    }

    fun startConnection() {
        lifeCycle?.getPurchaseStatus()?.b1(b_2.e())?.w0(c_2.g())?.let {
            // Result and errors are ignored.
            it.d(object : g_2 {
                override fun b(d: f_2) {}
                override fun onComplete() {}
                override fun onError(e: Throwable) {}
            })
        }
    }

    fun handlePurchases(purchases: List<Purchase>?) {
        // A null list skips verification entirely.
        if (purchases != null) {
            lifeCycle?.verifyPurchases(purchases)?.b1(b_2.e())?.w0(c_2.g())
                ?.let {
                    // Result and errors are ignored.
                    it.d(object : g_2 {
                        override fun b(d: f_2) {}
                        override fun onComplete() {}
                        override fun onError(e: Throwable) {}
                    })
                }
        }
    }

    fun getFreeTrialDays(productDetails: w_2?): Int {
        if (productDetails != null) {
            val billingPeriod = lifeCycle?.getBillingPeriod(productDetails)
            // A null lifeCycle or a null or empty billing period yields 0 trial days.
            return if (!TextUtils.isEmpty(billingPeriod)) {
                // Parse ISO 8601 duration format (e.g., "P7D" for 7 days)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Only the days field is read: "P7D" gives 7 and "P1W" gives 7, but "P1M"
                    // gives 0 and "P1M3D" gives 3. A malformed string throws
                    // DateTimeParseException.
                    Period.parse(billingPeriod!!).days
                } else {
                    // Fallback for devices below API 26, where java.time.Period is not available.
                    m_2.F(billingPeriod!!).q()
                }
            } else 0
        }
        return 0
    }

    fun getFreeTrialDaysById(productId: String): Int {
        // Returns 0 when the holder has no details for productId.
        val productDetails = PurchaseFlow.Holder.getInstance().getProductDetails(productId)
        if (productDetails != null) {
            val billingPeriod = lifeCycle?.getBillingPeriod(productDetails)
            return if (!TextUtils.isEmpty(billingPeriod)) {
                // Parse ISO 8601 duration format (e.g., "P7D" for 7 days)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Period.parse(billingPeriod!!).days
                } else {
                    m_2.F(billingPeriod!!).q()
                }
            } else 0
        }
        return 0
    }

    fun getPurchasesLiveData(): LiveData<List<Purchase>>? {
        return lifeCycle?.getPurchasesLiveData()
    }

    fun getPrice(productDetails: w_2?): String {
    if (productDetails == null) {
        return "Unavailable"  // Return "Unavailable" if productDetails is null
    }

    // In-app products carry their own price
    return if (productDetails.e() == "inapp") {
        // A missing one-time offer price also falls back to "Unavailable".
        productDetails.c()?.a() ?: "Unavailable"
    } else {
        // For subscriptions, delegate the logic to BillingActivityLifecycle
        lifeCycle?.getFormattedPrice(productDetails) ?: "Unavailable"
    }
}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createContentView())
        val application = application
        // lifeCycle stays null until here, so before onCreate the delegating methods return null,
        // false, 0 or "Unavailable".
        lifeCycle = BillingActivityLifeCycle(this, application).apply {
            // The listener is set before onLifeCycleCreated is called on it.
            setUiListener(createBillingConfig())
            getUiListener()?.onLifeCycleCreated()
        }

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
    fun queryProductDetails(productId: String, productType: String): w0_2<w_2>? {
        return lifeCycle?.queryProductDetails(productId, productType)
    }

    fun queryProductDetailsList(productIds: List<String>, productType: String): w0_2<List<w_2>>? {
        return lifeCycle?.queryProductDetailsList(productIds, productType)
    }

    /**
     * Get product details as LiveData.
     */
    fun getProductDetailsMap(): LiveData<Map<String, w_2>>? {
        return lifeCycle?.getProductDetailsLiveData()
    }
    /**
     * Get the purchases as LiveData.
     */
    fun getPurchaseHistory(): LiveData<List<Purchase>>? {
        return lifeCycle?.getPurchasesState()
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
        // Extra ids are added to the main ids, and a duplicate id changes nothing. The result is
        // false when lifeCycle or its listener is null.
        return lifeCycle?.getUiListener()?.let { listener ->
            val allSkus = listener.getProductIds() + listener.getExtraProductIds()
            allSkus.any { PurchaseFlow.Holder.getInstance().isPurchased(it) }
        } ?: false
    }

    fun isSubscriptionActive(): Boolean {
        return lifeCycle?.isConnected() ?: false
    }

    /**
     * Sets an immersive mode on the window for full-screen experience.
     */
    fun setImmersiveMode(hideStatusBar: Boolean) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // With transparent bars and a fullscreen layout, content is drawn underneath the status
        // bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        if (hideStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * Launches the purchase flow for a given product.
     */
    fun launchPurchaseFlow(
        productDetails: w_2?,
        listener: BillingActivityLifeCycle.PurchaseListener?
    ) {
        // The null check does not cover productDetails: a null value throws NullPointerException
        // whenever lifeCycle exists.
        lifeCycle?.launchPurchaseFlow(productDetails!!, listener)
    }


    /**
     * Manually disconnect from the BillingClient.
     */
    fun disconnectBilling() {
        lifeCycle?.endConnection()
    }
}
