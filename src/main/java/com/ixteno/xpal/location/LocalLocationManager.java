package com.ixteno.xpal.location;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.ixteno.xpal.JsonCallBack;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.network.NetworkService;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The device location from Android's location providers, and address lookups for coordinates.
 */
public class LocalLocationManager {

    private static final String TAG = "LocalLocation";

    /**
     * Reverse geocoding service used when the device geocoder finds nothing; the system property
     * xpal.geocode points the app at another one.
     */
    private static final String REVERSE_GEOCODE_URL = System.getProperty("xpal.geocode",
            "https://nominatim.openstreetmap.org/reverse?format=jsonv2&lat=%s&lon=%s");

    private static final LocalLocationManager instance = new LocalLocationManager();

    private Location lastLocation;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            lastLocation = location;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public static LocalLocationManager getInstance() {
        return instance;
    }

    private LocationManager manager() {
        return (LocationManager) XpalApp.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The newest location known: from the updates asked for, else the providers' last known
     * fix. Null without a fix or without location permission.
     */
    public Location getLocation() {
        Location best = lastLocation;
        try {
            LocationManager manager = manager();
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            Log.w(TAG, "No location permission");
        }
        return best;
    }

    public void registerLocationUpdate() {
        try {
            LocationManager manager = manager();
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, 60 * 1000, 100, listener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            Log.w(TAG, "No location permission");
        }
    }

    public void unregisterLocationUpdate() {
        manager().removeUpdates(listener);
    }

    /**
     * Addresses from the device geocoder, or null when it fails. Blocks, so not for the main
     * thread.
     */
    public List<Address> getAddress(double latitude, double longitude) {
        return getAddress(new LatLng(latitude, longitude), Locale.getDefault());
    }

    public List<Address> getAddress(LatLng latLng, Locale locale) {
        try {
            return new Geocoder(XpalApp.getContext(), locale).getFromLocation(latLng.latitude, latLng.longitude, 1);
        } catch (Exception e) {
            Log.w(TAG, "Geocoder failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Asks the reverse geocoding service for the place at the coordinate; callBack gets its JSON
     * on the activity's UI thread, or the error JSON when the request fails.
     */
    public void parseAddress(Activity activity, double latitude, double longitude, JsonCallBack callBack) {
        String url = String.format(Locale.US, REVERSE_GEOCODE_URL, latitude, longitude);
        NetworkService.getInstance().sendGetRequest(activity, url, new NetworkService.OnResponseCallBack() {
            @Override
            public void onSuccess(JSONObject resultJson) {
                callBack.process(resultJson);
            }

            @Override
            public void onFail(JSONObject errorJson) {
                callBack.process(errorJson);
            }
        });
    }
}
