package com.ixteno.xpal.message;

/**
 * Told the outcome of MessageUtils.sendMessage: the message's new isRead value, -1 on failure.
 */
public interface MessageSentListener {
    void onMessageSent(int result);
}
