package billing

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails

/**
 * What the store has told this process: product details by id and the ids of owned products.
 * Filled by BillingClientLifecycle; every premium check reads it.
 */
class PurchaseFlow private constructor() {
    private val productDetails = LinkedHashMap<String, ProductDetails>()
    private val ownedProductIds = HashSet<String>()

    companion object Holder {
        private val instance = PurchaseFlow()

        @JvmStatic
        fun getInstance(): PurchaseFlow = instance
    }

    @Synchronized
    fun getProductDetails(productId: String): ProductDetails? = productDetails[productId]

    @Synchronized
    fun isPurchased(productId: String): Boolean = productId in ownedProductIds

    @Synchronized
    fun updateProductDetails(details: Map<String, ProductDetails>) {
        productDetails.putAll(details)
    }

    /** Owned products are those of purchases in the PURCHASED state. */
    @Synchronized
    fun updatePurchases(purchases: List<Purchase>) {
        ownedProductIds.clear()
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .forEach { ownedProductIds.addAll(it.products) }
    }
}
