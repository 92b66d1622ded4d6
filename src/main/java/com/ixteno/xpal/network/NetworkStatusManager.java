/*
 * Answers two connectivity questions from ConnectivityManager. The first asks whether the active
 * network is connected, using the app's context. The second asks whether the active network
 * carries VPN transport, using the caller's context. Each answer is false when the service, the
 * network or its information is missing.
 */
package com.ixteno.xpal.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import com.ixteno.xpal.XpalApp;

/**
 * Network state checks.
 */
public class NetworkStatusManager {

    private static final NetworkStatusManager instance = new NetworkStatusManager();

    public static NetworkStatusManager getInstance() {
        return instance;
    }

    /**
     * True when the device has a connected network.
     */
    public boolean checkNetWork() {
        ConnectivityManager cm = (ConnectivityManager) XpalApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network, which counts as not
        // connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when the traffic goes through a VPN.
     */
    public static boolean isVPNActive(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        Network network = cm.getActiveNetwork();
        // With no active network, or no capabilities known for it, the answer is false.
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }
}
