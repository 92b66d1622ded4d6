package com.ixteno.xpal.bean;

import org.json.JSONObject;

import java.util.List;

/**
 * One message of a feedback thread. Sender id 1 is the app's staff.
 */
public class FeedbackReply {
    public long senderId;
    public String replyContent;
    public List<String> replyImageList;
    /**
     * Millis.
     */
    public long replyTime;

    /**
     * Reads sender_id, content, images and add_time (seconds).
     */
    public static FeedbackReply fromJSON(JSONObject json) {
        FeedbackReply reply = new FeedbackReply();
        reply.senderId = json.optLong("sender_id");
        reply.replyContent = json.optString("content");
        reply.replyImageList = Feedback.toList(json.optJSONArray("images"));
        reply.replyTime = json.optLong("add_time") * 1000;
        return reply;
    }
}
