/*
 * Shows the discount offer and reports one of two outcomes. purchaseCallback runs when Continue is
 * tapped; otherwise dismissCallback runs once the dialog closes.
 */
package discount

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import billing.PurchaseStore
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R

/**
 * Offers the discounted yearly plan productId at its store price. Buying runs purchaseCallback;
 * closing the offer runs dismissCallback.
 */
class DiscountDialog(
    private val activity: AppCompatActivity,
    private val productId: String,
    private val purchaseCallback: () -> Unit,
    private val dismissCallback: () -> Unit
) {
    private var dialog: AlertDialog? = null

    fun showDialog() {
        // Takes the formatted price of the last pricing phase of the product's first offer. A
        // missing product, offer or phase yields null, which the message shows as an empty string.
        val price = PurchaseStore.getProducts()[productId]?.subscriptionOfferDetails?.firstOrNull()
            ?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice
        // Set before the dismiss listener runs, since tapping Continue also closes the dialog;
        // this keeps a purchase from also counting as a dismissal.
        var bought = false
        dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.discount_title)
            .setMessage(activity.getString(R.string.discount_message, price ?: ""))
            .setPositiveButton(R.string.lb_continue) { _, _ ->
                bought = true
                purchaseCallback()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .setOnDismissListener { if (!bought) dismissCallback() }
            .show()
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun dismiss() {
        dialog?.dismiss()
    }
}
