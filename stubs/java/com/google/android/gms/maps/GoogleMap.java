/*
 * Stand-in for Google Maps' GoogleMap (no Play services, no map tiles here). It keeps the camera,
 * the markers, the info window and the listeners the app registers, and calls those listeners as
 * the real map does: camera move start (synchronously, with its reason) and camera idle (once,
 * posted, after the camera settles), map clicks and marker clicks from taps on its MapView.
 */
package com.google.android.gms.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap implements Marker.MarkerHost {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView mapView;
    private final Handler main = new Handler(Looper.getMainLooper());
    final List<Marker> markers = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2f;
    private float maxZoom = 21f;
    private boolean idlePending;
    Marker infoMarker;
    View infoView;
    private OnCameraIdleListener idleListener;
    private OnCameraMoveStartedListener moveStartedListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public Projection getProjection() {
        return new Projection(target, zoom, mapView.getResources().getDisplayMetrics().density,
                mapView.getWidth(), mapView.getHeight());
    }

    public void moveCamera(CameraUpdate update) {
        moveTo(update.target, update.zoom, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    public void setMaxZoomPreference(float maxZoomPreference) {
        maxZoom = maxZoomPreference;
        zoom = Math.min(zoom, maxZoom);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    void moveTo(LatLng newTarget, float newZoom, int reason) {
        target = newTarget;
        zoom = Math.max(2f, Math.min(maxZoom, newZoom));
        if (moveStartedListener != null) {
            moveStartedListener.onCameraMoveStarted(reason);
        }
        mapView.invalidate();
        scheduleIdle();
    }

    /** The camera settled: one idle call, posted, however many moves came before it. */
    void scheduleIdle() {
        if (idlePending) {
            return;
        }
        idlePending = true;
        main.post(() -> {
            idlePending = false;
            if (idleListener != null) {
                idleListener.onCameraIdle();
            }
        });
    }

    /** A drag on the view: the map follows the finger. */
    void panBy(float dx, float dy, boolean first) {
        Projection projection = getProjection();
        target = projection.fromScreenLocation(new Point(Math.round(mapView.getWidth() / 2f - dx),
                Math.round(mapView.getHeight() / 2f - dy)));
        if (first && moveStartedListener != null) {
            moveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
        }
        mapView.invalidate();
    }

    /** A tap: the top marker under it is clicked, else the map is. */
    void tap(float x, float y) {
        Marker hit = mapView.markerAt(x, y);
        if (hit != null) {
            if (markerClickListener == null || !markerClickListener.onMarkerClick(hit)) {
                // The default: centre on the marker and show its info window.
                showInfoWindow(hit, true);
                moveTo(hit.getPosition(), zoom, OnCameraMoveStartedListener.REASON_API_ANIMATION);
            }
            return;
        }
        showInfoWindow(infoMarker, false);
        if (mapClickListener != null) {
            mapClickListener.onMapClick(getProjection().fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    @Override
    public void removeMarker(Marker marker) {
        markers.remove(marker);
        showInfoWindow(marker, false);
        mapView.invalidate();
    }

    /** One info window at a time, drawn from the adapter's view (taken when it is shown). */
    @Override
    public void showInfoWindow(Marker marker, boolean show) {
        if (marker == null || (!show && marker != infoMarker) || (show && !markers.contains(marker))) {
            return;
        }
        infoMarker = show ? marker : null;
        infoView = null;
        if (show && infoWindowAdapter != null) {
            infoView = infoWindowAdapter.getInfoWindow(marker);
            if (infoView == null) {
                infoView = infoWindowAdapter.getInfoContents(marker);
            }
        }
        mapView.invalidate();
    }

    @Override
    public boolean isInfoWindowShown(Marker marker) {
        return marker != null && marker == infoMarker;
    }

    @Override
    public void invalidateMap() {
        mapView.invalidate();
    }
}
