/*
 * Carries one received chat message to subscribers as immutable fields, all set once by the
 * constructor.
 */
package com.ixteno.xpal.event;

/**
 * A chat message arrived and was stored.
 */
public class NewMessageEvent {
    public final long messageId;
    public final String fromUserId;
    public final String message;
    public final String time;
    public final int type;
    public final int voiceLength;

    /**
     * Arguments are stored exactly as given; none is checked, so any may be null or zero.
     */
    public NewMessageEvent(long messageId, String fromUserId, String message, String time, int type, int voiceLength) {
        this.messageId = messageId;
        this.fromUserId = fromUserId;
        this.message = message;
        this.time = time;
        this.type = type;
        this.voiceLength = voiceLength;
    }
}
