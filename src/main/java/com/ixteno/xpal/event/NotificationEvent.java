package com.ixteno.xpal.event;

import android.content.Intent;

/**
 * A notification to show at the top of the screen; tapping it starts pendingIntent.
 */
public class NotificationEvent {
    public final String message;
    public final String imageUrl;
    public final Intent pendingIntent;

    public NotificationEvent(String message, String imageUrl, Intent pendingIntent) {
        this.message = message;
        this.imageUrl = imageUrl;
        this.pendingIntent = pendingIntent;
    }
}
