package com.ixteno.xpal.event;

/**
 * The limited-time VIP discount started.
 */
public class DiscountTimingEvent {
}
