package callback

import com.android.billingclient.api.Purchase

/**
 * What a billing screen tells the billing lifecycle (the product ids it sells) and hears back from
 * it (attached, ready, error, disconnected, purchases updated).
 */
interface BillingCallback {
    fun getSubscriptionIds(): List<String>

    fun getInAppIds(): List<String> = emptyList()

    /** Called once the activity's billing lifecycle exists; registers it with the activity. */
    fun onLifecycleAttached()

    /** Product details and owned purchases are loaded. */
    fun onBillingReady()

    fun onBillingError(code: Int, message: String)

    fun onBillingDisconnected() {}

    fun onServiceUnavailable() {}

    fun onPurchasesUpdated(purchases: List<Purchase>) {}

    fun onConnected() {}

    fun onPurchaseStarted() {}
}
