package com.ixteno.xpal.event;

/**
 * A VIP purchase finished.
 */
public class PurchaseDoneEvent {
    public final boolean isSuccess;
    /**
     * Why it failed.
     */
    public final String message;

    public PurchaseDoneEvent(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }
}
