/*
 * Lets the user switch the distance unit between kilometres ("K") and miles ("M"). The Settings
 * object is read from UserInfoHolder when the view is created. Each real change is written back to
 * it, uploaded under the "config_ds" key and re-rendered, and a UserSettingChangeEvent tagged
 * "distance" is posted so other screens can refresh.
 */
package com.ixteno.xpal.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.bean.Settings;
import com.ixteno.xpal.databinding.FragmentSettingDistanceBinding;
import com.ixteno.xpal.event.UserSettingChangeEvent;
import com.ixteno.xpal.util.BusiLogic;

import org.greenrobot.eventbus.EventBus;

public class DistanceSettingFragment extends Fragment {

    private FragmentSettingDistanceBinding binding;
    /**
     * Settings object taken from UserInfoHolder; the select handlers change its distanceUnit
     * directly before saving it back.
     */
    private Settings settings;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentSettingDistanceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initSetting();
        initEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    void onBack() {
        // Goes back through the activity's own back handling, not through a navigation controller.
        getActivity().onBackPressed();
    }

    void onKMSelected() {
        // Choosing the unit that is already active does nothing, so there is no save, upload or
        // event.
        if (!"K".equals(settings.distanceUnit)) {
            settings.distanceUnit = "K";
            UserInfoHolder.getInstance().saveSettings(settings);
            uploadSettings();
            renderViews();
            // Posted after the local save, so listeners that read UserInfoHolder see the new unit.
            EventBus.getDefault().post(new UserSettingChangeEvent("distance"));
        }
    }

    void onMileSelected() {
        // Same sequence as onKMSelected for miles: change the field, save locally, upload, redraw,
        // then notify.
        if (!"M".equals(settings.distanceUnit)) {
            settings.distanceUnit = "M";
            UserInfoHolder.getInstance().saveSettings(settings);
            uploadSettings();
            renderViews();
            EventBus.getDefault().post(new UserSettingChangeEvent("distance"));
        }
    }

    private void initEvents() {
        final FragmentSettingDistanceBinding binding = this.binding;
        binding.settingBack.setOnClickListener(v -> onBack());
        binding.settingKm.setOnClickListener(v -> onKMSelected());
        binding.settingMile.setOnClickListener(v -> onMileSelected());
    }

    private void initSetting() {
        settings = UserInfoHolder.getInstance().getSettings();
        renderViews();
    }

    /**
     * Each row's title colour and check icon depend only on distanceUnit; a value other than "K"
     * or "M" leaves both rows looking unselected.
     */
    private void renderViews() {
        binding.settingKmTitle.setTextColor(requireActivity().getColor("K".equals(settings.distanceUnit)
                ? R.color.black : R.color.gray_bfbfbf));
        binding.settingMileTitle.setTextColor(requireActivity().getColor("M".equals(settings.distanceUnit)
                ? R.color.black : R.color.gray_bfbfbf));
        binding.settingKmCheckbox.setImageResource("K".equals(settings.distanceUnit)
                ? R.drawable.check_cirlce_sel : R.drawable.check_cirlce);
        binding.settingMileCheckbox.setImageResource("M".equals(settings.distanceUnit)
                ? R.drawable.check_cirlce_sel : R.drawable.check_cirlce);
    }

    private void uploadSettings() {
        // Sends only the changed unit under "config_ds", not the whole Settings object.
        BusiLogic.updateUserSettings(getActivity(), "config_ds", settings.distanceUnit);
    }
}
