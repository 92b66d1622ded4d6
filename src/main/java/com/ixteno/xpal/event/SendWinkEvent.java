package com.ixteno.xpal.event;

/**
 * The user picked a wink to send in the open chat.
 */
public class SendWinkEvent {
    public final String winkMessage;

    public SendWinkEvent(String winkMessage) {
        this.winkMessage = winkMessage;
    }
}
