/*
 * Wraps a BillingClientLifecycle in an activity-level lifecycle observer and turns its LiveData
 * events into calls on a BillingCallback and on a per-purchase PurchaseListener. onCreate must run
 * first: it creates the client, registers it on the same owner, copies its LiveData references and
 * subscribes to its events. Every other method reads the lateinit client and throws
 * UninitializedPropertyAccessException before then. A successful setup loads purchases for the ids
 * the UI listener supplies, then reports ready or error. The price and period helpers read the
 * pricing phases of subscription offers.
 */
package com.lanbenix.billing.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import callback.BillingCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Manages the lifecycle of the BillingClient in activities.
 * Handles product details, purchases, and billing events.
 */
class BillingActivityLifeCycle constructor(
    private val activity: Activity,
    private val application: Application
) :
    DefaultLifecycleObserver {

    // UI callbacks for billing events
    var uiListener: BillingCallback? = null

    // LiveData for product details, purchases state, and purchases
    var productDetailsLiveData: MutableLiveData<Map<String, ProductDetails>>? = null
    /**
     * These stay null until setupBillingClient points them at the client's own LiveData objects.
     */
    var purchasesState: MutableLiveData<List<com.android.billingclient.api.Purchase>>? = null
    var purchasesLiveData: LiveData<List<com.android.billingclient.api.Purchase>>? = null

    // Internal components
    private lateinit var billingClientLifecycle: BillingClientLifecycle
    /**
     * Assigned in onCreate; every observer in observeBillingEvents is bound to this owner, so
     * LiveData removes them when it is destroyed.
     */
    private lateinit var lifecycleOwner: LifecycleOwner
    /**
     * Holds the listener from the latest launchPurchaseFlow call and is cleared after one
     * purchase-update event, so a second launch before a result replaces the first listener.
     */
    private var purchaseListener: PurchaseListener? = null

    interface PurchaseListener {
        fun onPurchaseResult(
            billingResult: BillingResult,
            purchases: List<com.android.billingclient.api.Purchase>?
        )

        fun onPurchaseFinished() {}
    }

    /**
     * The owner must be stored before observeBillingEvents runs, because that method observes with
     * lifecycleOwner, not with the owner parameter.
     */
    override fun onCreate(owner: LifecycleOwner) {
        lifecycleOwner = owner
        setupBillingClient(lifecycleOwner)
        observeBillingEvents()
    }

    override fun onStart(owner: LifecycleOwner) {
        // No-op
    }

    override fun onResume(owner: LifecycleOwner) {
        // onResume also fires right after creation, before the connection finishes, so the refresh
        // runs only once the client reports it has started and is initialized.
        if (!billingClientLifecycle.isStarted()) return
        if (billingClientLifecycle.isInitialized()) billingClientLifecycle.refreshPurchases()
    }

    override fun onPause(owner: LifecycleOwner) {
        // No-op
    }

    override fun onStop(owner: LifecycleOwner) {
        // No-op
    }

    override fun onDestroy(owner: LifecycleOwner) {
        billingClientLifecycle.onDestroy(owner)
    }

    /**
     * Sets up the BillingClientLifecycle and initializes LiveData.
     */
    fun setupBillingClient(owner: LifecycleOwner) {
        // Each call creates a new client and adds it as an observer, so it receives this owner's
        // lifecycle callbacks directly.
        billingClientLifecycle = BillingClientLifecycle(application)
        owner.lifecycle.addObserver(billingClientLifecycle)

        // The public LiveData fields are copied from the client here, so they are only usable
        // after onCreate.
        purchasesState = billingClientLifecycle.getPurchasesState()
        purchasesLiveData = billingClientLifecycle.getPurchases()
        productDetailsLiveData = billingClientLifecycle.getProductDetailsMap()
    }

    /**
     * Observes billing events from the BillingClientLifecycle.
     */
    fun observeBillingEvents() {
        // Purchase results from a launched flow go to the one-shot purchaseListener, not to
        // uiListener.
        billingClientLifecycle.getPurchaseUpdateEvent().observe(lifecycleOwner) { purchaseUpdateResponse ->
            notifyPurchaseListener(
                purchaseUpdateResponse.billingResult,
                purchaseUpdateResponse.purchases
            )
        }

        billingClientLifecycle.getPurchasesUpdatedEvent().observe(lifecycleOwner) {
            // A null purchase list is turned into an empty list, so the UI callback never receives
            // null.
            uiListener?.onPurchasesUpdated(it ?: ArrayList())
        }

        // The setup result decides whether purchases are loaded or an error is reported; see
        // handleBillingResult.
        billingClientLifecycle.getBillingSetupEvent().observe(lifecycleOwner) { result ->
            handleBillingResult(result.responseCode, result.debugMessage)
        }

        billingClientLifecycle.getServiceDisconnectedEvent().observe(lifecycleOwner) {
            uiListener?.onBillingDisconnected()
        }

        billingClientLifecycle.getServiceUnavailableEvent().observe(lifecycleOwner) {
            uiListener?.onServiceUnavailable()
        }
    }

    // --- Public API ---

    /**
     * Queries product details for a single product.
     */
    fun queryProductDetails(productId: String, productType: String): Single<ProductDetails> =
        billingClientLifecycle
            .getProductDetails(productId, productType)
            .doOnSubscribe { disposable -> billingClientLifecycle.getCompositeDisposable().add(disposable) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


    /**
     * Queries product details for multiple products.
     */
    fun queryProductDetailsList(productIds: List<String>, productType: String): Single<List<ProductDetails>> =
        billingClientLifecycle
            .getProductDetailsList(productIds, productType)
            .doOnSubscribe { disposable -> billingClientLifecycle.getCompositeDisposable().add(disposable) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Checks if the IAB service is available.
     */
    fun isIabServiceAvailable(): Boolean {
        // Throws instead of returning false when called before the client has finished
        // initializing.
        if (!billingClientLifecycle.isInitialized()) {
            throw RuntimeException("Cannot call isIabServiceAvailable while Billing Client Initializer not finish!")
        }
        // Any response code other than OK counts as unavailable.
        return billingClientLifecycle.getIabServiceResponseCode() == BillingClient.BillingResponseCode.OK
    }

    /**
     * Checks if the BillingClient is connected.
     */
    fun isConnected(): Boolean = billingClientLifecycle.isConnected()

    /**
     * Ends the BillingClient connection.
     */
    fun endConnection() = billingClientLifecycle.endConnection()

    /**
     * Starts the purchase flow for a product.
     */
    fun launchPurchaseFlow(
        productDetails: ProductDetails,
        purchaseListener: PurchaseListener?
    ) {
        // The listener is stored before the flow starts, because the result arrives later through
        // the purchase-update event.
        this.purchaseListener = purchaseListener
        // Only INAPP takes the plain path; every other product type is treated as a subscription
        // that needs an offer token.
        val isInAppProduct = productDetails.productType == BillingClient.ProductType.INAPP

        if (isInAppProduct) {
            val billingFlowParams = createBillingFlowParams(productDetails)
            billingClientLifecycle.launchBillingFlow(activity, billingFlowParams.build())
        } else {
            // If subscriptionOfferDetails is null, no flow is launched and the stored listener
            // stays set. An empty offer list yields "", which is still passed on as the token.
            val offerToken = productDetails.subscriptionOfferDetails?.let { findLeastPricedOfferToken(it) }
            val billingFlowParams =
                offerToken?.let { createBillingFlowParamsWithOffer(productDetails, it) }
            billingFlowParams?.let { billingClientLifecycle.launchBillingFlow(activity, it.build()) }
        }
    }

    /**
     * Creates billing flow parameters for in-app products.
     */
    fun createBillingFlowParams(productDetails: ProductDetails): BillingFlowParams.Builder {
        // In-app purchases need no offer token, only the product details. The builder is returned
        // unbuilt, so callers can add options before build().
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .build()

        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
    }

    /**
     * Creates billing flow parameters for subscriptions with offer tokens.
     */
    fun createBillingFlowParamsWithOffer(
        productDetails: ProductDetails,
        offerToken: String
    ): BillingFlowParams.Builder {
        // The offer token selects which subscription offer, with its pricing phases, the user
        // buys.
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .setOfferToken(offerToken)
            .build()

        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
    }

    /**
     * Gets the current purchase status.
     */
    fun getPurchaseStatus(): Completable = billingClientLifecycle.checkPurchaseStatus()

    /**
     * Verifies if the given purchases are valid.
     */
    fun verifyPurchases(purchases: List<com.android.billingclient.api.Purchase>): Completable =
        billingClientLifecycle.verifyPurchases(purchases)

    /**
     * Gets the formatted price for a product, excluding free trials.
     */
    fun getFormattedPrice(productDetails: ProductDetails): String {
        // "Unavailable" is kept for in-app products (no subscription offers) and when no phase has
        // a positive price.
        var formattedPrice = "Unavailable"
        val pricingPhases = productDetails.subscriptionOfferDetails

        if (!pricingPhases.isNullOrEmpty()) {
            // The Long.MAX_VALUE sentinel lets the first positive price always win.
            var fullPrice = Long.MAX_VALUE
            for (phase in pricingPhases) {
                val pricingPhase = phase.pricingPhases.pricingPhaseList
                for (p in pricingPhase) {
                    // The range 1 until fullPrice skips zero-priced phases such as free trials and
                    // keeps only strictly lower prices. For example, phases 0, 4990000 and 2990000
                    // micros return the formatted price of the 2990000 phase.
                    if (p.priceAmountMicros in 1..<fullPrice) {
                        fullPrice = p.priceAmountMicros
                        formattedPrice = p.formattedPrice
                    }
                }
            }
        }
        return formattedPrice
    }

    /**
     * Gets the billing period for subscription products.
     */
    fun getBillingPeriod(productDetails: ProductDetails): String {
        // Returns the billingPeriod of the first zero-priced phase across all offers, in order, or
        // "" for non-subscriptions or when none is free. For example, offers [P1M 4990000] and
        // [P1W 0, P1M 4990000] give "P1W".
        return if (productDetails.productType == BillingClient.ProductType.SUBS) {
            productDetails.subscriptionOfferDetails?.takeIf { it.isNotEmpty() }?.let { offerDetails ->
                offerDetails.flatMap { offer ->
                    offer.pricingPhases.pricingPhaseList
                }.firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod ?: ""
            } ?: ""
        } else {
            ""
        }
    }

    /**
     * Filters subscription offers based on the specified tag.
     */
    fun filterOffersByTag(
        offerDetails: List<ProductDetails.SubscriptionOfferDetails>,
        tag: String
    ): List<ProductDetails.SubscriptionOfferDetails> {
        // Order is preserved. The tag must match one of an offer's tags exactly.
        return offerDetails
            .filter { offer -> offer.offerTags.contains(tag) }
            .toList()
    }

    // --- Helpers ---

    /**
     * Finds the least priced offer token from a list of subscription offers.
     */
    fun findLeastPricedOfferToken(offerDetails: List<ProductDetails.SubscriptionOfferDetails>): String {
        // Unlike getFormattedPrice, zero-priced phases count here, and the strict < keeps the
        // first offer on ties. For example, offer A [0, 4990000] and offer B [2990000] return A's
        // token because 0 is lowest. An empty list returns "".
        var leastPricedOffer: ProductDetails.SubscriptionOfferDetails?
        var minPriceAmountMicros = Long.MAX_VALUE
        var offerToken = ""

        for (offer in offerDetails) {
            for (pricingPhase in offer.pricingPhases.pricingPhaseList) {
                leastPricedOffer = offer
                if (pricingPhase.priceAmountMicros < minPriceAmountMicros) {
                    minPriceAmountMicros = pricingPhase.priceAmountMicros
                    offerToken = leastPricedOffer.offerToken
                }
            }
        }

        return offerToken
    }

    /**
     * Handles the result of a billing operation.
     */
    private fun handleBillingResult(billingResponseCode: Int, debugMessage: String) {
        if (billingResponseCode == BillingClient.BillingResponseCode.OK) {
            // The in-app ids are passed as the first argument and the subscription ids as the
            // second. Without a uiListener, both are empty lists.
            val consumableSkuList: List<String> = uiListener?.getInAppIds() ?: ArrayList()
            val nonConsumableSkuList: List<String> = uiListener?.getSubscriptionIds() ?: ArrayList()

            // Loading runs on the io scheduler, and the callbacks are delivered on the main
            // thread, where the UI listener is called.
            billingClientLifecycle
                .loadPurchases(consumableSkuList, nonConsumableSkuList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(disposable: Disposable) {
                        // No-op
                    }

                    override fun onComplete() {
                        uiListener?.onBillingReady()
                    }

                    override fun onError(throwable: Throwable) {
                        // A load failure is reported with the setup's own response code and
                        // message; the throwable itself is not passed on.
                        uiListener?.onBillingError(billingResponseCode, debugMessage)
                    }
                })
        } else {
            // A failed setup is reported straight away, without trying to load purchases.
            uiListener?.onBillingError(billingResponseCode, debugMessage)
        }
    }

    /**
     * Notifies the purchase listener of the purchase result.
     */
    private fun notifyPurchaseListener(
        billingResult: BillingResult,
        purchases: List<com.android.billingclient.api.Purchase>
    ) {
        // The listener is cleared after one call, so later purchase updates reach no listener
        // until launchPurchaseFlow sets a new one.
        purchaseListener?.onPurchaseResult(billingResult, purchases)
        purchaseListener = null
    }
}
