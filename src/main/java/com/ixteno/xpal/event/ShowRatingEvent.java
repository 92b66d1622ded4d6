package com.ixteno.xpal.event;

/**
 * Asks the home page to offer the app rating dialog.
 */
public class ShowRatingEvent {
    /**
     * Where the request came from.
     */
    public final String from;

    public ShowRatingEvent(String from) {
        this.from = from;
    }
}
