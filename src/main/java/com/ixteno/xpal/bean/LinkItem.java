package com.ixteno.xpal.bean;

import com.ixteno.xpal.util.Common;

/**
 * One person of a connection list, with the time the connection was made (millis) and how often
 * they visited.
 */
public class LinkItem {
    private final People people;
    private final long addTime;
    private int visitCount;

    public LinkItem(People people, long addTime) {
        this.people = people;
        this.addTime = addTime;
    }

    public People getPeople() {
        return people;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    /**
     * Items are the same when their people are; time and visits play no part, so a lookup can
     * be made with any time.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof LinkItem && Common.isObjectEquals(people, ((LinkItem) obj).people);
    }

    @Override
    public int hashCode() {
        return people == null ? 0 : people.hashCode();
    }
}
