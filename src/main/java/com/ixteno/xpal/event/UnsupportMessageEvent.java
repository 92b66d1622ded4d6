package com.ixteno.xpal.event;

/**
 * A chat message of a type this version cannot show arrived.
 */
public class UnsupportMessageEvent {
    public final String sender;
    public final String headImage;

    public UnsupportMessageEvent(String sender, String headImage) {
        this.sender = sender;
        this.headImage = headImage;
    }
}
