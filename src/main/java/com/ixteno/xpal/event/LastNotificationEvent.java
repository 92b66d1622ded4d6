package com.ixteno.xpal.event;

/**
 * The latest notification shown on the chats page changed.
 */
public class LastNotificationEvent {
}
