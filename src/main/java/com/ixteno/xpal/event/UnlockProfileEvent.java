package com.ixteno.xpal.event;

import com.ixteno.xpal.bean.People;

/**
 * A locked profile of the connection lists was unlocked.
 */
public class UnlockProfileEvent {
    public final People people;

    public UnlockProfileEvent(People people) {
        this.people = people;
    }
}
