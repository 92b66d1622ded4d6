package com.ixteno.xpal.bean;

import com.ixteno.xpal.ui.widget.card.CardStatus;

/**
 * One card of the play deck: the person and what the user did with the card.
 */
public class CardData {
    public People people;
    public CardStatus status;

    public CardData(People people, CardStatus status) {
        this.people = people;
        this.status = status;
    }
}
