package com.ixteno.xpal.event;

/**
 * A feedback or a feedback reply was sent.
 */
public class FeedbackSentEvent {
    /**
     * The API used, e.g. "feedback/new" or "feedback/reply".
     */
    public final String service;

    public FeedbackSentEvent(String service) {
        this.service = service;
    }
}
