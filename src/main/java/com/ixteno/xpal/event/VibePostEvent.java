/*
 * Carries the posted vibe's text key, photo and place to subscribers as immutable fields.
 */
package com.ixteno.xpal.event;

/**
 * The user posted a vibe.
 */
public class VibePostEvent {
    /**
     * Key of the vibe text.
     */
    public final String messageId;
    public final String photoId;
    public final String location;
    public final double latitude;
    public final double longitude;

    /**
     * Coordinates are kept as plain doubles with no range check, so subscribers see what the
     * caller passed.
     */
    public VibePostEvent(String messageId, String photoId, String location, double latitude, double longitude) {
        this.messageId = messageId;
        this.photoId = photoId;
        this.location = location;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
