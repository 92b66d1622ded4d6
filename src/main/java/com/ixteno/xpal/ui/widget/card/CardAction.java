package com.ixteno.xpal.ui.widget.card;

/**
 * What a swipe or button does with the top card of a CardQueueView.
 */
public enum CardAction {
    LIKE, DISLIKE, SUPER_LIKE
}
