package com.ixteno.xpal.event;

/**
 * Asks the Me page to open one of its connection lists.
 */
public class ShowLinkEvent {
    public final int type;

    public ShowLinkEvent(int type) {
        this.type = type;
    }
}
