/*
 * Turns numeric codes into strings from Android string-array resources, caching each array in a
 * static map the first time any lookup reads it. getItem counts codes from 1 and falls back to
 * NO_RESULT; getPreferenceItem counts from 0 and falls back to NO_PREFERENCE; getMultiItems maps a
 * code list through getItem.
 */
package com.ixteno.xpal.util;

import android.content.res.Resources;

import com.ixteno.xpal.XpalApp;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Dictionary {
    /**
     * Keyed by array resource id, shared by both lookups and never cleared.
     */
    private static Map<Integer, LinkedList<String>> dictionaryCache = new HashMap<Integer, LinkedList<String>>();

    public static final String NO_PREFERENCE = "No preference";

    public static final String NO_RESULT = "";

    /**
     * Code 3 returns the third entry; zero, negative or out-of-range codes and a missing array
     * give NO_RESULT.
     */
    public static String getItem(int arrayResourceId, int code) {
        if (code <= 0) {
            return NO_RESULT;
        }

        try {
            if (!dictionaryCache.containsKey(arrayResourceId)) {
                String[] entries = XpalApp.getInstance().getResources().getStringArray(arrayResourceId);
                LinkedList<String> entryList = new LinkedList<String>();
                for (String entry : entries) {
                    entryList.add(entry);
                }
                dictionaryCache.put(arrayResourceId, entryList);
            }

            LinkedList<String> cached = dictionaryCache.get(arrayResourceId);
            if ((code - 1) < cached.size()) {
                return cached.get(code - 1);
            }
        } catch (Resources.NotFoundException nfe) {
            return NO_RESULT;
        }

        return NO_RESULT;
    }

    /**
     * Code 0 returns the first entry; out-of-range codes and a missing array give NO_PREFERENCE.
     */
    public static String getPreferenceItem(int arrayResourceId, int code) {
        try {
            if (!dictionaryCache.containsKey(arrayResourceId)) {
                String[] entries = XpalApp.getInstance().getResources().getStringArray(arrayResourceId);
                LinkedList<String> entryList = new LinkedList<String>();
                for (String entry : entries) {
                    entryList.add(entry);
                }
                dictionaryCache.put(arrayResourceId, entryList);
            }

            LinkedList<String> cached = dictionaryCache.get(arrayResourceId);
            if (code >= 0 && code < cached.size()) {
                return cached.get(code);
            }
        } catch (Resources.NotFoundException nfe) {
            return NO_PREFERENCE;
        }

        return NO_PREFERENCE;
    }

    /**
     * Keeps input order and skips codes resolving to NO_RESULT, so the result can be shorter than
     * codeList.
     */
    public static String[] getMultiItems(int arrayResourceId, List<Integer> codeList) {
        List<String> items = new LinkedList<String>();
        for (Integer code : codeList) {
            String str = getItem(arrayResourceId, code);
            if (!NO_RESULT.equals(str)) {
                items.add(str);
            }
        }
        return items.toArray(new String[] {});

    }


}
