/*
 * Each action pairs the action string used in data with an icon drawable and a string-array
 * resource of notification texts.
 */
package com.ixteno.xpal.bean;

import com.ixteno.xpal.R;

public enum UserAction {
	LIKE("like", R.drawable.ic_f_like, R.array.like_ntf_list),
	SUPER_LIKE("super_like", R.drawable.ic_f_super_like, R.array.super_like_ntf_list),
	VIEW("view", R.drawable.ic_f_view, R.array.view_ntf_list),
	FLIRT("flirt", R.drawable.ic_f_flirt, R.array.flirt_ntf_list);
	private final String action;
	private final int icon;
	private final int message;
	UserAction(String action, int icon, int message) {
		this.action = action;
		this.icon = icon;
		this.message = message;
	}

	public String getAction() {
		return action;
	}

	public int getIcon() {
		return icon;
	}

	public int getMessage() {
		return message;
	}

	/**
	 * Maps an action string to its constant; unknown strings give null, and a null argument throws
	 * NullPointerException from the string switch.
	 */
	public static UserAction fromAction(String action) {
		switch (action) {
			case "view":
				return VIEW;
			case "like":
				return LIKE;
			case "super_like":
				return SUPER_LIKE;
			case "flirt":
				return FLIRT;
		}
		return null;
	}
}
