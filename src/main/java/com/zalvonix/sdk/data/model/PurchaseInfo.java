/*
 * Immutable record of one purchase: order and product ids, token, developer payload, amount and
 * currency code, all sent as verifyPurchase's request body.
 */
package com.zalvonix.sdk.data.model;

public class PurchaseInfo {
    public final String orderId;
    public final String productId;
    public final String token;
    public final String developerPayload;
    public final double amount;
    public final String currencyCode;

    public PurchaseInfo(String orderId, String productId, String token, String developerPayload,
                        double amount, String currencyCode) {
        this.orderId = orderId;
        this.productId = productId;
        this.token = token;
        this.developerPayload = developerPayload;
        this.amount = amount;
        this.currencyCode = currencyCode;
    }
}
