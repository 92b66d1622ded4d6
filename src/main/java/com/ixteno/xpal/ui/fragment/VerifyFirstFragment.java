package com.ixteno.xpal.ui.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.ixteno.xpal.databinding.FragmentVerifyFirstBinding;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.ui.activity.CameraActivity;

/**
 * First page of profile verification: the user's own avatar and the tips, then a photo taken with
 * the camera, which the submit page shows and uploads.
 */
public class VerifyFirstFragment extends Fragment {

    ImageView avatarView;

    private FragmentVerifyFirstBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentVerifyFirstBinding.inflate(inflater, container, false);
        avatarView = binding.verifyAvatar;
        Glide.with(this).load(MediaUtils.getOwnerAvatar()).circleCrop().placeholder(R.drawable.empty_avatar).into(avatarView);
        binding.verifyTakePhoto.setOnClickListener(v -> onTakePhoto());
        binding.verifyBack.setOnClickListener(v -> onBack());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        avatarView = null;
    }

    void onBack() {
        requireActivity().onBackPressed();
    }

    /**
     * The camera screen as the image picker opens it, for a photo only and from the camera only.
     */
    void onTakePhoto() {
        Intent intent = new Intent(requireContext(), CameraActivity.class);
        intent.putExtra("file", "verify_photo.jpg");
        intent.putExtra("photo_only", true);
        intent.putExtra("camera_only", true);
        startActivityForResult(intent, 2001);
    }

    /**
     * The submit page gets the photo's local path as "url".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK && data != null && binding != null) {
            Bundle args = new Bundle();
            args.putString("url", data.getStringExtra("file"));
            Navigation.findNavController(binding.verifyTakePhoto).navigate(R.id.action_verifyFirst_to_Submit, args);
        }
    }
}
