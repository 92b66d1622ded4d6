/*
 * Shows posts ("vibes") from other users as markers on a Google map, and limits how often a
 * non-VIP user may post. Once the map is ready and location permission is held, each load asks the
 * server for vibes around a point. Vibes are grouped by position rounded to two decimals, and each
 * group becomes single markers or one cluster marker. Markers are added asynchronously, into a
 * shared list that a repeating handler task walks to show info windows in turn. A load generation
 * counter, bumped on every clear, makes late image callbacks from a replaced load drop their
 * markers.
 */
package com.ixteno.xpal.ui.fragment;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.bean.Vibe;
import com.ixteno.xpal.databinding.FragmentVibeBinding;
import com.ixteno.xpal.event.VibePostEvent;
import com.ixteno.xpal.event.VipStatusChangeEvent;
import com.ixteno.xpal.location.LocalLocationManager;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.image.GlideRoundTransform;
import com.ixteno.xpal.ui.widget.MultiVibeMarker;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.ui.widget.dialog.DraggableDialog;
import com.ixteno.xpal.ui.widget.dialog.MultiVibesDialog;
import com.ixteno.xpal.ui.widget.dialog.VibeHistoryDialog;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.DateUtils;
import com.ixteno.xpal.util.SharedPreferenceUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class VibeFragment extends Fragment implements OnMapReadyCallback {

    /**
     * The posting interval for non-VIP users: 24 h in milliseconds, 86,400,000.
     */
    private static final long POST_INTERVAL = 24 * 60 * 60 * 1000L;

    /**
     * Zoom used for camera moves until the user has zoomed, and also set as the map's maximum zoom
     * in onMapReady.
     */
    private static final float DEFAULT_ZOOM = 15.0f;

    private static final String TAG = "VibeFragment";
    private FragmentVibeBinding binding;
    private GoogleMap mGoogleMap;

    /**
     * True once the camera has been centred on the device location; it stops repeated my-location
     * taps from reloading, and map clicks or camera idle reset it.
     */
    private boolean isCurMyLoc = false;
    /**
     * The last centre that vibes were loaded or tracked for; loadVibesByDistance measures new
     * points against it.
     */
    private LatLng currentLatlng;

    private boolean hasLocationPermission = false;
    /**
     * -1 means no zoom has been recorded yet, so moveMapCamera falls back to DEFAULT_ZOOM.
     */
    private float curZoom = -1;

    /**
     * Markers now on the map; the async builders append to it and clearAllVibes empties it.
     */
    private final List<Marker> vibeMarkerList = new ArrayList<>();

    /**
     * Where the next info-window scan starts, kept in the range 0 to size-1.
     */
    private int currentMarkerIndex = 0;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Round-robin over the markers every 5 s: it shows the first marker at or after
     * currentMarkerIndex that lies in the visible region. Example: 4 markers, index 2, marker 2
     * off screen, marker 3 visible: marker 2 is hidden, marker 3 shown, and the index becomes 0.
     * If none is visible, the index still moves on by one.
     */
    private final Runnable infoWindowTask = () -> {
        // Returns without reposting, so the loop stays stopped until startMarkerInfoLoop runs
        // again.
        if (mGoogleMap == null || vibeMarkerList.isEmpty() || !isAdded() || this.getView() == null || !isVisible()) {
            return;
        }
        LatLngBounds latLngBounds = mGoogleMap.getProjection().getVisibleRegion().latLngBounds;
        int size = vibeMarkerList.size();
        boolean found = false;
        for (int i = 0; i < size; ++i) {
            int index = (currentMarkerIndex + i) % size;
            Marker marker = vibeMarkerList.get(index);
            if (latLngBounds.contains(marker.getPosition())) {
                marker.showInfoWindow();
                index += 1;
                currentMarkerIndex = index % size;
                found = true;
                break;
            }
            marker.hideInfoWindow();
        }
        if (!found) {
            currentMarkerIndex = (currentMarkerIndex + 1) % size;
        }
        // Reschedules itself, so only removeCallbacks or the guard above ends the loop.
        mHandler.postDelayed(this.infoWindowTask, 5000);
    };
    private CountDownTimer postVibeTimer;
    /**
     * The list request still in flight, kept so that a newer load can cancel it.
     */
    private Call currentVibeCall;
    /**
     * Incremented by clearAllVibes; async marker callbacks capture it and discard their result if
     * it has changed since they began.
     */
    private int vibeLoadGeneration = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVibeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment instance can outlive its view, and a second register call would be
        // rejected, so it is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initMap();
        initListeners();
        // Shown 1 s after the view is created; onDestroyView drops this callback if the view goes
        // first.
        mHandler.postDelayed(this::showTipDialog, 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the pending tip dialog and the info-window loop before binding is nulled, since
        // both touch the view.
        mHandler.removeCallbacksAndMessages(null);
        binding = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Time passes while stopped, so the countdown is rebuilt from the stored post time; the
        // loop start does nothing when there are no markers.
        startMarkerInfoLoop();
        initCountDownTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopMarkerInfoLoop();
        cancelCountDownTimer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVibePost(VibePostEvent vibePostEvent) {
        // afterPost is true, so the manual refresh button is not hidden.
        refreshVibes(true);
        // Storing the current time makes initCountDownTimer see about 0 ms elapsed and start a
        // full 24 h countdown.
        SharedPreferenceUtils.updatePreference("sp_flag", "last_vibe_time", DateUtils.getRealTimestamp());
        initCountDownTimer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStatusChanged(VipStatusChangeEvent vipStatusChangeEvent) {
        // Only a change to VIP is handled here; a non-VIP state is applied by the next
        // initCountDownTimer call, in onStart.
        if (vipStatusChangeEvent.isVip) {
            cancelCountDownTimer();
            binding.vibeCountDown.setVisibility(View.GONE);
            binding.vibeBtn.setVisibility(View.VISIBLE);
        }
    }

    private void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.vibe_map);
        if (mapFragment != null) {
            // The map arrives later through onMapReady; until then mGoogleMap is null, and posting
            // and refresh return early.
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Applies to non-VIP users only. If the last post was 20 hours ago, the countdown shows the
     * remaining 4 hours and the post button is hidden. A negative elapsed time, or one of 24
     * hours or more, shows the button; zero is a post made this very millisecond (onVibePost).
     */
    private void initCountDownTimer() {
        // For VIP users nothing is changed here, so the countdown and button keep their current
        // visibility.
        if (!UserInfoHolder.isVip()) {
            long lastVibeTime = SharedPreferenceUtils.getLongData("sp_flag", "last_vibe_time");
            long timeSinceLastVibe = DateUtils.getRealTimestamp() - lastVibeTime;
            if (timeSinceLastVibe >= 0 && timeSinceLastVibe < POST_INTERVAL) {
                binding.vibeCountDown.setVisibility(View.VISIBLE);
                binding.vibeBtn.setVisibility(View.GONE);
                // Example: 20 h elapsed gives 86,400,000 − 72,000,000 = 14,400,000 ms, shown as 4
                // hours.
                startCountDownTimer(POST_INTERVAL - timeSinceLastVibe);
            } else {
                binding.vibeCountDown.setVisibility(View.GONE);
                binding.vibeBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initListeners() {
        binding.vibeInfo.setOnClickListener(view -> showIntroInfo());
        binding.vibeBtn.setOnClickListener(view -> postVibe());
        binding.vibeRefresh.setOnClickListener(view -> refreshVibes(false));
        binding.vibeMyLoc.setOnClickListener(view -> onMyLoc());
        binding.vibeCountDown.setOnClickListener(view -> onCountDown());
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // With this cap the zoom read back into curZoom never exceeds 15.
        googleMap.setMaxZoomPreference(DEFAULT_ZOOM);
        mGoogleMap.setInfoWindowAdapter(new VibeInfoWindowAdapter(requireActivity()));
        // The lambda parameter hides the field, hence VibeFragment.this below; the distance check
        // runs before the field is updated, so it compares the tap with the previous centre.
        mGoogleMap.setOnMapClickListener(currentLatlng -> {
            if (hasLocationPermission) {
                isCurMyLoc = false;
                moveMapCamera(currentLatlng);
                loadVibesByDistance(currentLatlng);
                VibeFragment.this.currentLatlng = currentLatlng;
            } else {
                checkLocationPermission();
            }
        });
        // Runs after every pan or zoom, including camera moves made in code; it reloads only past
        // 1 km and records the zoom for later moveMapCamera calls.
        mGoogleMap.setOnCameraIdleListener(() -> {
            if (hasLocationPermission) {
                isCurMyLoc = false;
                loadVibesByDistance(googleMap.getCameraPosition().target);
                curZoom = googleMap.getCameraPosition().zoom;
                currentLatlng = googleMap.getCameraPosition().target;
            } else {
                checkLocationPermission();
            }
        });
        // The tag is a single Vibe or a List for a cluster, set by the marker builders; returning
        // true stops the map's default click handling.
        mGoogleMap.setOnMarkerClickListener(marker -> {
            Object tag = marker.getTag();
            if (tag instanceof Vibe) {
                Vibe vibe = (Vibe) tag;
                new VibeHistoryDialog(requireActivity(), vibe.user).show();
            } else if (marker.getTag() instanceof List) {
                List<Vibe> vibes = (List<Vibe>) marker.getTag();
                new MultiVibesDialog(requireActivity(), vibes).show();
            }
            return true;
        });
        // The first check, when permission is held, centres on the device and starts the first
        // load.
        checkLocationPermission();
    }

    /**
     * Loads when there is no previous centre or the new point is more than 1000 m away. Example:
     * an 800 m pan loads nothing, a 1.2 km pan reloads.
     */
    private void loadVibesByDistance(LatLng latLng) {
        boolean isMove = false;
        if (currentLatlng != null) {
            float[] result = new float[1];
            Location.distanceBetween(currentLatlng.latitude, currentLatlng.longitude, latLng.latitude, latLng.longitude, result);
            isMove = result[0] > 1000;
        }
        if (currentLatlng == null || isMove) {
            loadVibes(latLng);
        }
    }

    private void showTipDialog() {
        if (!UserInfoHolder.isVip()) {
            long lastVibeTime = SharedPreferenceUtils.getLongData("sp_flag", "last_vibe_time");
            long timeSinceLastVibe = DateUtils.getRealTimestamp() - lastVibeTime;
            // A non-VIP user who posted in the last 24 h gets no tip; VIP users see it on every
            // call.
            if (timeSinceLastVibe > 0 && timeSinceLastVibe < POST_INTERVAL) return;
        }
        DialogFactory.showVibeTipDialog(requireActivity());
    }

    private void showIntroInfo() {
        DialogFactory.showCenterDialog(requireActivity(), R.layout.dialog_vibe_intro, 27, (dialog, view) -> {
            if (view.getId() == R.id.dlg_ok || view.getId() == R.id.dlg_close) {
                dialog.dismiss();
            }
        });
    }

    private void postVibe() {
        if (mGoogleMap == null) return;
        if (hasLocationPermission) {
            DialogFactory.showVibeTipDialog(requireActivity());
        } else {
            checkLocationPermission();
        }
    }

    private void refreshVibes(boolean afterPost) {
        if (mGoogleMap == null) return;
        if (hasLocationPermission) {
            // Loads at the camera target whatever the distance, unlike loadVibesByDistance.
            loadVibes(mGoogleMap.getCameraPosition().target);
            if (!afterPost) {
                // Only a manual refresh hides the button; the delayed restore checks binding
                // because the view may be destroyed within the 5 minutes.
                binding.vibeRefresh.setVisibility(View.GONE);
                // hide refresh button for 5 minutes
                binding.vibeRefresh.postDelayed(() -> { if (binding != null) binding.vibeRefresh.setVisibility(View.VISIBLE); }, 5 * 60 * 1000);
            }
        } else {
            checkLocationPermission();
        }
    }

    private void onMyLoc() {
        // The permission check also recentres the camera through currentLocation.
        checkLocationPermission();
    }

    private void onCountDown() {
        if (!UserInfoHolder.isVip()) {
            new DraggableDialog(requireActivity(), R.layout.dialog_vibe_vip, (dialog, view) -> {
                if (view.getId() == R.id.vibe_vip_btn) {
                    dialog.dismiss();
                    BusiLogic.upgradeVip((BaseActivity) requireActivity(), 0);
                }
            }).show();
        }
    }

    private void checkLocationPermission() {
        String[] perms = {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};
        // Both fine and coarse location are required.
        if (EasyPermissions.hasPermissions(requireActivity(), perms)) {
            hasLocationPermission = true;
            currentLocation();
        } else {
            // The system request is made only after the user acts in the app's own explanation
            // dialog; hasLocationPermission is never set back to false.
            DialogFactory.showLocationPermissionDialog(requireActivity(), () ->
                    EasyPermissions.requestPermissions(VibeFragment.this, getString(R.string.square_no_data_location_tip), 6002, perms));
        }
    }

    /**
     * Uses the location LocalLocationManager already holds; if it is null, nothing moves or loads.
     */
    private void currentLocation() {
        try {
            if (mGoogleMap != null) {
                Location location = LocalLocationManager.getInstance().getLocation();
                if (location != null) {
                    currentLatlng = new LatLng(location.getLatitude(), location.getLongitude());
                    moveMapCamera(currentLatlng);
                    // Loads only on the first centring after a map click or pan, so repeated
                    // my-location taps don't refetch.
                    if (!isCurMyLoc) {
                        loadVibes(currentLatlng);
                    }
                    isCurMyLoc = true;
                }
            }
        } catch (SecurityException e) {
            // A SecurityException from location access is only logged.
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    private void loadVibes(LatLng latLng) {
        // The field always holds the newest call, so each new load cancels the one before it.
        if (currentVibeCall != null) {
            currentVibeCall.cancel();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("lat", String.valueOf(latLng.latitude));
        params.put("long", String.valueOf(latLng.longitude));
        params.put("count", "20");
        currentVibeCall = NetworkService.getInstance().submitRequest(requireActivity(), "vibe/list", params, new NetworkService.OnResponseCallBack() {
            @Override
            public void onSuccess(JSONObject json) {
                // The response can arrive after the view is destroyed.
                if (binding == null) return;
                JSONArray vibesJson = json.optJSONArray("list");
                // An empty or missing list keeps the existing markers, since clearing happens only
                // when there are results.
                if (vibesJson != null && vibesJson.length() > 0) {
                    // Clearing also bumps the generation, so icons still loading for the old
                    // markers are dropped.
                    clearAllVibes();
                    HashMap<GPSNode, List<Vibe>> vibesMap = new HashMap<>();
                    for (int i = 0; i < vibesJson.length(); i++) {
                        Vibe vibe = Vibe.fromJSON(vibesJson.optJSONObject(i));
                        // GPSNode equality rounds to two decimals, so nearby vibes share a key.
                        GPSNode gpsNode = new GPSNode(vibe.position);
                        if (!vibesMap.containsKey(gpsNode)) {
                            vibesMap.put(gpsNode, new ArrayList<>());
                        }
                        vibesMap.get(gpsNode).add(vibe);
                    }
                    vibeToMarker(vibesMap);
                    // Markers appear only when their images finish, so the loop starts after 1 s
                    // and still returns early if none exist yet.
                    binding.vibeBtn.postDelayed(() -> startMarkerInfoLoop(), 1000);
                }
            }

            @Override
            public void onFail(JSONObject errJson) {
            }
        }, false);
    }

    private void moveMapCamera(LatLng currentLatlng) {
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatlng, curZoom == -1 ? DEFAULT_ZOOM : curZoom));
    }

    private void vibeToMarker(HashMap<GPSNode, List<Vibe>> vibeMap) {
        for (GPSNode gpsNode : vibeMap.keySet()) {
            List<Vibe> vibes = vibeMap.get(gpsNode);
            if (vibes != null) {
                // Up to 3 vibes in a group get their own markers at their exact positions; 4 or
                // more collapse into one cluster marker at the first vibe's position, tagged with
                // the whole list.
                if (vibes.size() <= 3) {
                    for (Vibe vibe : vibes) {
                        addVibeMarker(vibe);
                    }
                } else {
                    addVibesOnSameGPSMarker(vibes);
                }
            }
        }
    }

    private void addVibesOnSameGPSMarker(List<Vibe> vibes) {
        // Captured now and compared when the rendered icon arrives.
        final int generation = vibeLoadGeneration;
        new MultiVibeMarker(requireActivity(), vibes, bitmapDescriptor -> {
            // A load cleared since rendering began leaves its icon off the map.
            if (generation != vibeLoadGeneration) return;
            Vibe vibe = vibes.get(0);
            Marker marker = mGoogleMap.addMarker(new MarkerOptions()
                    .position(vibe.position)
                    .anchor(0.5f, 0.5f)
                    .icon(bitmapDescriptor));
            marker.setTag(vibes);
            vibeMarkerList.add(marker);
        }).renderMarker();
    }

    private void addVibeMarker(Vibe vibe) {
        final int generation = vibeLoadGeneration;
        // The ImageView is never attached to a window, so it is measured and laid out by hand to
        // 60 dp square; otherwise its width and height would be 0 and the bitmap could not be
        // made.
        final ImageView markerView = new ImageView(requireActivity());
        int size = Common.dip2px(60.0f);

        markerView.setLayoutParams(new ViewGroup.LayoutParams(size, size));

        int padding = Common.dip2px(2.0f);
        markerView.setPadding(padding, padding, padding, padding);

        markerView.setBackgroundResource(R.drawable.circle_white);

        int uiOptions = View.MeasureSpec.makeMeasureSpec(size,
                View.MeasureSpec.EXACTLY);
        markerView.measure(uiOptions, uiOptions);
        markerView.layout(0, 0, markerView.getMeasuredWidth(),
                markerView.getMeasuredHeight());

        Glide.with(requireActivity())
                .asBitmap()
                .load(MediaUtils.getMediaUrl(vibe.user.headImage, 1, vibe.user.id))
                .circleCrop()
                .placeholder(R.drawable.empty_avatar)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        // Drops the image if a newer load has cleared the map in the meantime.
                        if (generation != vibeLoadGeneration) return;
                        markerView.setImageBitmap(resource);

                        // Draws the view, with its white circle background and 2 dp padding ring,
                        // into a bitmap used as the marker icon.
                        final Bitmap b = Bitmap.createBitmap(markerView.getWidth(),
                                markerView.getHeight(), Bitmap.Config.ARGB_8888);
                        final Canvas c = new Canvas(b);
                        markerView.draw(c);
                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                                .fromBitmap(b);

                        Marker marker = mGoogleMap.addMarker(new MarkerOptions().position(vibe.position).anchor(0.5f, 0.5f).icon(bitmapDescriptor));
                        marker.setTag(vibe);
                        vibeMarkerList.add(marker);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * One inflated view serves every marker and is refilled on each call; because getInfoWindow
     * returns it, the map uses it as the whole window and does not call getInfoContents.
     */
    private static class VibeInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        Context mContext;
        final View mWindow;

        public VibeInfoWindowAdapter(Context context) {
            mContext = context;
            mWindow = LayoutInflater.from(context).inflate(R.layout.layout_vibe_info, null);
        }

        private void renderInfoWindow(Vibe vibe) {
            TextView info = mWindow.findViewById(R.id.vibe_info_text);
            info.setText(vibe.title);

            ImageView photoView = mWindow.findViewById(R.id.vibe_info_photo);
            // The photo view is hidden when the vibe has no photoId.
            photoView.setVisibility(Common.empty(vibe.photoId) ? View.GONE : View.VISIBLE);
            if (!Common.empty(vibe.photoId)) {
                Glide.with(mContext)
                        .load(MediaUtils.getMediaUrl(vibe.photoId, 5, vibe.user.id))
                        .transform(new GlideRoundTransform(5.0f))
                        .placeholder(R.drawable.layout_bg_gray_c5)
                        .into(photoView);
            }
        }

        @Override
        public View getInfoWindow(Marker marker) {
            Object tag = marker.getTag();
            if (tag instanceof Vibe) {
                Vibe vibe = (Vibe) tag;
                renderInfoWindow(vibe);
            } else if (tag instanceof List) {
                final List<Vibe> vibes = (List<Vibe>) tag;
                // A cluster shows one of its vibes, picked with randomBetween over the list's
                // index range each time it opens.
                Vibe vibe = vibes.get(Common.randomBetween(0, vibes.size() - 1));
                renderInfoWindow(vibe);
            }
            return mWindow;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }

    /**
     * Removing first keeps only one copy of the task queued, whatever the number of calls.
     */
    private void startMarkerInfoLoop() {
        if (vibeMarkerList.isEmpty()) {
            return;
        }
        mHandler.removeCallbacks(infoWindowTask);
        mHandler.post(infoWindowTask);
    }

    private void stopMarkerInfoLoop() {
        mHandler.removeCallbacks(infoWindowTask);
    }

    private void startCountDownTimer(long time) {
        cancelCountDownTimer();
        // Ticks once a second for the remaining time, for example 14,400,000 ms for a post made 20
        // h ago.
        postVibeTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Once the view is gone, the timer stops itself instead of touching a null
                // binding.
                if (!isAdded() || VibeFragment.this.getView() == null) {
                    cancel();
                } else {
                    binding.vibeCountDown.setText(DateUtils.formatHourMinute(millisUntilFinished));
                }
            }

            @Override
            public void onFinish() {
                // At zero the countdown gives way to the post button again.
                binding.vibeCountDown.setVisibility(View.GONE);
                binding.vibeBtn.setVisibility(View.VISIBLE);
            }
        };
        postVibeTimer.start();
    }

    private void cancelCountDownTimer() {
        if (postVibeTimer != null) {
            postVibeTimer.cancel();
            postVibeTimer = null;
        }
    }

    private void clearAllVibes() {
        for (Marker marker : vibeMarkerList) {
            marker.remove();
        }
        vibeMarkerList.clear();
        // Invalidates every async marker callback started before this clear.
        vibeLoadGeneration++;
    }

    /**
     * The map key for grouping vibes: equals and hashCode both use the rounded values, so they
     * stay consistent. Example with HALF_UP: 31.2304 and 31.2349 both become 31.23 and match,
     * while 31.235 becomes 31.24. 0.01° of latitude is about 1.1 km.
     */
    private static class GPSNode {
        public double lat, lng;

        GPSNode(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        GPSNode(LatLng latLng) {
            lat = latLng.latitude;
            lng = latLng.longitude;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof GPSNode) {
                GPSNode other = (GPSNode) obj;
                return Double.compare(roundToTwoDecimal(other.lat), roundToTwoDecimal(lat)) == 0 &&
                        Double.compare(roundToTwoDecimal(other.lng), roundToTwoDecimal(lng)) == 0;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Objects.hash(roundToTwoDecimal(lat), roundToTwoDecimal(lng));
        }

        private double roundToTwoDecimal(double value) {
            // BigDecimal.valueOf goes through the double's shortest decimal string, so 31.235
            // rounds as the decimal 31.235 and not as its binary approximation.
            BigDecimal bd = BigDecimal.valueOf(value);
            bd = bd.setScale(2, RoundingMode.HALF_UP);
            return bd.doubleValue();
        }
    }
}
