/*
 * Turns a coordinate into a Loc with a short name and a longer area line, and delivers it to a
 * listener on the activity's UI thread. The platform geocoder is tried first in the background. If
 * it returns nothing, the location manager's parseAddress callback supplies a JSON object, and the
 * keys present in it choose one of three ways to build the name and area. The activity is held
 * weakly, and nothing is delivered if it is gone or no listener was given.
 */
package com.ixteno.xpal.task;

import android.app.Activity;
import android.location.Address;
import android.os.AsyncTask;

import com.ixteno.xpal.R;
import com.ixteno.xpal.bean.Loc;
import com.ixteno.xpal.location.LocalLocationManager;
import com.ixteno.xpal.util.Common;
import com.google.android.gms.maps.model.LatLng;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

public class GetAddressTask extends AsyncTask<LatLng, Void, Void> {

    /**
     * A weak reference lets the activity be collected while the lookup runs.
     */
    private WeakReference<Activity> activityRef;
    private OnFinishListener listener;

    public GetAddressTask(Activity activity, OnFinishListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(LatLng... latLngs) {
        LatLng curLatLng = latLngs[0];

        List<Address> list = LocalLocationManager.getInstance().getAddress(
                curLatLng.latitude, curLatLng.longitude);

        // Checked after the blocking geocode call, so an activity destroyed during the lookup ends
        // the task without a callback.
        final Activity activity = activityRef.get();
        if (listener == null || activity == null) {
            return null;
        }

        if (!Common.empty(list)) {
            // doInBackground runs off the main thread, so delivery is posted to the UI thread.
            activity.runOnUiThread(() -> {
                Loc loc = new Loc(
                        curLatLng,
                        getAddressName(list.get(0)),
                        getAddressArea(list.get(0)));
                listener.onFinish(loc);
            });

            return null;
        }

        // Fallback for an empty geocoder result; the Loc arrives through this callback, not
        // through the task's return value.
        LocalLocationManager.getInstance().parseAddress(activity, curLatLng.latitude,
                curLatLng.longitude, json -> {
                    String name;
                    String area;

                    // Order of preference is address type with a structured address, then name
                    // with display name, and otherwise the localized unknown label with the raw
                    // coordinates, e.g. "[1.5, 2.25]".
                    if (json.has("addresstype") && json.has("address")) {
                        String type = json.optString("addresstype");
                        JSONObject addressJson = json.optJSONObject("address");
                        name = Common.getAddressName(addressJson, type);
                        area = Common.formatAddress(addressJson);
                    } else if (json.has("name") && json.has("display_name")) {
                        name = json.optString("name");
                        area = json.optString("display_name");
                    } else {
                        name = activity.getString(R.string.unknown_address);
                        area = "[" + latLngs[0].latitude + ", " + latLngs[0].longitude + "]";
                    }

                    activity.runOnUiThread(() -> {
                        listener.onFinish(new Loc(curLatLng, name, area));
                    });
                });

        return null;
    }

    private String getAddressName(Address address) {
        // Picks the most specific non-null field: street, then locality, then admin area, then
        // country name, which may itself be null.
        return address.getThoroughfare() == null ? address.getLocality() == null ?
                (address.getAdminArea() == null ? address.getCountryName() : address.getAdminArea()) :
                address.getLocality() :
                address.getThoroughfare();
    }

    private String getAddressArea(Address address) {
        // Joins locality, admin area and country with ", ", skipping empty parts; with only admin
        // area and country it gives "Ontario, Canada", and with none it gives "".
        StringBuilder result = new StringBuilder();

        if (!Common.empty(address.getLocality())) {
            result.append(address.getLocality());
        }

        if (!Common.empty(address.getAdminArea())) {
            // A separator is added only when something is already in the result, so there is never
            // a leading comma.
            if (!Common.empty(result.toString())) {
                result.append(", ");
            }

            result.append(address.getAdminArea());
        }

        if (!Common.empty(address.getCountryName())) {
            if (!Common.empty(result.toString())) {
                result.append(", ");
            }

            result.append(address.getCountryName());
        }

        return result.toString();
    }

    public interface OnFinishListener {
        void onFinish(Loc address);
    }

}
