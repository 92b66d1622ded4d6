package com.ixteno.xpal.event;

/**
 * A contact's last message or state changed.
 */
public class ContactChangeEvent {
}
