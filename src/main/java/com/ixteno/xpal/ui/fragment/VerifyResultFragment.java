/*
 * Shows the outcome of identity verification for the profile held by UserInfoHolder. It loads the
 * submitted verification image with Glide as a circle and picks the icon, title and tip by
 * isVerified. A failed result also shows three reason lines and a retry button that pops the
 * navigation back stack, while the back control defers to the activity's back handling.
 */
package com.ixteno.xpal.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.bean.Profile;
import com.ixteno.xpal.databinding.FragmentVerifyResultBinding;
import com.ixteno.xpal.media.MediaUtils;

public class VerifyResultFragment extends Fragment {
    private FragmentVerifyResultBinding binding;

    public VerifyResultFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVerifyResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
        initEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    void onBack() {
        getActivity().onBackPressed();
    }

    private void initEvents() {
        binding.verifyBack.setOnClickListener(v -> onBack());
        // Shown only after a failed verification: back to the first page to verify again.
        binding.verifyButton.setOnClickListener(v -> {
            // popBackStack returns false when there is no earlier destination to return to, and in
            // that case the activity's back press is used instead.
            if (!Navigation.findNavController(v).popBackStack()) {
                onBack();
            }
        });
    }

    private void initView() {
        Profile profile = UserInfoHolder.getInstance().getProfile();

        // Glide is tied to the activity rather than this fragment, so the load request follows the
        // activity's lifecycle.
        Glide.with(getActivity()).load(MediaUtils.getMediaUrl(profile.verifyImage, 1, profile.id)).circleCrop()
                .into(binding.verifyImage);

        binding.verifyIcon.setImageResource(profile.isVerified() ? R.drawable.verify_icon : R.drawable.error_icon);
        binding.verifyResultTitle.setText(profile.isVerified() ? R.string.congrats : R.string.oop_try_again);
        binding.verifyResultTip.setText(profile.isVerified() ? R.string.verify_ok_tip : R.string.verify_fail_tip);
        // Success centres the tip; failure left-aligns it above the reason lines.
        binding.verifyResultTip.setGravity(profile.isVerified() ? Gravity.CENTER : Gravity.LEFT);
        binding.verifyErrReason1.setVisibility(profile.isVerified() ? View.GONE : View.VISIBLE);
        binding.verifyErrReason2.setVisibility(profile.isVerified() ? View.GONE : View.VISIBLE);
        binding.verifyErrReason3.setVisibility(profile.isVerified() ? View.GONE : View.VISIBLE);
        binding.verifyButton.setVisibility(profile.isVerified() ? View.GONE : View.VISIBLE);
    }

}
