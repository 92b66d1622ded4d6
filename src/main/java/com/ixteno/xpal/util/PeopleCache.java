/*
 * Keeps People profiles in a static thread-safe map keyed by id for the life of the process.
 * Entries leave only through removePeople.
 */
package com.ixteno.xpal.util;

import com.ixteno.xpal.bean.People;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Profiles of other users loaded in this run, by user id.
 */
public class PeopleCache {

    private static final Map<String, People> cache = new ConcurrentHashMap<>();

    public static People getPeople(String id) {
        return id == null ? null : cache.get(id);
    }

    public static void savePeople(People people) {
        // ConcurrentHashMap rejects null keys, so profiles without an id are skipped. Saving the
        // same id again replaces the entry.
        if (people != null && people.getId() != null) {
            cache.put(people.getId(), people);
        }
    }

    public static void removePeople(String id) {
        if (id != null) {
            cache.remove(id);
        }
    }
}
