package com.ixteno.xpal.event;

/**
 * The user unblocked someone.
 */
public class UnblockEvent {
    public final String userId;

    public UnblockEvent(String userId) {
        this.userId = userId;
    }
}
