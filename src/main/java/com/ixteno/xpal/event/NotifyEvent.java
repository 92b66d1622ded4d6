/*
 * Carries one push notice's sender, display data, text and kind to subscribers as immutable
 * fields.
 */
package com.ixteno.xpal.event;

/**
 * A push notice received over the chat connection.
 */
public class NotifyEvent {
    public final String from;
    public final String nickname;
    public final String headImage;
    public final String content;
    public final String type;

    /**
     * Values are stored as given, with no check for null or empty.
     */
    public NotifyEvent(String from, String nickname, String headImage, String content, String type) {
        this.from = from;
        this.nickname = nickname;
        this.headImage = headImage;
        this.content = content;
        this.type = type;
    }
}
