/*
 * Holds the signed-in user's data in one eagerly made instance. Profile, settings and the link
 * filter are loaded from preferences on their first get and cached; each save replaces the cached
 * object and stores it. Search filters are cached per preference name in the same way. Contact
 * queries read the local database on every call and scan all contacts, so they always see the
 * latest writes. The badge is kept in memory only.
 */
package com.ixteno.xpal;

import com.ixteno.xpal.bean.Badge;
import com.ixteno.xpal.bean.LinkFilter;
import com.ixteno.xpal.bean.Profile;
import com.ixteno.xpal.bean.SearchFilter;
import com.ixteno.xpal.bean.Settings;
import com.ixteno.xpal.database.MessageDao;
import com.ixteno.xpal.database.XpalDatabase;
import com.ixteno.xpal.database.entity.Contact;
import com.ixteno.xpal.util.SharedPreferenceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user's data: profile ("profile" preferences), settings, filters, badge counters,
 * and the state of the chat contacts as stored in the local database.
 */
public class UserInfoHolder {

    /**
     * All the static helpers go through this instance.
     */
    private static final UserInfoHolder instance = new UserInfoHolder();

    /**
     * Words that mark a chat message as risky (moving the talk elsewhere or asking for money),
     * all lower case.
     */
    private static final String[] RISK_WORDS = {"whatsapp", "telegram", "snapchat", "wechat", "paypal",
            "cash app", "cashapp", "venmo", "bitcoin", "western union", "gift card"};

    /**
     * These stay null until their first get loads them, and after that they are never null again.
     */
    private Profile profile;
    private Settings settings;
    private LinkFilter linkFilter;
    private final Badge badge = new Badge();
    /**
     * Keyed by preference name; a filter that was never saved is cached as a default.
     */
    private final Map<String, SearchFilter> searchFilters = new HashMap<>();
    private boolean holdOnline;

    public static UserInfoHolder getInstance() {
        return instance;
    }

    public static Profile getMyProfile() {
        return instance.getProfile();
    }

    public static boolean isFemale() {
        Profile p = instance.getProfile();
        // getProfile always creates and loads a profile, so this reads whatever values were
        // stored.
        return p != null && p.isFemale();
    }

    public static boolean isVip() {
        Profile p = instance.getProfile();
        return p != null && p.isVip();
    }

    /**
     * Synchronized so that concurrent first calls load only one object; the new profile's fields
     * are filled from the "profile" preferences.
     */
    public synchronized Profile getProfile() {
        if (profile == null) {
            profile = new Profile();
            SharedPreferenceUtils.loadPreference("profile", profile);
        }
        return profile;
    }

    public synchronized void saveProfile(Profile p) {
        // The given object itself is cached, so later changes to it are seen by every getter.
        profile = p;
        SharedPreferenceUtils.savePreference("profile", p);
    }

    /**
     * Registration time in ms.
     */
    public long getRegTime() {
        // Read from the "sp_flag" preferences; setRegTime below writes the same key.
        return SharedPreferenceUtils.getLongData("sp_flag", "reg_time");
    }

    public void setRegTime(long time) {
        SharedPreferenceUtils.updatePreference("sp_flag", "reg_time", time);
    }

    public synchronized Settings getSettings() {
        if (settings == null) {
            settings = new Settings();
            SharedPreferenceUtils.loadPreference("settings", settings);
        }
        return settings;
    }

    public synchronized void saveSettings(Settings s) {
        settings = s;
        SharedPreferenceUtils.savePreference("settings", s);
    }

    public synchronized LinkFilter getLinkFilter() {
        if (linkFilter == null) {
            linkFilter = new LinkFilter();
            SharedPreferenceUtils.loadPreference("link_filter", linkFilter);
        }
        return linkFilter;
    }

    public synchronized void saveLinkFilter(LinkFilter filter) {
        linkFilter = filter;
        SharedPreferenceUtils.savePreference("link_filter", filter);
    }

    /**
     * The filter stored under name ("match_Filter", "search_filter", "boost_filter").
     */
    public synchronized SearchFilter getSearchFilter(String name) {
        SearchFilter filter = searchFilters.get(name);
        if (filter == null) {
            filter = new SearchFilter();
            // only a saved filter is loaded: loadPreference parses its stored doubles
            if (!SharedPreferenceUtils.getData(name).isEmpty()) {
                SharedPreferenceUtils.loadPreference(name, filter);
            }
            searchFilters.put(name, filter);
        }
        return filter;
    }

    public synchronized void saveSearchFilter(String name, SearchFilter filter) {
        searchFilters.put(name, filter);
        SharedPreferenceUtils.savePreference(name, filter);
    }

    /**
     * Changes the held filter only; the caller stores the value.
     */
    public void setSearchDistance(String name, int distance) {
        // The change stays in memory until saveSearchFilter is called with this filter.
        getSearchFilter(name).distance = distance;
    }

    public Badge getBadge() {
        return badge;
    }

    public String[] getRiskWords() {
        // Returns the shared array itself, so changes made by a caller affect every user of it.
        return RISK_WORDS;
    }

    public void setHoldOnline(boolean holdOnline) {
        this.holdOnline = holdOnline;
    }

    // ---- chat contacts, read from the local database ----

    private static MessageDao dao() {
        return XpalDatabase.getInstance().getMessageDao();
    }

    private Contact findContact(long uid) {
        // Loads every contact and returns the first one with a matching uid, or null.
        for (Contact contact : dao().getAllContacts()) {
            if (contact.uid == uid) {
                return contact;
            }
        }
        return null;
    }

    public boolean hasContact(long uid) {
        return findContact(uid) != null;
    }

    /**
     * A contact with a real conversation, not only photo requests (status -1).
     */
    public boolean hasValidContact(long uid) {
        Contact contact = findContact(uid);
        // Status 0 or 1 gives true; status -1, or no contact at all, gives false.
        return contact != null && contact.status != -1;
    }

    public boolean isTempContact(long uid) {
        Contact contact = findContact(uid);
        return contact != null && contact.status == -1;
    }

    /**
     * -1 only photo requests, 0 locked (also for no contact), 1 unlocked.
     */
    public int getContactStatus(long uid) {
        Contact contact = findContact(uid);
        // With no contact the result is 0, so an unknown uid counts as locked.
        return contact == null ? 0 : contact.status;
    }

    public boolean isContactUnlock(long uid) {
        // Any status above 0 counts as unlocked.
        return getContactStatus(uid) > 0;
    }

    public void unlockContact(long uid) {
        // Writes straight to the database, and the next lookup sees it because every call reads
        // the contacts again.
        dao().unlockContact(uid);
    }

    public void updateContactStatus(long uid, int status) {
        dao().updateContactStatus(uid, status);
    }

    /**
     * Unread chat messages over all contacts.
     */
    public int getAllUnreadCount() {
        // Sums unreadCount over all contacts; the result is 0 when there are none.
        int count = 0;
        for (Contact contact : dao().getAllContacts()) {
            count += contact.unreadCount;
        }
        return count;
    }
}
