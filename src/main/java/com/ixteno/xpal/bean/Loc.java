package com.ixteno.xpal.bean;

import com.google.android.gms.maps.model.LatLng;

/**
 * A resolved place: its point, a short name and the longer address.
 */
public class Loc {
    public LatLng latLng;
    public String name;
    public String address;

    public Loc(LatLng latLng, String name, String address) {
        this.latLng = latLng;
        this.name = name;
        this.address = address;
    }
}
