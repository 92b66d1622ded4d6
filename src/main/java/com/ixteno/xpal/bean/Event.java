package com.ixteno.xpal.bean;

import com.ixteno.xpal.event.LastNotificationEvent;

import org.json.JSONObject;

/**
 * One notification of the user's notification list, e.g. a like back or an album request. Also
 * posted on the EventBus when it is the latest one, as a LastNotificationEvent.
 */
public class Event extends LastNotificationEvent {
    private String fromId;
    private String fromUsername;
    private String fromHeadImage;
    private String content;
    private String type;
    private String time;

    /**
     * Reads from_id, from_name, from_headimg, content and type. The time is set by the caller
     * from add_time.
     */
    public static Event fromJSON(JSONObject json) {
        Event event = new Event();
        event.fromId = json.optString("from_id");
        event.fromUsername = json.optString("from_name");
        event.fromHeadImage = json.optString("from_headimg");
        event.content = json.optString("content");
        event.type = json.optString("type");
        return event;
    }

    public String getFromId() {
        return fromId;
    }

    public String getFromUsername() {
        return fromUsername;
    }

    public String getFromHeadImage() {
        return fromHeadImage;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
