/*
 * Shows a DiscountDialog for the product "pro_yearly_discount" only when canShowYearlyDiscount
 * passes; otherwise none of the three callbacks is called.
 */
package com.solvenor.postermaker.utils

import androidx.appcompat.app.AppCompatActivity
import billing.PurchaseStore
import com.lanbenix.adsmodule.AdsConfig
import discount.DiscountDialog

fun AppCompatActivity.canShowYearlyDiscount(): Boolean {
    // Every condition must hold: the discount is enabled in config, the user is not premium, the
    // product map holds that id, and the activity is neither finishing nor destroyed.
    return AppConfig.getInstance().showDiscount && !AdsConfig.isPremium && PurchaseStore.getProducts()
        .isNotEmpty() && PurchaseStore.getProducts()
        .containsKey("pro_yearly_discount") && !isFinishing && !isDestroyed
}

fun AppCompatActivity.showYearlyDiscountDialog(
    purchaseCallback: () -> Unit,
    dismissCallback: () -> Unit,
    returnDialog: (dialog: DiscountDialog?) -> Unit
) {
    if (canShowYearlyDiscount()) {
        val discountDialog =
            DiscountDialog(this, "pro_yearly_discount", purchaseCallback, dismissCallback)
        discountDialog.showDialog()
        returnDialog(discountDialog)
    }
}
