package com.ixteno.xpal.ui.widget.card;

/**
 * Events of a CardQueueView, in the order a swipe produces them.
 */
public interface CardEventListener {
    /** A finger went down on the top card. */
    void preCardProcess();

    /** The finger was lifted; the card is thrown or springs back. */
    void onCardProcessing();

    /** The card at position was thrown with action. */
    void onCardProcessed(int position, CardAction action);

    /** A super like was swiped by a user who is not VIP; the card at position stays. */
    void onSuperLikeNeedVip(int position);

    /** The last card has left the queue. */
    void onCardEmpty();
}
