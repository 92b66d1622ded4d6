/*
 * Lets the user edit a copy of a stored search filter (distance, age range, gender, orientation,
 * online, verified) and pick a location on a Google map, then saves that copy back when Done is
 * pressed. A location can come from a map tap, the device's current location, a Places
 * autocomplete result, or a search history kept in shared preferences. Every handler mutates the
 * shared newFilter copy and the selection fields, and renderClearButton recounts the non-default
 * settings afterwards. onCreate reads the intent extras and clones the filter before any init step
 * runs; onMapReady arrives later and applies any stored coordinates. Non-VIP users are sent to the
 * VIP purchase screen instead of committing paid options.
 */
package com.ixteno.xpal.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.bean.SearchFilter;
import com.ixteno.xpal.database.entity.LocSearchHistory;
import com.ixteno.xpal.databinding.ActivityMapFilterBinding;
import com.ixteno.xpal.location.LocalLocationManager;
import com.ixteno.xpal.task.GetAddressTask;
import com.ixteno.xpal.ui.widget.AutoHeightEventLayout;
import com.ixteno.xpal.ui.widget.CircularProgressDrawable;
import com.ixteno.xpal.ui.widget.DoubleSeekBar;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.SharedPreferenceUtils;
import com.ixteno.xpal.util.UiViewHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements OnMapReadyCallback so that initMap can pass this activity to getMapAsync; onMapReady
 * then runs once the map fragment has a map.
 */
public class MapSearchFilterActivity extends BaseActivity implements OnMapReadyCallback {

    private static final String TAG = "MapFilter";
    /**
     * Separates whole history entries in the stored string. It has no regex metacharacters, so
     * String.split treats it literally.
     */
    private static final String LSH_NODE_DIV = "<-!->";
    /**
     * Separates the four fields of one history entry when writing. LSH_DIV_S is the escaped form
     * used for reading, because String.split takes a regex and an unescaped "|" means alternation.
     */
    private static final String LSH_DIV = "|||";
    private static final String LSH_DIV_S = "\\|\\|\\|";
    /**
     * Used until the camera-idle listener records a zoom the user chose.
     */
    private static final float DEFAULT_ZOOM = 16.0f;
    private static final int MAX_RESULT_COUNT = 10;
    private ActivityMapFilterBinding binding;
    private SearchFilter newFilter;
    private String filterType;
    private int subType;
    private boolean isMyCurLoc;
    /**
     * True for the match filter, or when the option extra is 1. In that mode "no location" is not
     * offered: clearing or a non-VIP Done falls back to the current device location.
     */
    private boolean isNeedLoc = true;
    /**
     * -1 means no zoom has been recorded yet, so moveMapCamera uses DEFAULT_ZOOM.
     */
    private float curZoom = -1;
    private GoogleMap mGoogleMap;
    private PlacesClient mPlacesClient;
    /**
     * Marker for the chosen point (zIndex 1). It is kept so it can be removed before a new one is
     * added, leaving at most one on the map.
     */
    private Marker lastMarker;
    /**
     * Marker for the device's own location (zIndex 0, drawn under the selection marker), replaced
     * the same way.
     */
    private Marker lastCurMarker;
    /**
     * Null means no location is selected; onDone then writes 0,0 into the filter, which onMapReady
     * reads as unset.
     */
    private LatLng curSelectedLatlng;
    private String curSelectedLocName;
    private String curSelectedLocAddress;
    private PlaceSearchAdapter placeSearchAdapter;
    /**
     * Lets the camera-idle listener skip the first idle event after the map is set up, so the
     * initial camera does not overwrite curZoom.
     */
    private boolean isMapReady = false;
    /**
     * Returns true for every touch, so the switch it is attached to never toggles itself. Only
     * ACTION_DOWN opens the VIP screen, which avoids opening it again on move or up events.
     */
    private final View.OnTouchListener vipTouchListener = (view, motionEvent) -> {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            openVip();
        }
        return true;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapFilterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UiViewHelper.setFullExcludeNavigationBar(this, R.id.main_page);
        UiViewHelper.setStatusBarLightMode(this, true);

        filterType = getIntent().getStringExtra("type");
        subType = getIntent().getIntExtra("option", 0);

        // Example: type "search_filter" with option 2 gives false, so the location may be cleared
        // entirely.
        isNeedLoc = "match_Filter".equals(filterType) || subType == 1;
        // Edits go to a clone, so leaving with Back discards them; the original is replaced only
        // in onDone through saveSearchFilter.
        newFilter = UserInfoHolder.getInstance().getSearchFilter(filterType).clone();

