/*
 * Shows a map centered on coordinates passed in the intent, with a pin there. It adds a second
 * marker at the device's current location when location permissions are already granted. Back or
 * the close button exits with a fade-out.
 */
package com.ixteno.xpal.ui.activity;

import android.Manifest;
import android.location.Location;
import android.os.Bundle;

import com.ixteno.xpal.R;
import com.ixteno.xpal.location.LocalLocationManager;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.UiViewHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import pub.devrel.easypermissions.EasyPermissions;

public class LocationViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_view);
        UiViewHelper.setFullExcludeNavigationBar(this, R.id.loc_root);
        UiViewHelper.setStatusBarLightMode(this, true);

        // lx is used as latitude and ly as longitude; either one defaults to 0 when missing.
        double lx = getIntent().getDoubleExtra("lx", 0);
        double ly = getIntent().getDoubleExtra("ly", 0);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_view);
        if (mapFragment != null) {
            // Markers are added only inside this callback, once the map is ready; if the map
            // fragment is absent, nothing is drawn.
            mapFragment.getMapAsync(gm -> {
                LatLng pin = new LatLng(lx, ly);
                // Zoom level 15 shows the pin at roughly street scale.
                gm.moveCamera(CameraUpdateFactory.newLatLngZoom(pin, 15));
                gm.addMarker(new MarkerOptions().position(pin)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_loc_map)));

                checkLocationPermission(gm);
            });
        }

        findViewById(R.id.map_close).setOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }

    /**
     * hasPermissions needs both fine and coarse location granted; nothing is requested here, so
     * without them only the passed pin appears.
     */
    private void checkLocationPermission(GoogleMap gm) {
        // 是否有访问位置的权限。
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            //获取经纬度
            currentLocation(gm);
        }
    }

    private void currentLocation(GoogleMap gm) {
        // Uses whatever location the shared manager currently holds; null leaves only the passed
        // pin on the map.
        Location currentLocation = LocalLocationManager.getInstance().getLocation();
        if (currentLocation != null) {
            LatLng pin = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            gm.addMarker(new MarkerOptions().position(pin).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_loc)));
        }
    }
}
