/*
 * Shows the signed-in user's rejected verification photo, loaded with Glide from the profile's
 * verifyImage and id. Both the back and retake buttons go through onBack, which tells them apart
 * by view id.
 */
package com.ixteno.xpal.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.bean.Profile;
import com.ixteno.xpal.databinding.FragmentVerifyErrorBinding;
import com.ixteno.xpal.media.MediaUtils;

/**
 * Shows the verification photo that failed. Retake goes back to the previous page, back leaves
 * the verification.
 */
public class VerifyErrorFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so no view outlives the fragment's view.
     */
    ImageView verifyPhotoView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentVerifyErrorBinding binding = FragmentVerifyErrorBinding.inflate(inflater, container, false);
        verifyPhotoView = binding.verifyPhoto;
        Profile profile = UserInfoHolder.getInstance().getProfile();
        Glide.with(this).load(MediaUtils.getMediaUrl(profile.verifyImage, 1, profile.id)).into(verifyPhotoView);
        binding.verifyBack.setOnClickListener(this::onBack);
        // Retake shares the back handler. onBack treats it differently only by checking the view
        // id.
        binding.verifyRetake.setOnClickListener(this::onBack);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        verifyPhotoView = null;
    }

    void onBack(View view) {
        // Retake pops the navigation back stack. If nothing can be popped, it falls back to the
        // activity's back handling. The back button always uses the activity's back handling.
        if (view.getId() != R.id.verify_retake || !Navigation.findNavController(view).popBackStack()) {
            requireActivity().onBackPressed();
        }
    }
}
