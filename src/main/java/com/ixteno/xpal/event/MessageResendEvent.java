package com.ixteno.xpal.event;

import com.ixteno.xpal.database.entity.Message;

/**
 * The user asked to send a failed message again.
 */
public class MessageResendEvent {
    public final Message message;

    public MessageResendEvent(Message message) {
        this.message = message;
    }
}