        // Every init step reads newFilter, filterType or subType, so they must run after the lines
        // above.
        initAutoHeightEvent();
        initPlaces();
        initMap();
        initSearchInput();
        initSearchResultView();
        initFilterViews();
        initEvents();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions so that the @AfterPermissionGranted(6002) method
        // runs when the request succeeds.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onBackPressed() {
        finish();
        // The fade transition is set after finish() so it applies to this closing activity. Done
        // also leaves through this method.
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // A stored location counts only when both coordinates are non-zero; a latitude of exactly
        // 0 with any longitude falls through to the other branches.
        if (newFilter.latitude != 0 && newFilter.longitude != 0) {
            curSelectedLatlng = new LatLng(newFilter.latitude, newFilter.longitude);
            isMyCurLoc = false;
            renderClearButton();
            binding.mapFilterCurLoc.setImageResource(newFilter.isCurrentLocation ? R.drawable.btn_loc : R.drawable.btn_loc_sk);
            // Always tries to place the device marker. It moves the camera and marks the current
            // location as selected only when the saved filter used the current location.
            checkLocationPermission(newFilter.isCurrentLocation);
            if (!newFilter.isCurrentLocation) {
                // A saved custom point is shown by moving there, which also starts a
                // reverse-geocode lookup for its marker title.
                moveMapCamera(curSelectedLatlng);
            }
        } else if (isNeedLoc){
            checkLocationPermission(true);
        } else {
            renderClearButton();
        }
        // A tap selects that point as a custom location and turns off current-location mode.
        mGoogleMap.setOnMapClickListener(lng -> {
            isMyCurLoc = false;
            moveMapCamera(lng);
            renderClearButton();
        });

        // Any camera movement, whatever its reason code, switches the locate button back to its
        // unselected icon and closes the keyboard.
        mGoogleMap.setOnCameraMoveStartedListener(reason -> {
            binding.mapFilterCurLoc.setImageResource(R.drawable.btn_loc_sk);
            UiViewHelper.hideSoftKeyboard(this);
        });

        // After the skipped first idle, each idle records the zoom so later moveMapCamera calls
        // keep the user's zoom level.
        mGoogleMap.setOnCameraIdleListener(() -> {
            if (!isMapReady) {
                isMapReady = true;
                return;
            }
            CameraPosition cameraPosition = googleMap.getCameraPosition();
            this.curZoom = cameraPosition.zoom;
        });
    }

    /**
     * Gender values used here are 1 for male and 2 for female. Orientation values are 0 none, 1
     * straight, 2 gay, 3 lesbian and 4 bisexual; 2 and 3 share one button whose label follows
     * gender.
     */
    void onGenderMaleSelected() {
        newFilter.setGender(1);
        if (newFilter.sexOrientation == 3) { // Prevent show Same sex for male
            newFilter.sexOrientation = 2;
        }
        binding.mapFilterOrientationGay.setText(R.string.gay);
        renderGenderOptions();
    }

    void onGenderFemaleSelected() {
        newFilter.setGender(2);
        // Mirrors the male case: a selected "gay" orientation becomes "lesbian" so the shared
        // button stays highlighted under its new label.
        if (newFilter.sexOrientation == 2) {
            newFilter.sexOrientation = 3;
        }
        binding.mapFilterOrientationGay.setText(R.string.lesbian);
        renderGenderOptions();
        renderClearButton();
    }

    void onOrientationStraightSelected() {
        // Pressing the selected option again deselects it (0). Otherwise it replaces any other
        // orientation.
        if (newFilter.sexOrientation == 1) {
            newFilter.sexOrientation = 0;
        } else {
            newFilter.sexOrientation = 1;
        }
        renderOrientationOptions();
        renderClearButton();
    }

    void onOrientationGayLesbianSelected() {
        if (newFilter.sexOrientation == 2 || newFilter.sexOrientation == 3) {
            newFilter.sexOrientation = 0;
        } else {
            // Gives 3 when the gender filter is female, or when there is no gender filter and the
            // profile is female; otherwise 2. Example: gender 0 with a female profile gives 3, and
            // gender 1 gives 2 for any profile.
            newFilter.sexOrientation = (newFilter.gender == 0 && UserInfoHolder.getInstance().getProfile().isFemale()) || newFilter.gender == 2 ? 3 :
                    2;
        }
        renderOrientationOptions();
        renderClearButton();
    }

    void onOrientationBisexualSelected() {
        if (newFilter.sexOrientation == 4) {
            newFilter.sexOrientation = 0;
        } else {
            newFilter.sexOrientation = 4;
        }
        renderOrientationOptions();
        renderClearButton();
    }

    void onSearchCancel() {
        UiViewHelper.hideSoftKeyboard(this);
    }

    void onDone() {
        // Detaches the place-result listener so that a fetchPlace success arriving after Done
        // cannot move the map or change the selection.
        if (placeSearchAdapter != null) {
            placeSearchAdapter.setPlaceSelectedListener(null);
        }

        // Saves when the user is VIP, when no location is chosen, or when the current location is
        // required and in use. Example: a non-VIP taps a point while isNeedLoc is false, so the
        // VIP screen opens, the location is cleared and nothing is saved.
        if (UserInfoHolder.isVip() || curSelectedLatlng == null || (isNeedLoc && isMyCurLoc)) {
            // Coordinates are written only here, at save time. Before that they live in
            // curSelectedLatlng.
            newFilter.isCurrentLocation = isMyCurLoc;
            newFilter.latitude = curSelectedLatlng == null ? 0 : curSelectedLatlng.latitude;
            newFilter.longitude = curSelectedLatlng == null ? 0 : curSelectedLatlng.longitude;
            UserInfoHolder.getInstance().saveSearchFilter(filterType, newFilter);
            setResult(RESULT_OK);
            onBackPressed();
        } else {
            openVip();
            if (isNeedLoc) {
                // When a location is required, the non-VIP custom point is replaced by the device
                // location instead of being cleared.
                checkLocationPermission(true);
            } else {
                isMyCurLoc = true;
                clearSelectLocation();
            }
            renderClearButton();
        }
    }

    /**
     * Restores every setting to the default that renderClearButton tests against: distance 100,
     * ages 18 to 99, online and verified off, and no orientation. Gender is left as it is. The
     * location is cleared, or switched to the current location when one is required.
     */
    void onClear() {
        if (!isNeedLoc) {
            clearSelectLocation();
        } else if (!isMyCurLoc){
            onCurrentLocation();
        }
        resetDistance();
        newFilter.setMaxAge(99);
        newFilter.setMinAge(18);
        renderAgeRange();
        binding.mapFilterAgeSeekbar.reset();
        newFilter.isVerified = false;
        binding.mapFilterVerify.setChecked(false);
        newFilter.isOnline = false;
        binding.mapFilterOnline.setChecked(false);
        newFilter.sexOrientation = 0;
        renderOrientationOptions();
        // Hidden directly rather than through renderClearButton. The location part of the count
        // may not have settled yet, because checkLocationPermission can wait on a permission
        // request.
        binding.mapFilterClear.setVisibility(View.GONE);
    }

    void onCurrentLocation() {
        checkLocationPermission(true);
    }

