package com.ixteno.xpal.bean;

import com.ixteno.xpal.annotation.SharedStore;

/**
 * The user's settings: distance unit ("K" kilometres, else miles) and whether only verified users
 * may message them.
 */
public class Settings {
    @SharedStore(key = "distanceUnit")
    public String distanceUnit = "K";
    @SharedStore(key = "isVerifiedMessageOnly", type = "boolean")
    public boolean isVerifiedMessageOnly;
}
