/*
 * Verification prompt: shows the locally cropped avatar, if one exists, with rounded corners. The
 * verify button navigates to the video step with an "autostart" argument of 1.
 */
package com.ixteno.xpal.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.image.GlideRoundTransform;
import com.ixteno.xpal.util.FileUtils;

import java.io.File;

public class SignUpVerifyFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up_verify, container, false);
        initAvatar(view);
        view.findViewById(R.id.sign_up_verify).setOnClickListener(this::onVerify);
        return view;
    }

    void onVerify(View view) {
        Bundle bundle = new Bundle();
        // The video destination reads this argument; 1 is the only value sent from here.
        bundle.putInt("autostart", 1);
        Navigation.findNavController(view).navigate(
                R.id.action_signUpVerify_to_Video, bundle);
    }

    private void initAvatar(View view) {
        ImageView avatarView = view.findViewById(R.id.sign_up_avatar);
        File avatarFile = FileUtils.getLocalFile("crop_image.jpg", getActivity());
        // With no crop_image.jpg present the image view keeps its layout default.
        if (avatarFile.exists()) {
            // Memory and disk caching are skipped, so a newly cropped file saved under the same
            // name is always reloaded instead of an older cached image.
            Glide.with(requireActivity())
                    .load(avatarFile)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new GlideRoundTransform(10f))
                    .into(avatarView);
        }
    }
}
