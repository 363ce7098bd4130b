/*
 * Test screen for billing. One button buys a fixed product ID looked up through PurchaseFlow,
 * and another runs the base class restore. Toasts report a pro state when billing connects and
 * report each purchase result.
 */
package com.solvenor.postermaker.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.binding.BillingTestBinding;
import billing.PurchaseFlow;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.lanbenix.billing.billing.BillingActivityLifeCycle;
import com.solvenor.postermaker.activity.iap.MyBaseBillingActivity;

import java.util.List;

public class TestBillingActivity extends MyBaseBillingActivity {
    public static final String CLASS_NAME = TestBillingActivity.class.getName();
    public BillingTestBinding binding;
    /**
     * Passed to PurchaseFlow.getProductDetails on every purchase tap, so the lookup happens fresh each
     * time.
     */
    public String productId = "premium_weekly_9" ;


    @Override
    public void onBillingConnected() {
        // Only the pro case gives feedback; a non-pro connection shows nothing.
        if (hasPurchasedProduct()){
            Toast.makeText(this, "Now is PRO", Toast.LENGTH_LONG).show();
        }

    }


    public final void onPurchaseButtonClick(View view) {
        purchaseProduct();
    }

    public final void onRestoreButtonClick(View view) {
        restorePurchases();
    }

    public final void purchaseProduct() {
        launchPurchaseFlow(PurchaseFlow.getInstance().getProductDetails(productId), new BillingActivityLifeCycle.PurchaseListener() {
            @Override
            public void onPurchaseFinished() {

            }

            @Override
            public void onPurchaseResult(BillingResult result, List<? extends Purchase> list) {
                // The toast appears for every result delivered; neither result nor list is
                // inspected here.
                Toast.makeText(TestBillingActivity.this,"Purchased" , Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void restorePurchases() {
        startConnection();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.btnPurchasePeriod.setOnClickListener(this::onPurchaseButtonClick);
        // The reset button is wired to restore, so it re-queries purchases rather than clearing
        // them.
        binding.btnReset.setOnClickListener(this::onRestoreButtonClick);
    }

    @Override
    public View createContentView() {
        binding = BillingTestBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
