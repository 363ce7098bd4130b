package com.lanbenix.billing.billing

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import billing.PurchaseFlow
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.LocalBillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** The result of a launched purchase flow. */
class PurchaseUpdateResponse(val billingResult: BillingResult, val purchases: List<Purchase>)

/** A billing call that did not answer OK. */
class BillingException(val billingResult: BillingResult) : Exception(billingResult.debugMessage)

/**
 * Owns the billing client for one activity: connects on ON_CREATE, loads product details and owned
 * purchases into PurchaseFlow, launches purchase flows and hands every result on as LiveData.
 * There is no store here, so the client is the local stand-in (stubs/), which answers unpaid.
 */
class BillingClientLifecycle(private val application: Application) :
    DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    private val purchasesState = MutableLiveData<List<Purchase>>(emptyList())
    private val productDetailsMap = MutableLiveData<Map<String, ProductDetails>>(emptyMap())
    private val purchaseUpdateEvent = MutableLiveData<PurchaseUpdateResponse>()
    private val purchasesUpdatedEvent = MutableLiveData<List<Purchase>?>()
    private val billingSetupEvent = MutableLiveData<BillingResult>()
    private val serviceDisconnectedEvent = MutableLiveData<Unit>()
    private val serviceUnavailableEvent = MutableLiveData<Unit>()
    private val compositeDisposable = CompositeDisposable()
    private var billingClient: BillingClient? = null
    private var started = false
    private var initialized = false
    private var iabServiceResponseCode = BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE

    fun getPurchasesState(): MutableLiveData<List<Purchase>> = purchasesState
    fun getPurchases(): LiveData<List<Purchase>> = purchasesState
    fun getProductDetailsMap(): MutableLiveData<Map<String, ProductDetails>> = productDetailsMap
    fun getPurchaseUpdateEvent(): LiveData<PurchaseUpdateResponse> = purchaseUpdateEvent
    fun getPurchasesUpdatedEvent(): LiveData<List<Purchase>?> = purchasesUpdatedEvent
    fun getBillingSetupEvent(): LiveData<BillingResult> = billingSetupEvent
    fun getServiceDisconnectedEvent(): LiveData<Unit> = serviceDisconnectedEvent
    fun getServiceUnavailableEvent(): LiveData<Unit> = serviceUnavailableEvent
    fun getCompositeDisposable(): CompositeDisposable = compositeDisposable
    fun getIabServiceResponseCode(): Int = iabServiceResponseCode
    fun isStarted(): Boolean = started
    fun isInitialized(): Boolean = initialized
    fun isConnected(): Boolean = billingClient?.isReady == true

    override fun onCreate(owner: LifecycleOwner) {
        if (started) return
        started = true
        billingClient = LocalBillingClient(application, this).also { it.startConnection(this) }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        iabServiceResponseCode = billingResult.responseCode
        initialized = true
        if (billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
            serviceUnavailableEvent.postValue(Unit)
        }
        billingSetupEvent.postValue(billingResult)
    }

    override fun onBillingServiceDisconnected() {
        serviceDisconnectedEvent.postValue(Unit)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val list = purchases ?: emptyList<Purchase>()
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            storePurchases(purchasesState.value.orEmpty().filterNot { old -> list.any { it.orderId == old.orderId } } + list)
            purchasesUpdatedEvent.postValue(list)
        }
        purchaseUpdateEvent.postValue(PurchaseUpdateResponse(billingResult, list))
    }

    /** Loads the details of both product lists, then the owned purchases. */
    fun loadPurchases(consumableIds: List<String>, nonConsumableIds: List<String>): Completable =
        getProductDetailsList(consumableIds, BillingClient.ProductType.INAPP)
            .zipWith(getProductDetailsList(nonConsumableIds, BillingClient.ProductType.SUBS)) { inApp, subs -> inApp + subs }
            .doOnSuccess { details ->
                val map = details.associateBy { it.productId }
                PurchaseFlow.getInstance().updateProductDetails(map)
                productDetailsMap.postValue(productDetailsMap.value.orEmpty() + map)
            }
            .ignoreElement()
            .andThen(checkPurchaseStatus())

    /** Re-reads the owned purchases of both kinds. */
    fun checkPurchaseStatus(): Completable =
        queryPurchases(BillingClient.ProductType.INAPP)
            .zipWith(queryPurchases(BillingClient.ProductType.SUBS)) { inApp, subs -> inApp + subs }
            .doOnSuccess { storePurchases(it) }
            .ignoreElement()

    fun refreshPurchases() {
        compositeDisposable.add(checkPurchaseStatus().subscribe({}, { Log.w(TAG, "refresh failed", it) }))
    }

    /** Acknowledges the purchased, not yet acknowledged purchases. */
    fun verifyPurchases(purchases: List<Purchase>): Completable = Completable.merge(
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }.map { purchase ->
            Completable.create { emitter ->
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                requireClient().acknowledgePurchase(params) { result ->
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) emitter.onComplete()
                    else emitter.onError(BillingException(result))
                }
            }
        }
    )

    fun getProductDetails(productId: String, productType: String): Single<ProductDetails> =
        getProductDetailsList(listOf(productId), productType).map { it.first() }

    fun getProductDetailsList(productIds: List<String>, productType: String): Single<List<ProductDetails>> {
        if (productIds.isEmpty()) return Single.just(emptyList())
        return Single.create { emitter ->
            val products = productIds.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build()
            }
            val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
            requireClient().queryProductDetailsAsync(params) { result, details ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) emitter.onSuccess(details)
                else emitter.onError(BillingException(result))
            }
        }
    }

    private fun queryPurchases(productType: String): Single<List<Purchase>> = Single.create { emitter ->
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        requireClient().queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) emitter.onSuccess(purchases)
            else emitter.onError(BillingException(result))
        }
    }

    private fun storePurchases(purchases: List<Purchase>) {
        PurchaseFlow.getInstance().updatePurchases(purchases)
        purchasesState.postValue(purchases)
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult =
        requireClient().launchBillingFlow(activity, params)

    fun endConnection() {
        billingClient?.endConnection()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        compositeDisposable.clear()
        endConnection()
    }

    private fun requireClient(): BillingClient =
        billingClient ?: throw IllegalStateException("Billing client not started")

    companion object {
        private const val TAG = "BillingClientLifecycle"
    }
}
