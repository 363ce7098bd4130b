package com.solvenor.postermaker.model;

/** The price and trial period of the weekly plan, as the premium dialog shows them. */
public class PurchaseInfo {
    public final String price;
    public final int period;

    public PurchaseInfo(String price, int period) {
        this.price = price;
        this.period = period;
    }
}
