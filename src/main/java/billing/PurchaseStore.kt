package billing

import com.android.billingclient.api.ProductDetails

/** The last product-details map a billing screen received, kept for the screens that show prices. */
object PurchaseStore {
    var productDetails: Map<String, ProductDetails> = emptyMap()

    fun getProducts(): Map<String, ProductDetails> = productDetails

    fun setProducts(products: Map<String, ProductDetails>) {
        productDetails = products
    }
}
