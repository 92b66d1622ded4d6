/*
 * Holds one vibe placed at a geographic position, with its message text, photo id, place name and
 * posting user, built from JSON by fromJSON.
 */
package com.ixteno.xpal.bean;

import com.ixteno.xpal.util.VibeMessageHelper;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;

public class Vibe {
	public People user;
	public String title;
	public String photoId;
	public LatLng position;
	public String location;

	public Vibe() {
	}

	public Vibe(People user, String title, LatLng poiPoint) {
		this.title = title;
		this.position = poiPoint;
		this.user = user;
	}

	public static Vibe fromJSON(JSONObject obj) {
		Vibe vibe = new Vibe();
		vibe.title = VibeMessageHelper.getVibeMessage(obj.optString("content_id"));
		vibe.photoId = obj.optString("photo_id");
		// A missing lat or long becomes NaN through optDouble.
		vibe.position = new LatLng(obj.optDouble("lat"), obj.optDouble("long"));
		// Uses street, falling back to city only when street is absent.
		vibe.location = obj.optString("street", obj.optString("city"));
		vibe.user = People.fromJSON(obj.optJSONObject("user"));
		// The user's id is then overwritten with the top-level user_id.
		vibe.user.id = obj.optString("user_id");
		return vibe;
	}
}
