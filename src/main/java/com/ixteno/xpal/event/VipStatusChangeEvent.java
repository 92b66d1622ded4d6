package com.ixteno.xpal.event;

/**
 * The current user's VIP status changed.
 */
public class VipStatusChangeEvent {
    public final boolean isVip;

    public VipStatusChangeEvent(boolean isVip) {
        this.isVip = isVip;
    }
}
