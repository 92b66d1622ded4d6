/*
 * Carries the name of the one changed setting, fixed at construction.
 */
package com.ixteno.xpal.event;

/**
 * A user setting changed.
 */
public class UserSettingChangeEvent {
    public final String changedSettingName;

    public UserSettingChangeEvent(String changedSettingName) {
        this.changedSettingName = changedSettingName;
    }
}
