package com.solvenor.postermaker.model;

/** Posted on the event bus once the weekly plan's price is known. */
public class BillingSetupSuccessEvent {
    public final PurchaseInfo purchaseInfo;

    public BillingSetupSuccessEvent(PurchaseInfo purchaseInfo) {
        this.purchaseInfo = purchaseInfo;
    }
}
