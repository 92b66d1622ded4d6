/*
 * Stand-in for Google Maps' Projection: Web Mercator between map points and view pixels, with the
 * camera target at the centre of the view and 256 dp tiles (256 dp * 2^zoom for the whole world).
 */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final double worldSize;
    private final double centerX;
    private final double centerY;
    private final int width;
    private final int height;

    Projection(LatLng target, float zoom, float density, int width, int height) {
        this.worldSize = 256.0 * density * Math.pow(2, zoom);
        this.centerX = worldX(target);
        this.centerY = worldY(target);
        this.width = width;
        this.height = height;
    }

    private double worldX(LatLng p) {
        return (p.longitude + 180.0) / 360.0 * worldSize;
    }

    private double worldY(LatLng p) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, p.latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }

    public Point toScreenLocation(LatLng location) {
        double dx = worldX(location) - centerX;
        // The nearer copy of the world, so points across 180° stay next to the centre.
        dx -= Math.round(dx / worldSize) * worldSize;
        return new Point((int) Math.round(dx + width / 2.0),
                (int) Math.round(worldY(location) - centerY + height / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = centerX + point.x - width / 2.0;
        double y = centerY + point.y - height / 2.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize))));
        return new LatLng(lat, x / worldSize * 360.0 - 180.0);
    }

    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(new LatLngBounds(fromScreenLocation(new Point(0, height)),
                fromScreenLocation(new Point(width, 0))));
    }
}
