package com.ixteno.xpal.event;

/**
 * A locked message of a chat was tapped.
 */
public class ClickLockMessageEvent {
    public final long contactId;

    public ClickLockMessageEvent(long contactId) {
        this.contactId = contactId;
    }
}
