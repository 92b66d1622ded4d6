package com.ixteno.xpal.event;

/**
 * Asks the open chat to show the VIP introduction.
 */
public class ShowVipIntroEvent {
}
