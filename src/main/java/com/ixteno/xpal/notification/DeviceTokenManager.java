package com.ixteno.xpal.notification;

import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.util.BusiLogic;

/**
 * Registers this device with the server for push notices after sign-in. The build has no push
 * provider, so the device id serves as the token.
 */
public class DeviceTokenManager {

    public static void sendToken() {
        BusiLogic.sendDeviceIDToServer(XpalApp.getDeviceUUIDFactory().getDeviceID());
    }
}