// ================================= private method =========================================

    private void initEvents() {
        binding.mapFilterGenderMale.setOnClickListener(view -> onGenderMaleSelected());

        binding.mapFilterGenderFemale.setOnClickListener(view -> onGenderFemaleSelected());

        binding.mapFilterOrientationStraight.setOnClickListener(view -> onOrientationStraightSelected());

        binding.mapFilterOrientationGay.setOnClickListener(view -> onOrientationGayLesbianSelected());

        binding.mapFilterOrientationBisexual.setOnClickListener(view -> onOrientationBisexualSelected());

        binding.mapFilterBack.setOnClickListener(view -> onBackPressed());

        binding.mapSearchCancel.setOnClickListener(view -> onSearchCancel());

        binding.mapFilterDone.setOnClickListener(view -> onDone());

        binding.mapFilterClear.setOnClickListener(view -> onClear());

        binding.mapFilterCurLoc.setOnClickListener(view -> onCurrentLocation());
    }

    /**
     * Reacts to the soft keyboard. While it is open, the result list is lifted by the keyboard
     * height, resized to the free space, and filled with saved search history.
     */
    private void initAutoHeightEvent() {
        binding.mainPage.setListener(new AutoHeightEventLayout.OnSoftPopListener() {
            @Override
            public void onSoftPop(int height) {
                binding.mapFilterResult.setTranslationY(-height);
                boolean isEdgeToEdgeEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM;
                // Free height is the screen minus the keyboard minus 80dp, and on API 35 and above
                // also minus navHeight plus 20dp. Example below API 35: with a 2000px screen, an
                // 800px keyboard and 80dp at 240px, the list gets 960px.
                int maxDisH = UiViewHelper.getScreenHeight(MapSearchFilterActivity.this) - height - Common.dip2px(80) - (isEdgeToEdgeEnabled ? navHeight + Common.dip2px(20) : 0);
                ViewGroup.LayoutParams layoutParams = binding.mapFilterResult.getLayoutParams();
                layoutParams.height = maxDisH;
                binding.mapFilterResult.setLayoutParams(layoutParams);
                binding.mapFilterResult.setVisibility(View.VISIBLE);
                binding.mapSearchCancel.setVisibility(View.VISIBLE);
                binding.mapFilterBack.setVisibility(View.GONE);
                // Runs on each keyboard opening, so the history list replaces any earlier
                // autocomplete results shown there.
                loadSearchHistory();
            }

            @Override
            public void onSoftClose() {
                binding.mapFilterResult.setTranslationY(0);
                // Clearing focus here lets the next tap on the input bring the keyboard up again
                // and fire onSoftPop once more.
                binding.mapFilterSearchInput.clearFocus();
                binding.mapFilterResult.setVisibility(View.GONE);
                binding.mapSearchCancel.setVisibility(View.GONE);
                binding.mapFilterBack.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initPlaces() {
        // Places must be initialized with the API key before createClient is called.
        Places.initialize(getApplicationContext(), getString(R.string.google_maps_key));
        mPlacesClient = Places.createClient(this);
    }

    private void initMap() {
        // The map lives in a fragment declared in the layout. If it is not found, onMapReady never
        // runs and mGoogleMap stays null, and the map methods check for that.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_filter_map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    private void initSearchInput() {
        binding.mapFilterSearchInput.setOnEditorActionListener((view, actionId, event) -> {
            // The search action searches right away with the trimmed text. A null event comes from
            // the soft keyboard's action button; a hardware Enter counts only on key up, so one
            // press does not search twice.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
                    actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (event == null || (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {
                    searchLocationByKey(binding.mapFilterSearchInput.getText().toString().trim());
                }
            }
            // Returns true for every action, so the IME does not apply its default handling, such
            // as closing the keyboard.
            return true;
        });
        binding.mapFilterSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Debounce: each edit cancels the pending search, and afterTextChanged posts a new
                // one 2 seconds later. Example: typing "abc" quickly gives a single search about
                // 2s after the "c".
                binding.mapFilterSearchInput.removeCallbacks(searchTask);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.mapFilterSearchInput.postDelayed(searchTask, 2000);
            }
        });
    }

    /**
     * Runs the delayed search with the untrimmed text. The binding check covers a post that runs
     * after the views are gone.
     */
    private final Runnable searchTask = () -> {
        if (binding != null) {
            searchLocationByKey(binding.mapFilterSearchInput.getText().toString());
        }
    };

    private void initSearchResultView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.mapFilterLocList.setLayoutManager(linearLayoutManager);
    }

    private void initFilterViews() {
        // Distance views are set up before visibility is decided, so the forced value 100 from
        // setDistanceVisibility overrides the stored distance on the bar and the label.
        initDistanceViews();
        setDistanceVisibility();
        renderGenderOptions();
        initOrientationOptions();
        renderOrientationOptions();
        initOnlineOption();
        initVerifiedOption();
        initAgeRangeView();
    }

    private void renderGenderOptions() {
        // The selected gender button gets the highlighted background and white text, and the other
        // gets the gray style. Gender 0 highlights neither.
        binding.mapFilterGenderMale.setBackgroundResource(newFilter.getGender() == 1 ? R.drawable.layout_bg_main_gr_c28 : R.drawable.layout_bg_gray2_c28);
        binding.mapFilterGenderMale.setTextColor(getResources().getColor(newFilter.getGender() == 1 ? R.color.white : R.color.black_333333));
        binding.mapFilterGenderFemale.setBackgroundResource(newFilter.getGender() == 2 ? R.drawable.layout_bg_main_gr_c28 : R.drawable.layout_bg_gray2_c28);
        binding.mapFilterGenderFemale.setTextColor(getResources().getColor(newFilter.getGender() == 2 ? R.color.white : R.color.black_333333));
    }

    private void initOrientationOptions() {
        // Female users without a gender filter, or a female gender filter, get the lesbian label
        binding.mapFilterOrientationGay.setText((UserInfoHolder.getInstance().getProfile().isFemale() && newFilter.gender == 0) || newFilter.gender == 2 ? R.string.lesbian : R.string.gay);
    }

    private void renderOrientationOptions() {
        binding.mapFilterOrientationStraight.setBackgroundResource(newFilter.sexOrientation == 1 ? R.drawable.layout_bg_main_gr_c28 : R.drawable.layout_bg_gray2_c28);
        binding.mapFilterOrientationStraight.setTextColor(getResources().getColor(newFilter.sexOrientation == 1 ? R.color.white : R.color.black_333333));
        // Values 2 and 3 both highlight the shared gay/lesbian button.
        binding.mapFilterOrientationGay.setBackgroundResource(newFilter.sexOrientation == 3 || newFilter.sexOrientation == 2 ? R.drawable.layout_bg_main_gr_c28 : R.drawable.layout_bg_gray2_c28);
        binding.mapFilterOrientationGay.setTextColor(getResources().getColor(newFilter.sexOrientation == 3 || newFilter.sexOrientation == 2 ? R.color.white : R.color.black_333333));
        binding.mapFilterOrientationBisexual.setBackgroundResource(newFilter.sexOrientation == 4 ? R.drawable.layout_bg_main_gr_c28 : R.drawable.layout_bg_gray2_c28);
        binding.mapFilterOrientationBisexual.setTextColor(getResources().getColor(newFilter.sexOrientation == 4 ? R.color.white : R.color.black_333333));
    }

    private boolean setDistanceVisibility() {
        Boolean isHideDistance = false;
        // The distance filter is hidden only for the search filter with an option other than 1.
        // There it is pinned to 100, the largest value, which renderDistance shows as ">100".
        if ("search_filter".equals(filterType)) {
            if (subType != 1) {
                isHideDistance = true;
            }
        }
        binding.mapFilterDistanceBar.setVisibility(isHideDistance ? View.GONE : View.VISIBLE);
        binding.mapFilterDistanceTitle.setVisibility(isHideDistance ? View.GONE : View.VISIBLE);
        if (isHideDistance) {
            newFilter.distance = 100;
            renderDistance(newFilter.distance);
            // Progress 100 maps back to distance 100 through getDistanceFromProgress.
            binding.mapFilterDistanceBar.setProgress(100);
        }
        return !isHideDistance;
    }

    private void initDistanceViews() {
        renderDistance(newFilter.distance);
        binding.mapFilterDistanceBar.setProgress(getProgressFromDistance(newFilter.distance));
        binding.mapFilterDistanceBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While dragging, only the label follows the thumb; newFilter.distance changes
                // only when the touch stops.
                renderDistance(getDistanceFromProgress(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // For a non-VIP any actual change snaps back and opens the VIP screen, and a VIP's
                // new value is committed. Example: distance 50 is progress 49; a non-VIP dragging
                // to 30 is reset to 49.
                if (seekBar.getProgress() != getProgressFromDistance(newFilter.distance)
                        && !UserInfoHolder.getInstance().getProfile().isVip()) {
                    // Restore the previous distance point first
                    if (binding != null) {
                        // Setting the progress also fires onProgressChanged, which puts the label
                        // back to the old distance.
                        binding.mapFilterDistanceBar.setProgress(getProgressFromDistance(newFilter.distance));
                    }
                    openVip();
                    return;
                }
                newFilter.distance = getDistanceFromProgress(seekBar.getProgress());
                renderDistance(newFilter.distance);
            }
        });
    }

    private int getDistanceFromProgress(int progress) {
        // Progress p becomes p + 1, capped at 100. Example: 0 gives 1, 98 gives 99, and both 99
        // and 100 give 100, so 100 is reached from either end position.
        return Math.min(progress + 1, 100);
    }

    /**
     * Shows the distance with its unit, prefixed with ">" at the maximum of 100.
     * @param distance
     */
    private void renderDistance(int distance) {
        // The unit suffix comes from BusiLogic.getDistanceUnit, which receives the distance. The
        // binding check covers calls that arrive after the views are gone.
        StringBuilder sb = new StringBuilder();
        if (distance == 100) {
            sb.append(">");
        }
        sb.append(distance);
        sb.append(BusiLogic.getDistanceUnit(distance));
        if (binding != null) {
            binding.mapFilterDistanceTitleText.setText(sb.toString());
        }
    }

    private void resetDistance() {
        // Both the filter value and the bar go to 100, which is also the default that
        // renderClearButton treats as "no distance limit".
        newFilter.distance = 100;
        renderDistance(newFilter.distance);
        binding.mapFilterDistanceBar.setProgress(100);
    }

    private void initAgeRangeView() {
        // The slider starts from the copied filter's ages; later changes write straight into
        // newFilter and refresh the label and Clear button.
        binding.mapFilterAgeSeekbar.setStartingMinMax(newFilter.getMinAge(), newFilter.getMaxAge());
        binding.mapFilterAgeSeekbar.setRangeSliderListener(new DoubleSeekBar.RangeSliderListener() {
            @Override
            public void onMaxChanged(int newValue) {
                newFilter.setMaxAge(newValue);
                renderAgeRange();
                renderClearButton();
            }

            @Override
            public void onMinChanged(int newValue) {
                newFilter.setMinAge(newValue);
                renderAgeRange();
                renderClearButton();
            }

            @Override
            public void onTouchDown() {
                // While a thumb is held, the enclosing scroll view is kept from taking the drag,
                // so sliding the thumb does not scroll the page; the flag is released on touch up.
                binding.mapScrollView.requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onTouchUp() {
                binding.mapScrollView.requestDisallowInterceptTouchEvent(false);
            }
        });
        renderAgeRange();
    }

    private void renderAgeRange() {
        // Shown as "min - max", for example "18 - 99" after Clear.
        binding.mapFilterAgeText.setText(new StringBuffer().append(newFilter.getMinAge()).append(" - ")
                .append(newFilter.getMaxAge()));
    }

    private void initVerifiedOption() {
        boolean isHideVerify = false;
        // The verified option is hidden only for the search filter with option 2. When hidden, its
        // listeners are never attached and the stored isVerified value is left unchanged.
        if ("search_filter".equals(filterType)) {
            if (subType == 2) {
                isHideVerify = true;
            }
        }
        binding.mapFilterVerifyFr.setVisibility(isHideVerify ? View.GONE : View.VISIBLE);
        if (!isHideVerify) {
            binding.mapFilterVerify.setChecked(newFilter.isVerified());
            binding.mapFilterVerify.setOnCheckedChangeListener((buttonView, isChecked) -> newFilter.setVerified(isChecked));
            // A non-VIP who is not female gets the VIP touch listener, which consumes every touch
            // so the switch never changes. Its checked-change listener then never fires.
            if (!UserInfoHolder.isVip() && !UserInfoHolder.isFemale()) {
                binding.mapFilterVerify.setOnTouchListener(vipTouchListener);
            }
        }

    }

    private void initOnlineOption() {
        // Same pattern as the verified switch: the state is copied from the filter, changes write
        // back, and non-VIP non-female users are sent to the VIP screen.
        binding.mapFilterOnline.setChecked(newFilter.isOnline);
        binding.mapFilterOnline.setOnCheckedChangeListener((buttonView, isChecked) -> newFilter.isOnline = isChecked);
        if (!UserInfoHolder.isVip() && !UserInfoHolder.isFemale()) {
            binding.mapFilterOnline.setOnTouchListener(vipTouchListener);
        }
    }

    /**
     * Holds the moveTo argument across the asynchronous permission request, so the 6002 callback
     * can finish the same request.
     */
    private boolean tmpMoveTo;

    private void checkLocationPermission(boolean moveTo) {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        // With both location permissions granted, the location is read at once. Otherwise the
        // request is made only when at least one of the two permissions does not need a rationale
        // shown; if both do, nothing happens.
        if (EasyPermissions.hasPermissions(this, perms)) {
            currentLocation(moveTo);
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                || !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            tmpMoveTo = moveTo;
            // Request code 6002 ties this request to toCurrentLocationAfterPermissionGranted
            // through its annotation.
            EasyPermissions.requestPermissions(this,
                    getString(R.string.square_no_data_location_tip),
                    6002,
                    perms);
        }
    }

    @AfterPermissionGranted(6002)
    public void toCurrentLocationAfterPermissionGranted() {
        currentLocation(tmpMoveTo);
    }

    /**
     * Reads the last location held by LocalLocationManager; with no map or no location, nothing
     * happens. The device marker is always refreshed, and only moveTo makes that point the
     * selection and marks current-location mode. A SecurityException is logged and otherwise
     * ignored.
     */
    private void currentLocation(boolean moveTo) {
        try {
            if (mGoogleMap != null) {
                Location location = LocalLocationManager.getInstance().getLocation();
                if (location != null) {
                    addCurrentLocationMarker(new LatLng(location.getLatitude(), location.getLongitude()));
                    if (moveTo) {
                        isMyCurLoc = true;
                        moveMapCamera(location);
                        binding.mapFilterCurLoc.setImageResource(R.drawable.btn_loc);
                        renderClearButton();
                    }
                }
            }
        } catch (SecurityException e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    private void moveMapCamera(Location location) {
        moveMapCamera(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    private void moveMapCamera(LatLng latLng) {
        moveMapCamera(latLng, true);
    }

    /**
     * The selection is stored before the map check, so a point chosen before the map is ready
     * still reaches the filter on Done. Only one selection marker is kept: the old one is removed
     * before a new one is added.
     */
    private void moveMapCamera(LatLng latLng, boolean loadAddress) {
        curSelectedLatlng = latLng;
        if (mGoogleMap == null) {
            return;
        }
        // Keeps the user's recorded zoom when there is one, and otherwise uses 16.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, curZoom == -1 ? DEFAULT_ZOOM : curZoom));
        if (lastMarker != null) {
            lastMarker.remove();
        }
        Marker marker = mGoogleMap.addMarker(new MarkerOptions().position(latLng).zIndex(1).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_loc_map)));
        if (marker != null) {
            if (loadAddress) {
                // With loadAddress set, GetAddressTask looks up the point's address
                // asynchronously, and its callback puts the name and address on lastMarker. By
                // then lastMarker is the marker added here, unless a newer move replaced it.
                new GetAddressTask(this, (loc) -> renderSelectLocation(loc.name, loc.address)).execute(latLng);
            } else if (!Common.empty(curSelectedLocName)) {
                marker.setTitle(curSelectedLocName);
                marker.setSnippet(curSelectedLocAddress);
                marker.showInfoWindow();
            }
            lastMarker = marker;
        }
    }

    private void addCurrentLocationMarker(LatLng latLng) {
        if (lastCurMarker != null) {
            lastCurMarker.remove();
        }
        // Anchored at its center so the dot sits exactly on the position. zIndex 0 keeps it under
        // the selection marker when the two overlap.
        lastCurMarker = mGoogleMap.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f).zIndex(0).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_loc)));
    }

    private void renderSelectLocation(String name, String address) {
        // The name and address are also kept in fields for later marker updates made without a
        // lookup.
        curSelectedLocName = name;
        curSelectedLocAddress = address;
        if (lastMarker != null) {
            lastMarker.setTitle(name);
            lastMarker.setSnippet(curSelectedLocAddress);
            lastMarker.showInfoWindow();
        }
    }

    /**
     * Clears the location in both the filter copy and the selection, and removes both markers from
     * the map.
     */
    private void clearSelectLocation() {
        newFilter.latitude = 0;
        newFilter.longitude = 0;
        curSelectedLatlng = null;
        renderSelectLocation("", "");
        if (lastMarker != null) {
            lastMarker.remove();
        }
        if (lastCurMarker != null) {
            lastCurMarker.remove();
        }
    }

