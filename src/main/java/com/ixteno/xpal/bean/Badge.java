package com.ixteno.xpal.bean;

import org.json.JSONObject;

/**
 * The "new" counters shown as red dots, and the latest notification shown on the chats page.
 */
public class Badge {
    /**
     * Counter types used by the server's user/badge reset.
     */
    public static final int TYPE_ALBUM_REQUEST = 6;
    public static final int TYPE_NOTIFICATION = 7;
    public static final int TYPE_LIKE_ME = 9;

    private int newLikeMeCount;
    private int newViewedMeCount;
    private int newFlirtMeCount;
    private int newMatchCount;
    private int newAlbumRequestCount;
    private int newNotificationCount;
    private int accountNewCount;
    private String lastNotificationContent;
    private String lastNotificationTime;

    /**
     * Reads the counters new_like, new_view, new_flirt, new_match, new_album_request,
     * new_notification and new_account. A missing key, or a null object, keeps the current value.
     */
    public void initData(JSONObject json) {
        if (json == null) {
            return;
        }
        newLikeMeCount = json.optInt("new_like", newLikeMeCount);
        newViewedMeCount = json.optInt("new_view", newViewedMeCount);
        newFlirtMeCount = json.optInt("new_flirt", newFlirtMeCount);
        newMatchCount = json.optInt("new_match", newMatchCount);
        newAlbumRequestCount = json.optInt("new_album_request", newAlbumRequestCount);
        newNotificationCount = json.optInt("new_notification", newNotificationCount);
        accountNewCount = json.optInt("new_account", accountNewCount);
    }

    /**
     * Sets the counter of a user/badge type; other types are ignored.
     */
    public void setValue(int type, int value) {
        switch (type) {
            case TYPE_ALBUM_REQUEST:
                newAlbumRequestCount = value;
                break;
            case TYPE_NOTIFICATION:
                newNotificationCount = value;
                break;
            case TYPE_LIKE_ME:
                newLikeMeCount = value;
                break;
        }
    }

    public int getNewLikeMeCount() {
        return newLikeMeCount;
    }

    public int getNewViewedMeCount() {
        return newViewedMeCount;
    }

    public int getNewFlirtMeCount() {
        return newFlirtMeCount;
    }

    public int getNewMatchCount() {
        return newMatchCount;
    }

    public int getNewAlbumRequestCount() {
        return newAlbumRequestCount;
    }

    public int getNewNotificationCount() {
        return newNotificationCount;
    }

    public int getAccountNewCount() {
        return accountNewCount;
    }

    public String getLastNotificationContent() {
        return lastNotificationContent;
    }

    public void setLastNotificationContent(String lastNotificationContent) {
        this.lastNotificationContent = lastNotificationContent;
    }

    public String getLastNotificationTime() {
        return lastNotificationTime;
    }

    public void setLastNotificationTime(String lastNotificationTime) {
        this.lastNotificationTime = lastNotificationTime;
    }
}
