package com.ixteno.xpal.event;

/**
 * The latest notification shown on the chats page changed. The badge holds it, so this is a
 * badge update too.
 */
public class LastNotificationEvent extends BadgeUpdateEvent {
}
