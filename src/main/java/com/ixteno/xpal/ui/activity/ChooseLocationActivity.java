/*
 * Lets the user pick a point on a Google map and sends it back to the caller. The map loads
 * asynchronously. onMapReady stores it, tries to center on the device location and registers a
 * camera-idle listener. Whenever the camera stops, its center becomes the selection, gets a pin,
 * and is reverse-geocoded by GetAddressTask into a place name and address. The send button packs
 * those values into the result intent. Tapping the backdrop, pressing back or dragging the grip
 * closes the screen without setting a result. currentLocation and addMarker use mGoogleMap, which
 * is assigned only in onMapReady.
 */
package com.ixteno.xpal.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.ixteno.xpal.R;
import com.ixteno.xpal.databinding.ActivityChooseLocationBinding;
import com.ixteno.xpal.location.LocalLocationManager;
import com.ixteno.xpal.task.GetAddressTask;
import com.ixteno.xpal.ui.widget.DragTouchListener;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.UiViewHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import pub.devrel.easypermissions.EasyPermissions;

public class ChooseLocationActivity extends BaseActivity implements OnMapReadyCallback {
    private GoogleMap mGoogleMap;
    /**
     * This is the zoom used when the camera jumps to the device location.
     */
    private static final float DEFAULT_ZOOM = 15f;
    /**
     * Only the selection pin is tracked, so each new selection replaces the previous pin. The
     * current-location marker is never removed.
     */
    private Marker lastMarker;
    /**
     * the position the user selected
     */
    private LatLng curSelectedLatlng;
    /**
     * These start empty so the result extras are never null, even before any geocoding result
     * arrives.
     */
    private String curSelectedLocName = "";
    private String curSelectedLocAddress = "";
    /**
     * Screen UI dependency
     */
    private ActivityChooseLocationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityChooseLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        UiViewHelper.setFullExcludeNavigationBar(this, R.id.main_frame);
        UiViewHelper.setStatusBarLightMode(this, true);

        initGripView();
        initMap();
        initEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dim backdrop appears 250 ms after resume. The binding check guards the delayed
        // callback, and onPause clears the backdrop to transparent.
        binding.mainFrame.postDelayed(() -> {
            if (binding != null) {
                binding.mainFrame.setBackgroundColor(getColor(R.color.black_overlay));
            }
        }, 250);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mainFrame.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onBackPressed() {
        finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }

    private void initEvents() {
        binding.mainFrame.setOnClickListener(v -> onBackPressed());
        binding.chooseLocMyLoc.setOnClickListener(v -> {
            checkLocationPermission();
        });
        // Latitude and longitude are sent only once a point exists. The name and address hold the
        // last finished geocode result, which can lag behind the newest pin while a task is still
        // running.
        binding.chooseLocSend.setOnClickListener(v -> {
            Intent intent = new Intent();
            if (curSelectedLatlng != null) {
                intent.putExtra("lx", curSelectedLatlng.latitude);
                intent.putExtra("ly", curSelectedLatlng.longitude);
            }
            intent.putExtra("labels", curSelectedLocName);
            intent.putExtra("address", curSelectedLocAddress);
            setResult(RESULT_OK, intent);
            onBackPressed();
        });
    }

    private void initGripView() {
        // The grip passes the menu view, a 100 dp distance converted to pixels and onBackPressed
        // to DragTouchListener, which decides when dragging closes the screen.
        binding.chooseLocGrip.setOnTouchListener(new DragTouchListener(Common.dip2px(100), binding.chooseLocMenu, this::onBackPressed));
    }

    private void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.choose_loc_map);
        // Without the fragment, onMapReady never runs, so no selection is ever made.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;

        // Centering on the user as soon as the map exists gives the first selection without any
        // user action.
        checkLocationPermission();

        // This listener fires after every camera move, including moveCamera in currentLocation, so
        // the selection always equals the map center.
        mGoogleMap.setOnCameraIdleListener(() -> {
            curSelectedLatlng = mGoogleMap.getCameraPosition().target;
            addMarker(curSelectedLatlng);
        });
    }

    /**
     * This marker is centered on the point and drawn at zIndex 0, below the selection pin at
     * zIndex 1. Each call adds a new marker without removing the old one.
     */
    private void addCurrentLocationMarker(final LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng).anchor(0.5f, 0.5f).zIndex(0);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_loc));
        mGoogleMap.addMarker(markerOptions);
    }

    /**
     * The previous pin is removed first, so at most one selection pin is visible. The address
     * lookup runs only when the map actually added the marker.
     */
    private void addMarker(final LatLng latLng) {
        if (lastMarker != null) {
            lastMarker.remove();
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng).zIndex(1);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_loc_map));
        Marker marker = mGoogleMap.addMarker(markerOptions);
        if (marker != null) {
            this.lastMarker = marker;
            new GetAddressTask(this, loc -> {
                curSelectedLocName = loc.name;
                curSelectedLocAddress = loc.address;
            }).execute(latLng);
        }
    }

    /**
     * With permission already granted, the camera centers right away. Otherwise a request is made
     * with code 6002.
     */
    private void checkLocationPermission() {
        String[] locationPermissions = new String[] { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION };
        if (EasyPermissions.hasPermissions(this, locationPermissions)) {
            currentLocation();
        } else {
            // When a rationale should be shown for both permissions, no request is made and
            // nothing happens.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) &&
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                return ;
            }
            EasyPermissions.requestPermissions(this, getString(R.string.need_record_priv), 6002, locationPermissions);
        }
    }

    /**
     * A null location, meaning no fix is known, leaves the camera and selection as they are.
     */
    private void currentLocation() {
        Location location = LocalLocationManager.getInstance().getLocation();
        if (location != null) {
            curSelectedLatlng = new LatLng(location.getLatitude(), location.getLongitude());
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(curSelectedLatlng, DEFAULT_ZOOM));
            addCurrentLocationMarker(curSelectedLatlng);
            addMarker(curSelectedLatlng);
        }
    }
}
