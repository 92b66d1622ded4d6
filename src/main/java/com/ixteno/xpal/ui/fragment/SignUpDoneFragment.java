/*
 * Builds the last sign-up screen: the new user's own avatar over an animated background, six
 * sample avatars picked by the registered sexuality, and a count of people said to be searching in
 * the user's city or nearby. onCreateView inflates the binding and onViewCreated wires the button.
 * onActivityCreated then fetches the activity-scoped SignUpViewModel before rendering, because
 * renderAvatars reads it. The location permission flow under request code 6002 leads either to a
 * city lookup or to a fallback, and both paths end in renderHotties.
 */
package com.ixteno.xpal.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Layout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.ixteno.xpal.R;
import com.ixteno.xpal.bean.RegData;
import com.ixteno.xpal.database.entity.CityPopular;
import com.ixteno.xpal.databinding.FragmentSignUpDoneBinding;
import com.ixteno.xpal.location.LocalLocationManager;
import com.ixteno.xpal.modal.SignUpViewModel;
import com.ixteno.xpal.task.CityPopulationTask;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.activity.HomeActivity;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.Common;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 注册完事
 */
public class SignUpDoneFragment extends Fragment {
    /**
     * Shared with the activity, so it carries the registration data entered on earlier sign-up
     * steps.
     */
    private SignUpViewModel mViewModel;
    /**
     * Set in onCreateView and nulled in onDestroyView; code that runs late must check it for null
     * before touching views.
     */
    private FragmentSignUpDoneBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSignUpDoneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEvents();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping to the activity rather than this fragment is what gives access to the earlier
        // steps' data; it must come before initViews, which reads it.
        mViewModel = ViewModelProviders.of(getActivity()).get(SignUpViewModel.class);
        initViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 6002 is acted on; results for any other code fall through both
        // callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new EasyPermissions.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms) {
                if (requestCode == 6002) {
                    getCityPopulation();
                }
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
                if (requestCode == 6002) {
                    // Denial still fills the count, using the generic nearby text and the default
                    // random range.
                    renderHotties(null);
                }
            }

            @Override
            public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void initViews() {
        renderAvatars();
        checkLocationPermission();
    }

    private void initEvents() {
        binding.nextButton.setOnClickListener(v -> {
            Intent nextIntent = new Intent(getActivity(), HomeActivity.class);
            nextIntent.putExtra("rookie", "1");   // 新手
            ((BaseActivity) getActivity()).startNextActivity(nextIntent, AnimationProxy.ANIMATOR_ORIENTATION_FADE, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        });
    }

    private void renderAvatars() {
        RegData regData = mViewModel.getRegLiveData().getValue();
        // A page restored after the app was dropped has no sign-up data left; the layout's
        // pictures stay.
        if (regData == null) {
            return;
        }
        Glide.with(this).load(regData.getAvatarFile()).circleCrop().into(binding.myAvatar);
        binding.myAvatarBg.setPath("assets://bg_avatar.pag");
        binding.myAvatarBg.setRepeatCount(0);
        binding.myAvatarBg.play();

        List<Integer> indexes = new ArrayList<>();
        for (int i = 1; i <= 10; ++i) {
            indexes.add(i);
        }
        Collections.shuffle(indexes);
        // Fills slots 1 to 6: slots 1–3 use the "_s_" drawables and slots 4–6 the "_f_" ones, e.g.
        // sexuality 2 at slot 4 gives drawable "male_f_4" in view "sample_avatar_4".
        for (int i = 1; i <= 6; ++i) {
            StringBuilder builder = new StringBuilder();
            // Only the value 2 selects male pictures; every other value, including unknown ones,
            // selects female.
            if (regData.getSexuality() == 2) {
                // 男头像
                if (i <= 3) {
                    builder.append("male_s_");
                } else {
                    builder.append("male_f_");
                }
            } else {
                if (i <= 3) {
                    builder.append("female_s_");
                } else {
                    builder.append("female_f_");
                }
            }
            builder.append(i);
            int resId = getResources().getIdentifier(builder.toString(), "drawable", getActivity().getPackageName());
            int avatarId = getResources().getIdentifier("sample_avatar_" + i, "id", getActivity().getPackageName());
            View view = binding.getRoot().findViewById(avatarId);
            if (view instanceof ImageView) {
                ImageView iv = (ImageView) view;
                // getIdentifier returns 0 when no drawable has that name, so the layout's own
                // image is kept.
                if (resId != 0) {
                    iv.setImageResource(resId);
                }
            }
        }
    }

    private void checkLocationPermission() {
        String[] perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Goes straight to the lookup only when both fine and coarse location are already granted;
        // otherwise asks, and the answer arrives in onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            getCityPopulation();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.square_no_data_location_tip), 6002, perms);
        }
    }

    private void getCityPopulation() {
        // A missing location fix gives the same fallback as a denied permission.
        Location location = LocalLocationManager.getInstance().getLocation();
        if (location != null) {
            // The task hands its result, possibly null, back to renderHotties.
            new CityPopulationTask(this::renderHotties).execute(new LatLng(location.getLatitude(), location.getLongitude()));
        } else {
            renderHotties(null);
        }
    }

    private void renderHotties(CityPopular population) {
        // The city lookup may end after the page was left.
        if (binding == null) {
            return;
        }
        // 显示X人正在搜索异性
        int defCount = Common.randomBetween(200, 1000);
        if (population != null) {
            Log.i("SDF", "Get city population: " + population.cityName + " " + population.population);
            // Bands are upper-inclusive: 500000 falls in 1000–2000, 750000 in 2000–5000, and
            // anything over 2000000 in 10000–15000.
            if (population.population > 200000 && population.population <= 500000) {
                defCount = Common.randomBetween(1000, 2000);
            } else if (population.population > 500000 && population.population <= 1000000) {
                defCount = Common.randomBetween(2000, 5000);
            } else if (population.population > 1000000 && population.population <= 2000000) {
                defCount = Common.randomBetween(5000, 10000);
            } else if (population.population > 2000000) {
                defCount = Common.randomBetween(10000, 15000);
            }
        }
        binding.hottiesCity.setText(population != null ? getString(R.string.in_city, population.cityName) : getString(R.string.are_nearby));
        // The underline is only drawn for city names shorter than 8 characters; posting waits
        // until the text has been laid out and measured.
        if (population != null && population.cityName.length() < 8) {
            binding.hottiesCity.post(() -> {
                String text = binding.hottiesCity.getText().toString();
                Layout layout = binding.hottiesCity.getLayout();
                // Layout is null while the text view has not been laid out, and then the underline
                // is left alone.
                if (layout != null) {
                    // The underline spans from the text's fourth character (offset 3) to its end;
                    // its width is the difference of those two x positions.
                    float sLine = layout.getPrimaryHorizontal(3);
                    float eLine = layout.getPrimaryHorizontal(text.length());
                    float lineWidth = eLine - sLine;
                    ViewGroup.LayoutParams lineParams = binding.cityUnderline.getLayoutParams();
                    lineParams.width = (int) lineWidth;
                    binding.cityUnderline.setLayoutParams(lineParams);
                    // Shifts the line by 20dp plus the text view's x plus the start offset, so it
                    // sits under that span.
                    binding.cityUnderline.setTranslationX(Common.dip2px(20.0F) + binding.hottiesCity.getX() + sLine);
                }
            });
        }
        // The chosen count goes to the counter view as a decimal string.
        binding.hottiesCount.setContent(Integer.valueOf(defCount).toString());
    }
}
