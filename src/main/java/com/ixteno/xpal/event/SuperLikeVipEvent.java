package com.ixteno.xpal.event;

import com.ixteno.xpal.bean.People;

/**
 * A non-VIP user tried to super like someone.
 */
public class SuperLikeVipEvent {
    public final People people;

    public SuperLikeVipEvent(People people) {
        this.people = people;
    }
}
