/*
 * Holds the search criteria a user sets and turns them into request parameters. fillRequestParams
 * adds a parameter only when a criterion differs from its default, and sends location and distance
 * only when the current user's profile in UserInfoHolder is VIP. clear resets every criterion,
 * while clearForVip resets only the location part and, for users UserInfoHolder does not report as
 * female, the verified and online flags.
 */
package com.ixteno.xpal.bean;

import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.annotation.SharedStore;
import com.ixteno.xpal.util.Common;

import java.util.HashMap;

public class SearchFilter {
	/**
	 * A range equal to these bounds is treated by isAgeRangeValid as no age filter.
	 */
	public static final int MIN_AGE_VALUE = 18;
	public static final int MAX_AGE_VALUE = 99;
	@SharedStore(key = "minAge", type = "int")
	public int minAge = MIN_AGE_VALUE;
	@SharedStore(key = "maxAge", type = "int")
	public int maxAge = MAX_AGE_VALUE;
	@SharedStore(key="isVerified", type = "boolean")
	public boolean isVerified = false;
	@SharedStore(key="online", type = "boolean")
	public boolean isOnline = false;
	@SharedStore(key="gender", type = "int")
	public int gender;
	@SharedStore(key="currentLocation", type = "boolean")
	public boolean isCurrentLocation = true;
	@SharedStore(key="location")
	public String locName;
	@SharedStore(key="sexual_orientation", type = "int")
	public int sexOrientation;
	/**
	 * 100 is the default; fillRequestParams sends distance only for values from 1 to 99.
	 */
	@SharedStore(key="distance", type = "int")
	public int distance = 100;
	@SharedStore(key="latitude", type = "double")
	public double latitude;
	@SharedStore(key="longitude", type = "double")
	public double longitude;
	/**
	 * Always returns false.
	 */
	public boolean isLocationSet() {
		return false;
	}
	public SearchFilter() {
	}

	public void setMinAge(int minAge) {
		this.minAge = minAge;
	}

	public int getMinAge() {
		return minAge;
	}

	public void setMaxAge(int maxAge) {
		this.maxAge = maxAge;
	}

	public int getMaxAge() {
		return maxAge;
	}

	/**
	 * True when either end is narrower than 18–99, e.g. 18–99 gives false and is not sent, while
	 * 25–99 gives true.
	 */
	public boolean isAgeRangeValid() {
		return minAge > MIN_AGE_VALUE || maxAge < MAX_AGE_VALUE;
	}

	/**
	 * Formats the range as "min,max", e.g. "25,40".
	 */
	public String getAgeRange() {
		return minAge + "," + maxAge;
	}

	public boolean isVerified() {
		return isVerified;
	}

	public void setVerified(boolean verified) {
		isVerified = verified;
	}

	public boolean isOnline() {
		return isOnline;
	}

	public void setOnline(boolean online) {
		isOnline = online;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	@Override
	public SearchFilter clone() {
		SearchFilter cloned = new SearchFilter();
		cloned.setMinAge(minAge);
		cloned.setMaxAge(maxAge);
		cloned.setVerified(isVerified);
		cloned.setOnline(isOnline);
		cloned.setGender(gender);
		cloned.distance = distance;
		cloned.latitude = latitude;
		cloned.longitude = longitude;
		cloned.locName = locName;
		cloned.isCurrentLocation = isCurrentLocation;
		cloned.sexOrientation = sexOrientation;
		return cloned;
	}

	public void clear() {
		clearForVip();
		gender = 0;
		sexOrientation = 0;
		minAge = MIN_AGE_VALUE;
		maxAge = MAX_AGE_VALUE;
	}

	/**
	 * isCurrentLocation is not reset here.
	 */
	public void clearForVip() {
		latitude = 0;
		longitude = 0;
		distance = 100;
		if (!UserInfoHolder.isFemale()) {
			isVerified = false;
			isOnline = false;
		}
		locName = "";
	}

	public static void fillRequestParams(SearchFilter filter, HashMap<String, String> params) {
		if (filter != null) {
			// A gender of 0 means no preference and is left out of the request.
			if (filter.getGender() > 0) {
				params.put("seeking", Integer.valueOf(filter.getGender()).toString());
			}
			if (filter.isAgeRangeValid()) {
				params.put("age", filter.getAgeRange());
			}
			if (filter.sexOrientation > 0) {
				params.put("otn", Integer.valueOf(filter.sexOrientation).toString());
			}
			if (filter.isVerified) {
				params.put(Profile.VERIFY_STATUS, Integer.valueOf(Profile.VERIFY_SUCCESS).toString());
			}
			if (filter.isOnline) {
				params.put("online", "1");
			}
			if (UserInfoHolder.getInstance().getProfile().isVip()){
				//Only vip can use distance and location
				if (filter.latitude != 0 || filter.longitude != 0) {
					// Both coordinates at zero count as no location; the key pair is ly/lx for the
					// current location and searchLat/searchLong for a chosen place.
					params.put(filter.isCurrentLocation ? "ly":"searchLat", Double.valueOf(filter.latitude).toString());
					params.put(filter.isCurrentLocation ? "lx":"searchLong", Double.valueOf(filter.longitude).toString());
				}
				// Distance goes out in kilometres: unchanged when the settings unit is "K",
				// otherwise converted from miles by Common.mile2km, e.g. 50 with another unit
				// sends mile2km(50).
				if (filter.distance > 0 && filter.distance < 100) {
					boolean metric = "K".equals(UserInfoHolder.getInstance().getSettings().distanceUnit);
					params.put("distance", Integer.valueOf(metric ? filter.distance : Common.mile2km(filter.distance)).toString());
				}
			}
		}
	}
}