// ================================= google api place search ===================================

    private void searchLocationByKey(String key) {
        // A fresh session token is made for each query. Results are limited to the "address" type.
        AutocompleteSessionToken sessionToken = AutocompleteSessionToken.newInstance();
        FindAutocompletePredictionsRequest.Builder requestBuilder =
                FindAutocompletePredictionsRequest.builder()
                .setTypesFilter(Arrays.asList("address"))
                .setSessionToken(sessionToken)
                .setQuery(key);
        // Example: a selection at (30, 120) biases results to the box from (20, 110) to (40, 130)
        // and uses that point as the origin for distances.
        if (curSelectedLatlng != null) {
            // Bias results to a box around the selected point
            requestBuilder.setLocationBias(RectangularBounds.newInstance(
                            new LatLng(curSelectedLatlng.latitude - 10D, curSelectedLatlng.longitude - 10D),
                            new LatLng(curSelectedLatlng.latitude + 10D, curSelectedLatlng.longitude + 10D)))
                    .setOrigin(curSelectedLatlng);
        }

        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(getColor(R.color.main_color), Common.dip2px(2));
        // A spinner replaces the search icon until the request succeeds, fails or is cancelled;
        // each of the three listeners restores the icon.
        binding.mapFilterSearchLoading.setImageDrawable(circularProgressDrawable);
        circularProgressDrawable.start();
        FindAutocompletePredictionsRequest request = requestBuilder.build();

        mPlacesClient.findAutocompletePredictions(request).addOnSuccessListener((response) -> {
            if (binding != null) {
                binding.mapFilterSearchLoading.setImageResource(R.drawable.ic_search_g);
                List<AutocompletePrediction> predictionList = response.getAutocompletePredictions();
                // Each successful search builds a new adapter, which replaces whatever the list
                // showed, including the history.
                placeSearchAdapter = new PlaceSearchAdapter(this, mPlacesClient, predictionList);
                // On a pick, the name and address are stored before moveMapCamera(..., false), so
                // the marker shows them without another address lookup.
                placeSearchAdapter.setPlaceSelectedListener((lng, name, address) -> {
                    isMyCurLoc = false;
                    renderClearButton();
                    curSelectedLocName = name;
                    curSelectedLocAddress = address;
                    moveMapCamera(lng, false);
                    binding.mapFilterSearchInput.clearFocus();
                });
                binding.mapFilterLocList.setAdapter(placeSearchAdapter);

            }
        }).addOnFailureListener((exception) -> {
            if (binding != null) {
                binding.mapFilterSearchLoading.setImageResource(R.drawable.ic_search_g);
            }
        }).addOnCanceledListener(() -> {
            if (binding != null) {
                binding.mapFilterSearchLoading.setImageResource(R.drawable.ic_search_g);
            }
        });
    }

    private void loadSearchHistory() {
        // The stored string holds entries joined by LSH_NODE_DIV, each
        // "name|||address|||lat|||lng", newest first. Example: "Cafe|||Main St|||1.5|||2.5".
        String history = SharedPreferenceUtils.getStringData("sp_flag", "location_search_history");
        if (!Common.empty(history)) {
            String[] hisArray = history.split(LSH_NODE_DIV);
            List<LocSearchHistory> fList = new ArrayList<>();
            for (String item : hisArray) {
                String[] nodes = item.split(LSH_DIV_S);
                Log.i(TAG, "Search his item nodes: " + nodes.length);
                // Only entries that split into exactly four parts are loaded. A name or address
                // containing "|||" produces more parts, so that entry is skipped.
                if (nodes.length == 4) {
                    fList.add(new LocSearchHistory(nodes[0], nodes[1], Double.parseDouble(nodes[2]), Double.parseDouble(nodes[3])));
                }
            }
            // Picking a history entry moves the map with an address lookup, so the marker title
            // comes from the lookup and not from the stored name.
            binding.mapFilterLocList.setAdapter(new SearchHistoryAdapter(this, fList, latLng -> {
                isMyCurLoc = false;
                renderClearButton();
                moveMapCamera(latLng);
            }));
        }
    }

    /**
     * Prepends the new entry and keeps at most MAX_RESULT_COUNT entries. Example: with 10 stored,
     * the new entry plus the first 9 are kept; with 3 stored, the new entry is placed before the
     * whole old string.
     */
    private void storeSearchResult(LocSearchHistory result) {
        if (!Common.empty(result)) {
            String item = result.locName + LSH_DIV
                    + result.address + LSH_DIV
                    + result.latitude + LSH_DIV
                    + result.longitude;
            String history = SharedPreferenceUtils.getStringData("sp_flag", "location_search_history");
            if (!Common.empty(history)) {
                String[] hisArray = history.split(LSH_NODE_DIV);
                if (hisArray.length >= MAX_RESULT_COUNT) {
                    for (int i = 0; i < MAX_RESULT_COUNT - 1; i++) {
                        item += LSH_NODE_DIV + hisArray[i];
                    }
                } else {
                    item += LSH_NODE_DIV + history;
                }
            }
            SharedPreferenceUtils.updatePreference("sp_flag", "location_search_history", item);
        }
    }

    private void renderClearButton() {
        // Counts settings that differ from the defaults Clear restores; the button shows when the
        // count is non-zero. Gender is not counted.
        int flag = 0;
        flag += newFilter.distance < 100 ? 1 : 0;
        flag += newFilter.getMaxAge() < 99 ? 1 : 0;
        flag += newFilter.getMinAge() > 18 ? 1 : 0;
        flag += newFilter.isOnline ? 1 : 0;
        flag += newFilter.isVerified ? 1 : 0;
        flag += newFilter.sexOrientation > 0 ? 1 : 0;
        // The location counts unless no point is selected, or the current location is in use while
        // one is required. Example: with isNeedLoc false, a map tap alone makes the button
        // visible.
        flag += (isMyCurLoc && isNeedLoc || curSelectedLatlng == null) ? 0 : 1;
        binding.mapFilterClear.setVisibility(flag == 0 ? View.GONE : View.VISIBLE);
    }

    private void openVip() {
        startActivity(new Intent(this, VipPurchaseActivity.class));
        // The VIP screen slides up over this activity, which stays in place underneath.
        overridePendingTransition(R.anim.popmenu_up, R.anim.no_anim);
    }

    // Maps a distance to its seek bar progress
    private int getProgressFromDistance(int distance) {
        // Inverse of getDistanceFromProgress: 100 stays 100 and any other distance d gives d - 1.
        // Example: 50 gives 49, which maps back to 50.
        if (distance == 100) {
            return distance;
        } else {
            return distance - 1;
        }
    }

    private interface HistorySelectListener {
        void onHistorySelected(LatLng latLng);
    }

    /**
     * Lists saved searches with the same row layout and view holder as the place results. A click
     * reports the stored coordinates through the listener.
     */
    private static class SearchHistoryAdapter extends RecyclerView.Adapter<PlaceItemViewHolder> {
        Context mContext;
        List<LocSearchHistory> addressList;
        HistorySelectListener listener;

        SearchHistoryAdapter(Context mContext, List<LocSearchHistory> addressList, HistorySelectListener listener) {
            this.mContext = mContext;
            this.addressList = addressList;
            this.listener = listener;
        }

        @NonNull
        @Override
        public PlaceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PlaceItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_place_his_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PlaceItemViewHolder holder, int position) {
            LocSearchHistory address = addressList.get(position);
            holder.titleView.setText(address.locName);
            holder.addressView.setText(address.address);
            holder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onHistorySelected(new LatLng(address.latitude, address.longitude));
                }
            });
        }

        @Override
        public int getItemCount() {
            return addressList.size();
        }
    }

    /**
     * Holds the name and address text views of one row, shared by both adapters.
     */
    private static class PlaceItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView addressView;

        public PlaceItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.place_name);
            addressView = itemView.findViewById(R.id.place_address);
        }
    }

    /**
     * Reports a fetched place's coordinates together with the prediction's primary and secondary
     * text.
     */
    private interface PlaceSelectedListener{
        void onPlaceSelected(LatLng latLng, String name, String address);
    }

    /**
     * Lists autocomplete predictions and fetches full place details only when a row is tapped.
     */
    private static class PlaceSearchAdapter extends RecyclerView.Adapter<PlaceItemViewHolder> {

        Context mContext;
        PlaceSelectedListener listener;
        PlacesClient placesClient;
        List<AutocompletePrediction> predictionList;

        PlaceSearchAdapter(Context mContext, PlacesClient placesClient, List<AutocompletePrediction> predictionList) {
            this.mContext = mContext;
            this.placesClient = placesClient;
            this.predictionList = predictionList;
        }

        /**
         * onDone sets this to null, which silences any fetch still running.
         */
        void setPlaceSelectedListener(PlaceSelectedListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public PlaceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PlaceItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_place_his_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PlaceItemViewHolder holder, int position) {
            AutocompletePrediction prediction = predictionList.get(position);
            // A null style means no spans are applied, so the row shows plain text.
            holder.titleView.setText(prediction.getPrimaryText(null));
            holder.addressView.setText(prediction.getSecondaryText(null));

            holder.itemView.setOnClickListener(view -> {
                // Requests ID, NAME and LAT_LNG; only the coordinates are used, and the title and
                // address come from the prediction text.
                List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);

                FetchPlaceRequest request = FetchPlaceRequest.newInstance(prediction.getPlaceId(), placeFields);
                final String itemTitle = prediction.getPrimaryText(null).toString();
                final String itemAddress = prediction.getSecondaryText(null).toString();

                placesClient.fetchPlace(request).addOnSuccessListener((placesResponse) -> {
                    Place place = placesResponse.getPlace();
                    if (listener != null) {
                        listener.onPlaceSelected(place.getLatLng(), itemTitle, itemAddress);
                    }
                    // History is written only when the place came back with coordinates.
                    if (place.getLatLng() != null) {
                        LocSearchHistory result = new LocSearchHistory(
                                itemTitle, itemAddress,
                                place.getLatLng().latitude, place.getLatLng().longitude);
                        ((MapSearchFilterActivity) mContext).storeSearchResult(result);
                    }

                });
            });
        }

        @Override
        public int getItemCount() {
            return predictionList.size();
        }
    }
}
