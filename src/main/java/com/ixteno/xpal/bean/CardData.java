package com.ixteno.xpal.bean;

import com.ixteno.xpal.ui.widget.card.CardStatus;
import com.ixteno.xpal.util.Common;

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

    /**
     * Cards are the same card when they hold the same person (People's id), whatever their status.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof CardData && Common.isObjectEquals(people.id, ((CardData) obj).people.id);
    }

    @Override
    public int hashCode() {
        return people.id == null ? 0 : people.id.hashCode();
    }
}
