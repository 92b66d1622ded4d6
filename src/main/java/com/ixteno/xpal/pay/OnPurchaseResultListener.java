package com.ixteno.xpal.pay;

/**
 * Receives the outcome of a purchase step; message says why it failed.
 */
public interface OnPurchaseResultListener {
    void onPurchaseDone(boolean success, String message);
}
