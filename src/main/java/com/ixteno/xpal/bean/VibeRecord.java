/*
 * Parses one vibe history entry from JSON, resolving the message text through VibeMessageHelper.
 */
package com.ixteno.xpal.bean;

import com.ixteno.xpal.util.VibeMessageHelper;

import org.json.JSONObject;

public class VibeRecord {
	public String userId;
	public String title;
	public String photoId;
	public long vibeTime;
	public String location;

	public static VibeRecord fromJSON(JSONObject obj) {
		VibeRecord rec = new VibeRecord();
		rec.userId = obj.optString("user_id");
		rec.title = VibeMessageHelper.getVibeMessage(obj.optString("content_id"));
		rec.photoId = obj.optString("photo_id");
		rec.location = obj.optString("street", obj.optString("city"));
		// add_time is in seconds and is stored in milliseconds, e.g. 1500 becomes 1500000; a
		// missing value gives 0.
		rec.vibeTime = obj.optLong("add_time") * 1000;
		return rec;
	}
}
