package com.ixteno.xpal.event;

/**
 * The user gained exclusive access to the locked lists.
 */
public class ExclusiveAccessEvent {
}
