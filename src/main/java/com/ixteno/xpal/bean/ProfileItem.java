package com.ixteno.xpal.bean;

/**
 * One row of the profile info list: the title string resource and the shown value.
 */
public class ProfileItem {
    public int titleRes;
    public String value;

    public ProfileItem(int titleRes, String value) {
        this.titleRes = titleRes;
        this.value = value;
    }
}
