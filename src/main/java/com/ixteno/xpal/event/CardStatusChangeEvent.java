package com.ixteno.xpal.event;

import com.ixteno.xpal.bean.CardData;

/**
 * The user acted on a person (like, pass, super like, block...) outside the card deck, or
 * swiped a card.
 */
public class CardStatusChangeEvent {
    public final CardData data;
    /**
     * Whether the deck plays the action animation; false unless given.
     */
    public boolean needAnim;

    public CardStatusChangeEvent(CardData data) {
        this.data = data;
    }

    public CardStatusChangeEvent(CardData data, boolean needAnim) {
        this.data = data;
        this.needAnim = needAnim;
    }
}
