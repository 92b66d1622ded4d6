/*
 * Stand-in for Google Maps' Marker: a point the map draws with its icon, with title, snippet, tag
 * and an info window. The map it belongs to (MarkerHost) draws it and shows its info window.
 */
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class Marker {

    /** The map side a marker talks to (implemented by GoogleMap). */
    public interface MarkerHost {
        void removeMarker(Marker marker);

        void showInfoWindow(Marker marker, boolean show);

        boolean isInfoWindowShown(Marker marker);

        void invalidateMap();
    }

    private final MarkerHost host;
    private final LatLng position;
    private final BitmapDescriptor icon;
    public final float anchorU;
    public final float anchorV;
    public final float zIndex;
    private String title;
    private String snippet;
    private Object tag;
    private Drawable drawable;

    public Marker(MarkerHost host, MarkerOptions options) {
        this.host = host;
        this.position = options.position;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.zIndex = options.zIndex;
    }

    public LatLng getPosition() {
        return position;
    }

    /** The icon to draw, or null for the default pin. */
    public Drawable getIcon(Context context) {
        if (drawable == null && icon != null) {
            drawable = icon.toDrawable(context);
        }
        return drawable;
    }

    public void remove() {
        host.removeMarker(this);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        host.invalidateMap();
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
        host.invalidateMap();
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void showInfoWindow() {
        host.showInfoWindow(this, true);
    }

    public void hideInfoWindow() {
        host.showInfoWindow(this, false);
    }

    public boolean isInfoWindowShown() {
        return host.isInfoWindowShown(this);
    }
}
