package com.ixteno.xpal.bean;

import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.annotation.SharedStore;
import com.ixteno.xpal.util.Common;

import java.util.HashMap;

/**
 * Filter of the "liked you" list: people near the user only, or within a distance. A distance of
 * 100 means no limit.
 */
public class LinkFilter {
    @SharedStore(key = "isLocal", type = "boolean")
    public boolean isLocal;
    @SharedStore(key = "distance", type = "int")
    public int distance = 100;

    /**
     * Adds local=1 when set, and a distance limit of 1 to 99 as "distance" in km (converted from
     * miles unless the unit setting is "K"), as SearchFilter does.
     */
    public void fillRequestParams(HashMap<String, String> params) {
        if (isLocal) {
            params.put("local", "1");
        }
        if (distance > 0 && distance < 100) {
            boolean metric = "K".equals(UserInfoHolder.getInstance().getSettings().distanceUnit);
            params.put("distance", Integer.toString(metric ? distance : Common.mile2km(distance)));
        }
    }
}
