package com.ixteno.xpal.event;

/**
 * A boost purchase was verified by the server.
 */
public class BoostDoneEvent {
    /**
     * Product id of the boost.
     */
    public final String sku;

    public BoostDoneEvent(String sku) {
        this.sku = sku;
    }
}
