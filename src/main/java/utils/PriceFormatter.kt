package utils

import com.android.billingclient.api.ProductDetails

/** Reads a product's paid price: (price in micros, currency code). */
object PriceFormatter {
    /** The paid phase of the first subscription offer, or the one-time price; null when neither. */
    fun getPriceDetails(productDetails: ProductDetails): Pair<Long, String>? {
        productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
            ?.lastOrNull { it.priceAmountMicros > 0 }
            ?.let { return Pair(it.priceAmountMicros, it.priceCurrencyCode) }
        return productDetails.oneTimePurchaseOfferDetails?.let { Pair(it.priceAmountMicros, it.priceCurrencyCode) }
    }
}
