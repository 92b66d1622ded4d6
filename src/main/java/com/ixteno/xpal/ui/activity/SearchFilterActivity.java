/*
 * Lets the user edit a stored search or match filter. onCreate reads the filter key from the
 * "type" extra and a sub-option from "option", then works on a clone of the stored filter. Click
 * handlers and slider listeners change the clone and call a render method that restyles the
 * affected buttons or labels. Apply saves the clone under the same key and returns RESULT_OK,
 * while close returns RESULT_CANCELED and leaves the stored filter unchanged. Non-VIP users are
 * sent to a purchase screen when they touch the online switch or change the distance bar, and a
 * picked map location is kept only for VIPs.
 */
package com.ixteno.xpal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.bean.SearchFilter;
import com.ixteno.xpal.databinding.ActivitySearchFilterBinding;
import com.ixteno.xpal.event.LocationSelectEvent;
import com.ixteno.xpal.ui.widget.DoubleSeekBar;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.UiViewHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFilterActivity extends BaseActivity {

    /**
     * Inflated in onCreate; the distance label, distance bar release and delayed intro code check
     * it for null before use.
     */
    private ActivitySearchFilterBinding binding;

    /**
     * Key used both to load and to save the filter; it is also compared with "search_filter" and
     * "match_Filter" to decide which location and distance controls appear.
     */
    private String filterType;
    /**
     * Read from the "option" extra with a default of 0; a value of 1, combined with the filter
     * type, hides the location row or the distance bar.
     */
    private int subType;
    /**
     * Working copy that every control edits; it reaches UserInfoHolder only through onApply.
     */
    private SearchFilter newFilter;

    // Non-VIP users are sent to the purchase page instead of changing the option
    private final View.OnTouchListener vipTouchListener = (v, event) -> {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startNextActivity(SearchFilterActivity.this, VipPurchaseActivity.class);
        }
        // Returning true consumes every touch, so the switch never toggles for a non-VIP user; the
        // purchase screen opens once per press, on ACTION_DOWN.
        return true;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.showFullScreen(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        binding = ActivitySearchFilterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both extras must be read before initView, because the location, distance and
        // default-label helpers branch on them.
        filterType = getIntent().getStringExtra("type");
        subType = getIntent().getIntExtra("option", 0);
        SearchFilter filter = UserInfoHolder.getInstance().getSearchFilter(filterType);
        // Editing a clone means that closing the screen drops all changes.
        newFilter = filter.clone();
        initView();
        initEvents();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the map request that onLocationSelected starts with code 5004 are
        // handled here.
        if (resultCode == RESULT_OK && requestCode == 5004 && !Common.empty(data)) {
            if (UserInfoHolder.getInstance().getProfile().isVip()) {
                // "lx" is stored as latitude and "ly" as longitude; a missing extra becomes 0, and
                // 0,0 later counts as the current location in isCurrentLocation.
                newFilter.latitude = data.getFloatExtra("lx", 0);
                newFilter.longitude = data.getFloatExtra("ly", 0);
                String address = data.getStringExtra("address");
                // An empty address falls back to the "none" or "nearby" label chosen by
                // getDefaultLocation.
                newFilter.locName = Common.empty(address) ? getDefaultLocation() : address;
                renderLocation();
            } else {
                // For a non-VIP user the picked location is dropped and the upgrade flow starts
                // instead.
                BusiLogic.upgradeVip(this, 4);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationSelected(LocationSelectEvent event) {
        newFilter.locName = event.address;
        renderLocation();
    }

    void onGenderMaleSelected() {
        // Moving to male turns an orientation of 3 into 2, so the middle button stays selected
        // while matching the new gender; its label switches to gay.
        newFilter.setGender(1);
        if (newFilter.sexOrientation == 3) {
            newFilter.sexOrientation = 2;
        }
        binding.searchFilterOrientationGay.setText(R.string.gay);
        renderGenderOptions();
    }

    void onGenderFemaleSelected() {
        newFilter.setGender(2);
        // Mirror of the male case: 2 becomes 3, and the middle button reads lesbian.
        if (newFilter.sexOrientation == 2) {
            newFilter.sexOrientation = 3;
        }
        binding.searchFilterOrientationGay.setText(R.string.lesbian);
        renderGenderOptions();
    }

    void onOrientationStraightSelected() {
        newFilter.sexOrientation = 1;
        renderOrientationOptions();
    }

    void onOrientationGayLesbianSelected() {
        // Picks 3 when the filter gender is 2, or when it is unset (0) and the profile is female;
        // otherwise 2. For example, gender 0 with a male profile gives 2.
        newFilter.sexOrientation =
                (newFilter.gender == 0 && UserInfoHolder.getInstance().getProfile().isFemale()) || newFilter.gender == 2
                        ? 3 : 2;
        renderOrientationOptions();
    }

    void onOrientationBisexualSelected() {
        newFilter.sexOrientation = 4;
        renderOrientationOptions();
    }

    void onClose() {
        setResult(RESULT_CANCELED);
        // Our onBackPressed finishes with a fade, so the result set just before is what the caller
        // receives.
        onBackPressed();
    }

    void onApply() {
        UserInfoHolder.getInstance().saveSearchFilter(filterType, newFilter);
        setResult(RESULT_OK);
        onBackPressed();
    }

    void onVipUpgrade() {
        BusiLogic.upgradeVip(this, 0);
    }

    void onLocationSelected() {
        final Intent intent = new Intent(this, MapLocationActivity.class);
        intent.putExtra("lx", newFilter.latitude);
        intent.putExtra("ly", newFilter.longitude);
        // "clear" is true only for a search filter whose sub-option is not 1, the same case in
        // which the distance bar is hidden.
        intent.putExtra("clear", "search_filter".equals(filterType) && subType != 1);
        startNextActivityForResult(intent, 5004, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
    }

    @Override
    public void onBackPressed() {
        finish();
        // The transition is set right after finish() so it applies to this screen's exit.
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }

    private void initEvents() {
        binding.searchFilterGenderMale.setOnClickListener(v -> onGenderMaleSelected());
        binding.searchFilterGenderFemale.setOnClickListener(v -> onGenderFemaleSelected());
        binding.searchFilterOrientationStraight.setOnClickListener(v -> onOrientationStraightSelected());
        binding.searchFilterOrientationGay.setOnClickListener(v -> onOrientationGayLesbianSelected());
        binding.searchFilterOrientationBisexual.setOnClickListener(v -> onOrientationBisexualSelected());
        binding.searchFilterClose.setOnClickListener(v -> onClose());
        binding.searchFilterSave.setOnClickListener(v -> onApply());
        binding.filterVipUpgrade.setOnClickListener(v -> onVipUpgrade());
        binding.searchFilterLocationFr.setOnClickListener(v -> onLocationSelected());
    }

    private void initView() {
        // Distance setup may force the distance to 100 before anything reads it, and
        // initOrientationOptions sets the middle label before renderOrientationOptions highlights
        // it.
        initLocation();
        initDistanceViews();
        initVerifiedOption();
        initOnlineOption();
        initAgeRangeView();
        initVipIcon();
        initOrientationOptions();
        renderGenderOptions();
        renderOrientationOptions();
    }

    private void initVipIcon() {
        UiViewHelper.setAnimationResource(this, binding.myCenterVipUpgradeIcon, R.drawable.vip_mov);
    }

    private void initAgeRangeView() {
        // The thumbs start at the clone's ages, and each move writes the clone at once and
        // refreshes the text.
        binding.searchFilterAgeSeekbar.setStartingMinMax(newFilter.getMinAge(), newFilter.getMaxAge());
        binding.searchFilterAgeSeekbar.setRangeSliderListener(new DoubleSeekBar.RangeSliderListener() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {

            }

            @Override
            public void onMinChanged(int newValue) {
                newFilter.setMinAge(newValue);
                renderAgeRange();
            }

            @Override
            public void onMaxChanged(int newValue) {
                newFilter.setMaxAge(newValue);
                renderAgeRange();
            }
        });
        renderAgeRange();
    }

    private void initVerifiedOption() {
        binding.searchFilterVerifyFr.setVisibility(View.GONE); // 去掉经过审核的筛选
    }

    private void initOnlineOption() {
        binding.searchFilterOnline.setChecked(newFilter.isOnline);
        // Checked changes go straight into the clone; for non-VIP users the touch listener below
        // stops them from happening at all.
        binding.searchFilterOnline.setOnCheckedChangeListener((buttonView, isChecked) -> newFilter.isOnline = isChecked);
        if (!UserInfoHolder.getInstance().getProfile().isVip()) {
            binding.searchFilterOnline.setOnTouchListener(vipTouchListener);
        }
    }

    private void renderGenderOptions() {
        // A selected option gets the main background with white text, and the others get the gray
        // background with dark text; renderOrientationOptions uses the same scheme.
        binding.searchFilterGenderMale.setBackgroundResource(
                newFilter.getGender() == 1 ? R.drawable.layout_bg_main_gr_c28 : R.drawable.layout_bg_gray2_c28);
        binding.searchFilterGenderMale.setTextColor(getResources()
                .getColor(newFilter.getGender() == 1 ? R.color.white : R.color.black_333333));

        binding.searchFilterGenderFemale.setBackgroundResource(
                newFilter.getGender() == 2 ? R.drawable.layout_bg_main_gr_c28 : R.drawable.layout_bg_gray2_c28);
        binding.searchFilterGenderFemale.setTextColor(getResources()
                .getColor(newFilter.getGender() == 2 ? R.color.white : R.color.black_333333));
    }

    private void initOrientationOptions() {
        // Same rule as onOrientationGayLesbianSelected: an explicit female filter, or no gender
        // with a female profile, shows lesbian.
        if ((UserInfoHolder.getInstance().getProfile().isFemale() && newFilter.gender == 0) || newFilter.gender == 2) {
            binding.searchFilterOrientationGay.setText(R.string.lesbian);
        } else {
            binding.searchFilterOrientationGay.setText(R.string.gay);
        }
    }

    private void renderOrientationOptions() {
        binding.searchFilterOrientationStraight.setBackgroundResource(newFilter.sexOrientation == 1
                ? R.drawable.layout_bg_main_gr_c28 : R.drawable.layout_bg_gray2_c28);
        binding.searchFilterOrientationStraight.setTextColor(getResources()
                .getColor(newFilter.sexOrientation == 1 ? R.color.white : R.color.black_333333));

        // The middle button covers both 2 and 3, because it stands for gay or lesbian depending on
        // gender.
        binding.searchFilterOrientationGay.setBackgroundResource(newFilter.sexOrientation == 2
                || newFilter.sexOrientation == 3
                ? R.drawable.layout_bg_main_gr_c28 : R.drawable.layout_bg_gray2_c28);
        binding.searchFilterOrientationGay.setTextColor(getResources()
                .getColor(newFilter.sexOrientation == 2 || newFilter.sexOrientation == 3
                        ? R.color.white : R.color.black_333333));

        binding.searchFilterOrientationBisexual.setBackgroundResource(newFilter.sexOrientation == 4
                ? R.drawable.layout_bg_main_gr_c28 : R.drawable.layout_bg_gray2_c28);
        binding.searchFilterOrientationBisexual.setTextColor(getResources()
                .getColor(newFilter.sexOrientation == 4 ? R.color.white : R.color.black_333333));
    }

    private void initLocation() {
        // Shown for match filters, or for any type whose sub-option is not 1; for example,
        // "search_filter" with sub-option 1 hides it.
        final boolean showLocation = "match_Filter".equals(filterType) || subType != 1;
        binding.searchFilterLocationFr.setVisibility(showLocation ? View.VISIBLE : View.GONE);
        binding.searchFilterLocationTitle.setVisibility(showLocation ? View.VISIBLE : View.GONE);
        if (showLocation) {
            renderLocation();
        }
    }

    private void renderLocation() {
        // Coordinates of 0,0 show the default label even if locName holds a name.
        binding.searchFilterLocation.setText(isCurrentLocation() ? getDefaultLocation() : newFilter.locName);
        // Non-VIP users see the location in gray.
        binding.searchFilterLocation.setTextColor(getResources().getColor(UserInfoHolder.isVip() ? R.color.black_333333 : R.color.gray_acacac));
    }

    private boolean isCurrentLocation() {
        return newFilter.latitude == 0 && newFilter.longitude == 0;
    }

    private String getDefaultLocation() {
        final boolean isSearch = "search_filter".equals(filterType) && subType != 1;
        // Search filters whose sub-option is not 1 use the "none" label, and all other cases use
        // "nearby".
        return getString(isSearch ? R.string.none : R.string.nearby);
    }

    private boolean setDistanceVisibility() {
        // In the hidden case the distance is forced to 100, shown as "100km+", and the method
        // returns false so initDistanceViews attaches no listener.
        final boolean hideSeekBar = "search_filter".equals(filterType) && subType != 1;
        binding.searchFilterDistanceBar.setVisibility(hideSeekBar ? View.GONE : View.VISIBLE);
        binding.searchFilterDistanceTitle.setVisibility(hideSeekBar ? View.GONE : View.VISIBLE);
        if (hideSeekBar) {
            newFilter.distance = 100;
            renderDistance(newFilter.distance);
            binding.searchFilterDistanceBar.setProgress(100);
        }
        return !hideSeekBar;
    }

    private void initDistanceViews() {
        if (setDistanceVisibility()) {
            renderDistance(newFilter.distance);
            binding.searchFilterDistanceBar.setProgress(getProgressFromDistance(newFilter.distance));
            binding.searchFilterDistanceBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // While dragging, only the label follows the thumb; the filter changes on
                    // release.
                    final int distance = getDistanceFromProgress(progress);
                    renderDistance(distance);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // When a non-VIP user releases the bar on a new value, it snaps back to the
                    // stored distance and the purchase screen opens; otherwise the released value
                    // is stored.
                    if (seekBar.getProgress() != getProgressFromDistance(newFilter.distance) && !UserInfoHolder.getInstance().getProfile().isVip()) {
                        if (binding != null) {
                            binding.searchFilterDistanceBar.setProgress(getProgressFromDistance(newFilter.distance));
                        }
                        startNextActivity(SearchFilterActivity.this, VipPurchaseActivity.class);
                    } else {
                        newFilter.distance = getDistanceFromProgress(seekBar.getProgress());
                        renderDistance(newFilter.distance);
                    }
                }
            });
        }
    }

    private int getDistanceFromProgress(int progress) {
        // Progress p means p + 1 km, capped at 100: progress 0 gives 1 km, and progress 99 or 100
        // both give 100.
        return Math.min(progress + 1, 100);
    }

    private void renderDistance(int distance) {
        final StringBuilder builder = new StringBuilder();
        builder.append(distance).append("km");
        // 100 is the top value, so it is shown as open-ended, for example "100km+".
        if (distance == 100) {
            builder.append("+");
        }

        if (binding != null) {
            binding.searchFilterDistanceTitleText.setText(builder.toString());
        }
    }

    private void renderAgeRange() {
        // With ages 18 and 35 this shows "18 - 35".
        binding.searchFilterAgeText.setText(new StringBuffer().append(newFilter.getMinAge()).append(" - ").append(newFilter.getMaxAge()));
    }

    private void renderVipStatus() {
        boolean vip = UserInfoHolder.getInstance().getProfile().isVip();
        binding.filterVipUpgrade.setVisibility(vip ? View.GONE : View.VISIBLE);

        binding.filterVipIntro.setText(Common.getVipIntro());
        binding.filterVipIntro.postDelayed(() -> {
            if (binding != null) {
                binding.filterVipIntro.start();
            }
        }, 6000);
    }

    // 100 km maps to the end of the bar; other distances are offset by one
    private int getProgressFromDistance(int distance) {
        // Round trip: 50 km gives progress 49, and getDistanceFromProgress(49) returns 50; 100 km
        // gives progress 100, which maps back to 100.
        return distance == 100 ? distance : distance - 1;
    }

}
