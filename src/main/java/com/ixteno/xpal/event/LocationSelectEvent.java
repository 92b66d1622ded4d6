package com.ixteno.xpal.event;

import com.google.android.gms.maps.model.LatLng;

/**
 * A place was picked on the map.
 */
public class LocationSelectEvent {
    public final LatLng latLng;
    public final String address;

    public LocationSelectEvent(LatLng latLng, String address) {
        this.latLng = latLng;
        this.address = address;
    }
}
