package com.ixteno.xpal.event;

import com.ixteno.xpal.message.ConnectionManager;

/**
 * The chat connection changed state.
 */
public class IMConnStatusChangeEvent {
    public final ConnectionManager.Status newStatus;
    /**
     * Why the state changed.
     */
    public final int code;

    public IMConnStatusChangeEvent(ConnectionManager.Status newStatus, int code) {
        this.newStatus = newStatus;
        this.code = code;
    }
}
