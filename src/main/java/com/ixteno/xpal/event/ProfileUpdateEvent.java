package com.ixteno.xpal.event;

/**
 * The current user's profile held by UserInfoHolder changed.
 */
public class ProfileUpdateEvent {
}
