package com.ixteno.xpal.util;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The catalogue of vibe texts a user can post. Vibes travel as their id ("content_id"); short
 * texts fill the choice grid, long ones one slot of it.
 */
public class VibeMessageHelper {

    private static final Map<String, String> SHORT = new LinkedHashMap<>();
    private static final Map<String, String> LONG = new LinkedHashMap<>();

    static {
        String[] shorts = {"Coffee?", "Up for a drink", "Let's chat", "Bored", "Out for a walk",
                "Movie night?", "Need a gym buddy", "Hungry", "Dance tonight?", "Say hi",
                "Looking for fun", "Brunch?"};
        for (int i = 0; i < shorts.length; i++) {
            SHORT.put("s" + (i + 1), shorts[i]);
        }
        String[] longs = {"Anyone around for a coffee and a good talk this afternoon?",
                "New in town and looking for someone to show me the best spots",
                "Free tonight, who wants to grab dinner and see where it goes?",
                "Heading out for a long walk, join me if you are nearby"};
        for (int i = 0; i < longs.length; i++) {
            LONG.put("l" + (i + 1), longs[i]);
        }
    }

    /**
     * The text of vibe id, "" for an unknown id.
     */
    public static String getVibeMessage(String id) {
        String text = SHORT.get(id);
        if (text == null) {
            text = LONG.get(id);
        }
        return text == null ? "" : text;
    }

    public static Collection<String> getShortVibeMessageIdSet() {
        return SHORT.keySet();
    }

    public static Collection<String> getLongVibeMessageIdSet() {
        return LONG.keySet();
    }

    public static int getShortVibeListSize() {
        return SHORT.size();
    }

    public static int getLongVibeListSize() {
        return LONG.size();
    }
}
