package com.ixteno.xpal.event;

/**
 * The peer read one of the user's messages.
 */
public class ReadMessageEvent {
    public final long messageId;

    public ReadMessageEvent(long messageId) {
        this.messageId = messageId;
    }
}
