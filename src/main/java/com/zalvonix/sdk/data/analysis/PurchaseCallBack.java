/*
 * One callback carrying the purchase verification result.
 */
package com.zalvonix.sdk.data.analysis;

public interface PurchaseCallBack {
    void onResult(boolean verified);
}
