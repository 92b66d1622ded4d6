/*
 * Lets the user edit a copy of the stored "boost_filter" search filter and return it to the
 * caller. The gender buttons change the copy and redraw at once, and the distance seek bar updates
 * its label while dragging but commits a value only when the drag ends. A commit needs a VIP
 * profile and granted location permission; otherwise the bar snaps back to the copy's distance.
 * The save button writes the copy back through UserInfoHolder and returns RESULT_OK, while close
 * returns RESULT_CANCELED and leaves the stored filter unchanged.
 */
package com.ixteno.xpal.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.widget.SeekBar;

import androidx.core.app.ActivityCompat;

import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.bean.SearchFilter;
import com.ixteno.xpal.databinding.ActivityBoostFilterBinding;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.UiViewHelper;

import pub.devrel.easypermissions.EasyPermissions;

public class BoostFilterActivity extends BaseActivity {
    /**
     * Screen UI dependency
     */
    private ActivityBoostFilterBinding binding;

    /**
     * Internal logic Parameter
     */
    private SearchFilter newFilter;
    /**
     * EasyPermissions.hasPermissions returns true only when both fine and coarse location are
     * granted.
     */
    private static final String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UiViewHelper.showFullScreen(this);
        UiViewHelper.setStatusBarLightMode(this, true);

        binding = ActivityBoostFilterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Cloning lets the screen change the filter freely, since the stored one is replaced only
        // on save. This must run before initView, because every render reads newFilter.
        newFilter = UserInfoHolder.getInstance().getSearchFilter("boost_filter").clone();

        initView();
        initEvents();
    }

    /**
     * Close and save set their result before calling this. A system back press sets none, so the
     * caller gets the default RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }

    private void initEvents() {
        binding.boostFilterClose.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            onBackPressed();
        });
        binding.boostFilterSave.setOnClickListener(v -> {
            // The edited clone is stored, including a distance committed in onStopTrackingTouch.
            UserInfoHolder.getInstance().saveSearchFilter("boost_filter", newFilter);
            setResult(RESULT_OK);
            onBackPressed();
        });
        // Gender values: 1 = male, 2 = female, 0 = all
        binding.boostFilterGenderMale.setOnClickListener(v -> {
            newFilter.setGender(1);
            renderGenderOptions();
        });
        binding.boostFilterGenderFemale.setOnClickListener(v -> {
            newFilter.setGender(2);
            renderGenderOptions();
        });
        binding.boostFilterGenderAll.setOnClickListener(v -> {
            newFilter.setGender(0);
            renderGenderOptions();
        });
    }

    private void initView() {
        renderGenderOptions();
        initDistanceViews();
        initVipIcon();
    }

    private void initVipIcon() {
        UiViewHelper.setAnimationResource(this, binding.myCenterVipUpgradeIcon, R.drawable.vip_mov);
    }

    /**
     * Exactly one button is highlighted when gender is 0, 1 or 2. Any other value leaves all three
     * gray.
     */
    private void renderGenderOptions() {
        binding.boostFilterGenderMale.setBackgroundResource(newFilter.getGender() == 1 ?
                R.drawable.layout_bg_main_gr_c28 : R.drawable.layout_bg_gray2_c28);
        binding.boostFilterGenderMale.setTextColor(getResources().getColor(newFilter.getGender() == 1 ?
                R.color.white : R.color.black_333333));

        binding.boostFilterGenderFemale.setBackgroundResource(newFilter.getGender() == 2 ?
                R.drawable.layout_bg_main_gr_c28 : R.drawable.layout_bg_gray2_c28);
        binding.boostFilterGenderFemale.setTextColor(getResources().getColor(newFilter.getGender() == 2 ?
                R.color.white : R.color.black_333333));

        binding.boostFilterGenderAll.setBackgroundResource(newFilter.getGender() == 0 ?
                R.drawable.layout_bg_main_gr_c28 : R.drawable.layout_bg_gray2_c28);
        binding.boostFilterGenderAll.setTextColor(getResources().getColor(newFilter.getGender() == 0 ?
                R.color.white : R.color.black_333333));
    }

    private void initDistanceViews() {
        // The label is drawn from the stored distance first, so it is correct even if setProgress
        // below does not fire a change.
        renderDistance(newFilter.distance);
        binding.boostFilterDistanceBar.setProgress(getProgressFromDistance(newFilter.distance));
        binding.boostFilterDistanceBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the label follows the thumb here; newFilter.distance stays unchanged until
                // the drag ends.
                renderDistance(getDistanceFromProgress(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Non-VIP users may not change the distance. If the thumb ends where it started,
                // this branch is skipped and the permission check below still runs.
                if (seekBar.getProgress() != getProgressFromDistance(newFilter.distance) && !UserInfoHolder.getInstance().getProfile().isVip()) {
                    if (binding != null) {
                        // Resetting the progress fires onProgressChanged, which puts the label
                        // back to the stored distance.
                        binding.boostFilterDistanceBar.setProgress(getProgressFromDistance(newFilter.distance));
                    }

                    startNextActivity(BoostFilterActivity.this, VipPurchaseActivity.class);
                } else {
                    if (!EasyPermissions.hasPermissions(BoostFilterActivity.this, locationPermissions)) {
                        // Ask user enable location permission
                        if (binding != null) {
                            binding.boostFilterDistanceBar.setProgress(getProgressFromDistance(newFilter.distance));
                        }
                        // When a rationale is due for both permissions, a dialog explains why
                        // location is needed. Otherwise the system request is made with code 6002.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(BoostFilterActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) &&
                                ActivityCompat.shouldShowRequestPermissionRationale(BoostFilterActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            DialogFactory.showAlertDialog(BoostFilterActivity.this, R.string.square_no_data_location_tip);
                        } else {
                            EasyPermissions.requestPermissions(BoostFilterActivity.this, getString(R.string.square_no_data_location_tip),
                                    6002, locationPermissions);
                        }
                        // Returning here keeps the old distance, because permission is missing at
                        // the moment of commit.
                        return;
                    } else {
                        // This is the only place the distance is committed, e.g. progress 24
                        // stores 25 km.
                        newFilter.distance = getDistanceFromProgress(seekBar.getProgress());
                        renderDistance(newFilter.distance);
                    }
                }
            }
        });
    }

    /**
     * 100 is the top of the range and is shown open-ended, e.g. 100 gives "100km+" and 37 gives
     * "37km".
     */
    private void renderDistance(int value) {
        StringBuilder sbDistance = new StringBuilder();
        sbDistance.append(value);
        sbDistance.append("km");
        if (value == 100) {
            sbDistance.append("+");
        }
        if (binding != null) {
            binding.boostFilterDistanceTitleText.setText(sbDistance.toString());
        }
    }

    /**
     * Progress is offset by one so the smallest distance is 1 km: 0 gives 1, 49 gives 50, and both
     * 99 and 100 give 100.
     */
    private int getDistanceFromProgress(int progress) {
        return Math.min(progress + 1, 100);
    }

    /**
     * This is the inverse of getDistanceFromProgress, e.g. 50 km gives 49. 100 km maps to 100
     * rather than 99, so the maximum distance puts the thumb at the end of the bar.
     */
    private int getProgressFromDistance(int distance) {
        if (distance == 100) {
            return distance;
        }
        return distance - 1;
    }
}
