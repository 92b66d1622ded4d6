/*
 * Lets the user pick a point on a map and returns it to the calling screen as an activity result.
 * The starting point comes from the "lx"/"ly" extras, then from saved instance state, and
 * otherwise from the device's last known location. Map taps, history rows, search results and the
 * device location all go through moveMapCamera, which stores curSelectedLatlng and moves the
 * single selection marker. It then either starts a background reverse geocode or shows a name and
 * address the caller has already set. The chosen name and address live in shared fields that
 * renderSelectLocation shows, and the done button writes them into the result and into search
 * history.
 */
package com.ixteno.xpal.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.database.DatabaseService;
import com.ixteno.xpal.database.XpalDatabase;
import com.ixteno.xpal.database.entity.LocSearchHistory;
import com.ixteno.xpal.databinding.ActivityMapLocationBinding;
import com.ixteno.xpal.event.LocationSelectEvent;
import com.ixteno.xpal.location.LocalLocationManager;
import com.ixteno.xpal.ui.widget.AutoHeightEventLayout;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.UiViewHelper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MapLocationActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Used whenever currentZoom is still -1, so the first positioning always opens at zoom 16.
     */
    private static final float DEFAULT_ZOOM = 16f;
    /**
     * Bundle keys that onSaveInstanceState writes and onCreate reads, so the selected point
     * survives the activity being recreated.
     */
    private static final String KEY_LAT = "latitude";
    private static final String KEY_LONG = "longitude";

    private static final String TAG = "MapLocation";
    private ActivityMapLocationBinding binding;

    private GoogleMap mGoogleMap;
    private Marker lastMarker;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private PlacesClient mPlacesClient;
    private int mapMoveReason;
    /**
     * -1 means no zoom has been recorded yet. From the second camera idle on, it holds the map's
     * zoom, so later moveMapCamera calls keep the zoom the user chose.
     */
    private float currentZoom = -1;
    /**
     * Stays false until the first camera idle. That first idle comes from the initial positioning,
     * so its zoom is not stored in currentZoom.
     */
    private boolean isMapReady = false;
    private LatLng curSelectedLatlng;
    private String curSelectedLocName;
    private String curSelectedLocAddress;
    /**
     * Set only after the camera has been centered on the device location, and cleared whenever a
     * camera move starts. While it is true, the done button returns the "nearby" string instead of
     * the address.
     */
    private boolean isMyCurrentLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UiViewHelper.setFullExcludeNavigationBar(this, R.id.main_frame);
        UiViewHelper.setStatusBarLightMode(this, true);
        // Both coordinates arrive as float extras. A value of 0 for either one counts as absent:
        // with lx=12.5 and ly=0 the extras are ignored and saved state is tried instead.
        float lx = getIntent().getFloatExtra("lx", 0f);
        float ly = getIntent().getFloatExtra("ly", 0f);
        if (lx != 0 && ly != 0) {
            curSelectedLatlng = new LatLng(lx, ly);
        } else if (savedInstanceState != null && savedInstanceState.containsKey(KEY_LAT)) {
            curSelectedLatlng = new LatLng(savedInstanceState.getDouble(KEY_LAT), savedInstanceState.getDouble(KEY_LONG));
        }
        // Everything below depends on binding already being set. initPlaces creates
        // fusedLocationProviderClient, which onMapReady may need later through currentLocation.
        initClearButton();
        initPlaces();
        initMap();
        initHistoryView();
        initSearchInput();
        initSearchResultView();
        initAutoHeightEvent();
        initEvents();
        loadSearchHistory();
    }

    @Override
    public void onBackPressed() {
        finish();
        // The fade-out transition is set after finish() so that it applies to this activity's
        // exit.
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves nothing until the map exists and a point is selected, so a restore then finds no
        // KEY_LAT and falls back to the device location.
        if (mGoogleMap != null && curSelectedLatlng != null) {
            outState.putDouble(KEY_LAT, curSelectedLatlng.latitude);
            outState.putDouble(KEY_LONG, curSelectedLatlng.longitude);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handing the result to EasyPermissions lets it call the @AfterPermissionGranted(6002)
        // method, currentLocation, once the request is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // A point preset in onCreate takes priority over the device location.
        if (curSelectedLatlng != null) {
            moveMapCamera(curSelectedLatlng);
        } else {
            onCurrentLocation();
        }
        // A tap selects the tapped point and reverse geocodes it through the one-argument
        // overload.
        mGoogleMap.setOnMapClickListener(this::moveMapCamera);
        // Any camera move, by the user or by code, drops the current-location state, switches the
        // button icon back and hides the keyboard.
        mGoogleMap.setOnCameraMoveStartedListener(reason -> {
            mapMoveReason = reason;
            isMyCurrentLocation = false;
            binding.mapLocCurLoc.setImageResource(R.drawable.btn_loc_sk);
            UiViewHelper.hideSoftKeyboard(this);
        });
        mGoogleMap.setOnCameraIdleListener(() -> {
            if (!isMapReady) {
                isMapReady = true;
            } else {
                // Zoom is read only after the first idle, so the initial DEFAULT_ZOOM positioning
                // is not treated as a user choice.
                currentZoom = googleMap.getCameraPosition().zoom;
            }
            mapMoveReason = 0;
        });
    }

    private void onCurrentLocation() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // With both permissions granted, the location is fetched at once.
        if (EasyPermissions.hasPermissions(this, perms)) {
            currentLocation();
            return;
        }
        // When a rationale is due for both permissions, the method returns without asking, so the
        // tap does nothing.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return;
        }
        // Request code 6002 ties the grant back to currentLocation through
        // @AfterPermissionGranted.
        EasyPermissions.requestPermissions(this, getString(R.string.square_no_data_location_tip),
                6002, perms);
    }

    private void initEvents() {
        binding.mapLocBack.setOnClickListener(view -> onBackPressed());
        binding.mapLocDone.setOnClickListener(view -> {
            // History is stored before the result is built, and only complete selections are
            // stored.
            storeSearchResult();
            Intent intent = new Intent();
            if (curSelectedLatlng != null) {
                // Coordinates are narrowed to float so they match the float "lx"/"ly" extras that
                // onCreate reads.
                intent.putExtra("lx", (float) curSelectedLatlng.latitude);
                intent.putExtra("ly", (float) curSelectedLatlng.longitude);
            }
            intent.putExtra("address", isMyCurrentLocation ? getString(R.string.nearby) : curSelectedLocAddress);
            setResult(RESULT_OK, intent);
            onBackPressed();
        });
        binding.mapLocClear.setOnClickListener(view -> {
            // Clearing removes the marker and blanks every selected value. renderSelectLocation
            // then shows the unknown name and the unknown-address text, because the point is null.
            if (lastMarker != null) {
                lastMarker.remove();
            }
            curSelectedLatlng = null;
            curSelectedLocName = curSelectedLocAddress = "";
            renderSelectLocation();
        });
        binding.mapLocCurLoc.setOnClickListener(view -> onCurrentLocation());
        // The search results list is visible only while the search field has focus.
        binding.mapLocSearch.setOnFocusChangeListener((view, b) -> binding.mapLocSearchResult.setVisibility(b ? View.VISIBLE : View.GONE));
    }

    /**
     * Runs directly when permission is already held, and through EasyPermissions after request
     * 6002 is granted. getLastLocation can yield null when there is no recent fix, and then
     * nothing changes. The device marker is added separately and never stored in lastMarker, so
     * later selections leave it on the map.
     */
    @SuppressLint("MissingPermission")
    @AfterPermissionGranted(6002)
    private void currentLocation() {
        try {
            Task<Location> locationResult = fusedLocationProviderClient.getLastLocation();
            locationResult.addOnCompleteListener(this, task -> {
                if (task.isSuccessful()) {
                    // Set the map's camera position to the current location of the device.
                    Location lastKnownLocation = task.getResult();
                    if (lastKnownLocation != null && mGoogleMap != null) {
                        mGoogleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(lastKnownLocation.getLatitude(),
                                        lastKnownLocation.getLongitude()))
                                .anchor(0.5f, 0.5f)
                                .zIndex(0)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_loc)));
                        // The flag and icon are set after the camera move, which places the
                        // selection marker and starts the address lookup for the device point.
                        moveMapCamera(lastKnownLocation);
                        isMyCurrentLocation = true;
                        binding.mapLocCurLoc.setImageResource(R.drawable.btn_loc);
                    }
                } else {
                    Log.d(TAG, "Current location is null.");
                    Log.e(TAG, "Exception: %s", task.getException());
                }
            });
        } catch (SecurityException e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    private void initClearButton() {
        // The clear button is shown only when the caller passes "clear" as true.
        if (getIntent().getBooleanExtra("clear", false)) {
            binding.mapLocClear.setVisibility(View.VISIBLE);
        }
    }

    private void initPlaces() {
        // Places must be initialized with the key before a client is created; the client is used
        // later by searchLocationByKey.
        Places.initialize(getApplicationContext(), getString(R.string.google_maps_key));
        mPlacesClient = Places.createClient(this);
        fusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(this);
    }

    private void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_loc_map);
        // The map loads asynchronously, and onMapReady runs once it is available.
        mapFragment.getMapAsync(this);
    }

    private void moveMapCamera(Location location) {
        moveMapCamera(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    /**
     * Callers without a known name or address use this overload, so the address is looked up.
     */
    private void moveMapCamera(LatLng latLng) {
        moveMapCamera(latLng, true);
    }

    /**
     * The point is stored even before the map exists, so onMapReady can later center on it. For
     * example, with currentZoom at -1 the camera uses 16; after the user zooms to 12 and the
     * camera goes idle, later moves use 12. With isLoadLocInfo true, the old name and address are
     * blanked and GetAddressTask fills them in asynchronously. With false, the caller has already
     * set curSelectedLocName and curSelectedLocAddress, and they are shown at once.
     */
    private void moveMapCamera(LatLng latLng, boolean isLoadLocInfo) {
        curSelectedLatlng = latLng;
        if (mGoogleMap == null) {
            return;
        }
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, currentZoom == -1 ? DEFAULT_ZOOM : currentZoom));
        // Only one selection marker is kept: the previous one is removed before the new one is
        // added.
        if (lastMarker != null) {
            lastMarker.remove();
        }
        Marker marker = mGoogleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_loc_map)));
        if (marker != null) {
            if (isLoadLocInfo) {
                resetSelectedValues();
                new GetAddressTask(this).execute(latLng);
            } else {
                if (!Common.empty(curSelectedLocName)) {
                    marker.setTitle(curSelectedLocName);
                    marker.setSnippet(curSelectedLocAddress);
                    marker.showInfoWindow();
                }
                renderSelectLocation();
            }
            lastMarker = marker;
        }
    }

    /**
     * Called from GetAddressTask on the UI thread. It updates the fields and the marker's info
     * window. If binding is null, it posts a LocationSelectEvent with the point and address
     * instead of updating views.
     */
    public void renderSelectLocation(String locationName, String locationAddress) {
        curSelectedLocName = locationName;
        curSelectedLocAddress = locationAddress;
        if (lastMarker != null) {
            lastMarker.setTitle(curSelectedLocName);
            lastMarker.setSnippet(curSelectedLocAddress);
            lastMarker.showInfoWindow();
        }
        if (binding != null) {
            renderSelectLocation();
        } else {
            EventBus.getDefault().post(new LocationSelectEvent(curSelectedLatlng, curSelectedLocAddress));
        }
    }

    /**
     * Fallbacks: an empty name shows the unknown string. An empty address shows the coordinates if
     * there is a point, for example "[1.5,103.8]", and the unknown-address string otherwise.
     */
    private void renderSelectLocation() {
        binding.mapLocSelectedName.setText(Common.empty(curSelectedLocName) ? getString(R.string.unknown) : curSelectedLocName);
        binding.mapLocSelectedAddress.setText(Common.empty(curSelectedLocAddress) ? (Common.empty(curSelectedLatlng) ? getString(R.string.unknown_address) : "[" + curSelectedLatlng.latitude + "," + curSelectedLatlng.longitude + "]") : curSelectedLocAddress);
    }

    private void resetSelectedValues() {
        curSelectedLocName = curSelectedLocAddress = "";
    }

    private void storeSearchResult() {
        // Only saves when the point, name and address are all present. The timestamp is the
        // current time in milliseconds.
        if (curSelectedLatlng == null || Common.empty(curSelectedLocName) || Common.empty(curSelectedLocAddress)) {
            return;
        }
        DatabaseService.getInstance().saveLocationSearchHistory(new LocSearchHistory(curSelectedLocName, curSelectedLocAddress,
                curSelectedLatlng.latitude, curSelectedLatlng.longitude, System.currentTimeMillis()));
    }

    /**
     * Holds the activity weakly, so a pending lookup does not keep a finished activity alive. The
     * local lookup runs on a worker thread and only the first LatLng is used. The result is posted
     * to the UI thread, and it is dropped if the activity has already been collected.
     */
    private static class GetAddressTask extends AsyncTask<LatLng, Void, Void> {
        WeakReference<MapLocationActivity> activityRef;

        GetAddressTask(MapLocationActivity context) {
            activityRef = new WeakReference<>(context);
        }

        @Override
        protected Void doInBackground(LatLng... latLngs) {
            final List<Address> address = LocalLocationManager.getInstance().getAddress(latLngs[0].latitude, latLngs[0].longitude);
            MapLocationActivity activity = activityRef.get();
            if (activity == null) {
                return null;
            }
            activity.runOnUiThread(() -> {
                // Only the first local Address is used. When the local lookup returns nothing, the
                // remote reverse geocode response is tried.
                if (!Common.empty(address)) {
                    activity.renderSelectLocation(
                            activity.getAddressName(address.get(0)),
                            activity.getAddressArea(address.get(0)));
                } else {
                    // Fall back to the remote reverse geocoding result
                    LocalLocationManager.getInstance().parseAddress(activity, latLngs[0].latitude, latLngs[0].longitude, response -> {
                        String locName;
                        String addressText;
                        // Three response shapes are handled. Structured "addresstype" plus
                        // "address" is formatted through Common. A plain "name" with
                        // "display_name" is used as given. Anything else shows the unknown-address
                        // name with the coordinates, written as "[1.5, 103.8]" with a space.
                        if (response.has("addresstype") && response.has("address")) {
                            String addressType = response.optString("addresstype");
                            JSONObject addressObj = response.optJSONObject("address");
                            locName = Common.getAddressName(addressObj, addressType);
                            addressText = Common.formatAddress(addressObj);
                        } else if (response.has("name") && response.has("display_name")) {
                            locName = response.optString("name");
                            addressText = response.optString("display_name");
                        } else {
                            locName = activity.getString(R.string.unknown_address);
                            addressText = "[" + latLngs[0].latitude + ", " + latLngs[0].longitude + "]";
                        }
                        activity.renderSelectLocation(locName, addressText);
                    });
                }
            });
            return null;
        }
    }

    /**
     * Returns the first non-null value among thoroughfare, locality, admin area and country name,
     * so it returns null when all four are null.
     */
    private String getAddressName(Address address) {
        return address.getThoroughfare() == null ? (address.getLocality() == null ? (address.getAdminArea() == null ? address.getCountryName() : address.getAdminArea()) : address.getLocality()) : address.getThoroughfare();
    }

    /**
     * Joins the non-empty locality, admin area and country with ", ". For example, no locality, an
     * admin area "Region" and a country "Country" give "Region, Country". It returns "" when all
     * three are empty.
     */
    private String getAddressArea(Address address) {
        StringBuilder addressText = new StringBuilder();
        if (!Common.empty(address.getLocality())) {
            addressText.append(address.getLocality());
        }
        if (!Common.empty(address.getAdminArea())) {
            if (!Common.empty(addressText.toString())) {
                addressText.append(", ");
            }
            addressText.append(address.getAdminArea());
        }
        if (!Common.empty(address.getCountryName())) {
            if (!Common.empty(addressText.toString())) {
                addressText.append(", ");
            }
            addressText.append(address.getCountryName());
        }
        return addressText.toString();
    }

    private void initHistoryView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.mapLocHistory.setLayoutManager(layoutManager);
    }

    private void initSearchInput() {
        binding.mapLocSearch.setOnEditorActionListener((v, i, event) -> {
            // IME_ACTION_SEARCH arrives with a null event. IME_NULL comes from a hardware Enter,
            // which is acted on only at key-up, so one press runs one search. The listener returns
            // true for every action, consuming it.
            if (i == EditorInfo.IME_NULL || i == EditorInfo.IME_ACTION_SEARCH) {
                if (event == null || (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {
                    searchLocationByKey(binding.mapLocSearch.getText().toString().trim());
                }
            }
            return true;
        });
    }

    private boolean isNewRegister() {
        long regTime = UserInfoHolder.getInstance().getRegTime();
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        long curTime = cal.getTimeInMillis();
        long timeDiff = curTime - regTime;
        return timeDiff > 0 && timeDiff < (60 * 60 * 1000);
    }

    private void searchLocationByKey(String query) {
        // Each search starts a new session token and asks only for address-type predictions.
        AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();
        FindAutocompletePredictionsRequest.Builder requestBuilder = FindAutocompletePredictionsRequest.builder()
                .setTypesFilter(Arrays.asList("address"))
                .setSessionToken(token)
                .setQuery(query);
        if (curSelectedLatlng != null) {
            // With a point selected, results are biased to a box 10 degrees each way around it.
            // For example, (40, 20) gives corners (30, 10) and (50, 30). The point is also used as
            // the origin.
            requestBuilder.setLocationBias(RectangularBounds.newInstance(new LatLng(curSelectedLatlng.latitude - 10, curSelectedLatlng.longitude - 10),
                    new LatLng(curSelectedLatlng.latitude + 10, curSelectedLatlng.longitude + 10)))
                    .setOrigin(curSelectedLatlng);
        }

        FindAutocompletePredictionsRequest request = requestBuilder.build();

        mPlacesClient.findAutocompletePredictions(request).addOnSuccessListener(
                (response) -> {
                    // Each response replaces the results adapter; the check skips the update when
                    // binding is null.
                    if (binding != null) {
                        LocSearchAdapter adapter = new LocSearchAdapter(this, mPlacesClient, response.getAutocompletePredictions());
                        Log.i(TAG, "Get location search result: " + response.getAutocompletePredictions().size());
                        adapter.setPlaceSelectedListener((latLng, locationName, address) -> {
                            // The name and address are set before moveMapCamera(latLng, false), so
                            // they are shown instead of being reverse geocoded. Clearing focus
                            // hides the results list through the focus listener.
                            curSelectedLocName = locationName;
                            curSelectedLocAddress = address;
                            moveMapCamera(latLng, false);
                            binding.mapLocSearch.clearFocus();
                        });
                        binding.mapLocSearchResult.setAdapter(adapter);
                    }
                });
    }

    private void initSearchResultView() {
        binding.mapLocSearchResult.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initAutoHeightEvent() {
        binding.mainFrame.setListener(new AutoHeightEventLayout.OnSoftPopListener() {
            @Override
            public void onSoftPop(int keyboardHeight) {
                // Lifts the bottom panel by the keyboard height, capped at 230dp. For example, a
                // 900px keyboard on a density-3 screen gives a cap of 690px, so the translation is
                // -690.
                binding.bottomFrame.setTranslationY(-Math.min(keyboardHeight, Common.dip2px(230)));
            }

            @Override
            public void onSoftClose() {
                binding.bottomFrame.setTranslationY(0);
                // Dropping focus also hides the search results list.
                binding.mapLocSearch.clearFocus();
            }
        });
    }

    private void loadSearchHistory() {
        LiveData<List<LocSearchHistory>> historyLiveData = XpalDatabase.getInstance().getLocationDao().getLocationSearchHistory();
        // The observer is bound to this activity's lifecycle. Each new history list rebuilds the
        // adapter, and the title is hidden when the list is empty.
        historyLiveData.observe(this, historyList -> {
            binding.mapLocHistoryTitle.setVisibility(historyList.isEmpty() ? View.GONE : View.VISIBLE);
            // Choosing a history entry reverse geocodes its point again rather than reusing the
            // stored name and address.
            LocItemAdapter historyAdapter = new LocItemAdapter(this, historyList, lg -> moveMapCamera(lg));
            binding.mapLocHistory.setAdapter(historyAdapter);
        });
    }

    /**
     * Callback from a history row, carrying the stored coordinates.
     */
    private interface HistorySelectListener {
        void onHistorySelected(LatLng latLng);
    }

    /**
     * The history and search adapters share this holder and the same row layout.
     */
    private static class LocItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView addressView;

        public LocItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.loc_name);
            addressView = itemView.findViewById(R.id.loc_address);
        }
    }

    /**
     * Keeps the list passed in as it is. A click rebuilds the point from the entry's stored
     * latitude and longitude.
     */
    private static class LocItemAdapter extends RecyclerView.Adapter<LocItemViewHolder> {
        Context mContext;
        HistorySelectListener listener;
        List<LocSearchHistory> dataList;

        LocItemAdapter(Context context, List<LocSearchHistory> historyList, HistorySelectListener listener) {
            mContext = context;
            this.dataList = historyList;
            this.listener = listener;
        }

        @NonNull
        @Override
        public LocItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new LocItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_loc_his_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LocItemViewHolder locItemViewHolder, int i) {
            LocSearchHistory history = dataList.get(i);
            locItemViewHolder.titleView.setText(history.locName);
            locItemViewHolder.addressView.setText(history.address);
            locItemViewHolder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onHistorySelected(new LatLng(history.latitude, history.longitude));
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

    private interface PlaceSelectedListener {
        void onPlaceSelected(LatLng latLng, String locationName, String address);
    }

    /**
     * Predictions carry no coordinates, so a click fetches the place with the ID, NAME and LAT_LNG
     * fields to get its LatLng. The listener then receives the prediction's primary and secondary
     * text, not the fetched name.
     */
    private static class LocSearchAdapter extends RecyclerView.Adapter<LocItemViewHolder> {
        Context mContext;
        PlaceSelectedListener listener;
        PlacesClient placesClient;
        List<AutocompletePrediction> predictionList;

        LocSearchAdapter(Context context, PlacesClient placesClient, List<AutocompletePrediction> predictionList) {
            mContext = context;
            this.placesClient = placesClient;
            this.predictionList = predictionList;
        }

        void setPlaceSelectedListener(PlaceSelectedListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public LocItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new LocItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_loc_his_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LocItemViewHolder locItemViewHolder, int i) {
            final AutocompletePrediction prediction = predictionList.get(i);
            // Passing null as the style gives the text without highlight spans.
            locItemViewHolder.titleView.setText(prediction.getPrimaryText(null));
            locItemViewHolder.addressView.setText(prediction.getSecondaryText(null));
            locItemViewHolder.itemView.setOnClickListener(view -> {
                List predicted = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);
                FetchPlaceRequest request = FetchPlaceRequest.newInstance(prediction.getPlaceId(), predicted);
                placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
                    Place place = response.getPlace();
                    if (listener != null) {
                        listener.onPlaceSelected(place.getLatLng(), prediction.getPrimaryText(null).toString(), prediction.getSecondaryText(null).toString());
                    }
                });
            });
        }

        @Override
        public int getItemCount() {
            return predictionList.size();
        }
    }

    private static class LocSearchAdapter2 extends RecyclerView.Adapter<LocItemViewHolder> {
        Context mContext;
        PlaceSelectedListener listener;
        List<Address> addressList;

        LocSearchAdapter2(Context context, List<Address> addressList) {
            mContext = context;
            this.addressList = addressList;
        }

        void setPlaceSelectedListener(PlaceSelectedListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public LocItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new LocItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_loc_his_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LocItemViewHolder locItemViewHolder, int i) {
            final Address address = addressList.get(i);
            String addressName = ((MapLocationActivity) mContext).getAddressName(address);
            String addressArea = ((MapLocationActivity) mContext).getAddressArea(address);
            locItemViewHolder.titleView.setText(addressName);
            locItemViewHolder.addressView.setText(addressArea);
            locItemViewHolder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onPlaceSelected(new LatLng(address.getLatitude(), address.getLongitude()), addressName, addressArea);
                }
            });
        }

        @Override
        public int getItemCount() {
            return addressList.size();
        }
    }
}
