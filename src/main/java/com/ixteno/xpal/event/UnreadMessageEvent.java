package com.ixteno.xpal.event;

/**
 * The number of unread chat messages changed.
 */
public class UnreadMessageEvent {
}
