/*
 * Reports whether the device maker string equals OnePlus, ignoring case.
 */
package com.ixteno.xpal.util;

import android.os.Build;

/**
 * Device maker checks.
 */
public class DeviceUtil {

    public static boolean isOnePlus() {
        return "OnePlus".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
