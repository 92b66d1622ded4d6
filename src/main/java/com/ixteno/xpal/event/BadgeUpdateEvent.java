package com.ixteno.xpal.event;

/**
 * The badge counters held by UserInfoHolder changed.
 */
public class BadgeUpdateEvent {
}
