package com.ixteno.xpal.event;

/**
 * The user asked to leave the app (second back press on the home page).
 */
public class AppExitEvent {
}
