package com.ixteno.xpal.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One feedback thread the user opened. status runs 1 to 3; 3 means closed.
 */
public class Feedback {
    public String id;
    public String title;
    public String content;
    public ArrayList<String> imageList;
    /**
     * Millis.
     */
    public long timestamp;
    public int status;

    /**
     * Reads id, title, content, images (screenshot refs), add_time (seconds) and status.
     */
    public static Feedback fromJSON(JSONObject json) {
        Feedback feedback = new Feedback();
        feedback.id = json.optString("id");
        feedback.title = json.optString("title");
        feedback.content = json.optString("content");
        feedback.imageList = toList(json.optJSONArray("images"));
        feedback.timestamp = json.optLong("add_time") * 1000;
        feedback.status = json.optInt("status", 1);
        return feedback;
    }

    /**
     * The strings of a JSON array; a missing array gives an empty list.
     */
    static ArrayList<String> toList(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
