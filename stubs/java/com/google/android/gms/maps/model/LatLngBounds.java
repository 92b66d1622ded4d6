/* Stand-in for Google Maps' LatLngBounds: a south-west/north-east box, possibly across 180°. */
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * No check here, while Google Maps throws when the southwest latitude exceeds the northeast
     * one.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public boolean contains(LatLng point) {
        if (point.latitude < southwest.latitude || point.latitude > northeast.latitude) {
            return false;
        }
        double w = southwest.longitude;
        double e = northeast.longitude;
        return w <= e ? w <= point.longitude && point.longitude <= e
                : w <= point.longitude || point.longitude <= e;
    }
}
