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
import com.ixteno.xpal.databinding.FragmentVerifyFirstBinding;
import com.ixteno.xpal.media.MediaUtils;

/**
 * First page of profile verification: the user's own avatar and the tips, then the video take.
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
     * Like the sign-up verify page, the video page starts recording once its camera opens.
     */
    void onTakePhoto() {
        Bundle args = new Bundle();
        args.putInt("autostart", 1);
        Navigation.findNavController(binding.verifyTakePhoto).navigate(R.id.action_verifyFirst_to_Video, args);
    }
}
