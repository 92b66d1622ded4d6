package com.ixteno.xpal.event;

/**
 * A chat contact was unlocked.
 */
public class UnlockContactEvent {
    public final long contactId;

    public UnlockContactEvent(long contactId) {
        this.contactId = contactId;
    }
}
