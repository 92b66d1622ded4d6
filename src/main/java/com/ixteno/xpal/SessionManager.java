package com.ixteno.xpal;

import com.ixteno.xpal.util.SharedPreferenceUtils;

/**
 * Holds the session token returned by sign_in / sign_up, kept in preferences across restarts.
 * An empty or null token means no one is signed in.
 */
public class SessionManager {

    private static final String PREF = "session";
    private static final String KEY = "session_id";

    private static String sessionId;
    private static boolean loaded = false;

    public static synchronized String getSessionId() {
        if (!loaded) {
            sessionId = SharedPreferenceUtils.getStringData(PREF, KEY);
            loaded = true;
        }
        return sessionId;
    }

    /**
     * A null id removes the stored token.
     */
    public static synchronized void setSessionId(String id) {
        sessionId = id;
        loaded = true;
        SharedPreferenceUtils.updatePreference(PREF, KEY, id);
    }
}
