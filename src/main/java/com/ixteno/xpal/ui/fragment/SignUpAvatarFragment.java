/*
 * Sign-up step for choosing an avatar. Tapping the avatar or its add button offers camera or
 * gallery, and the picked image's file path goes to the crop destination as the "file" argument.
 * Cropping inside the picker is turned off, so results arrive through onPickImage. Picker results
 * come in through onActivityResult, and permission results are forwarded to EasyPermissions so the
 * annotated pick methods rerun after a grant.
 */
package com.ixteno.xpal.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.ixteno.xpal.R;
import com.ixteno.xpal.databinding.FragmentSignUpAvatarBinding;
import com.ixteno.xpal.ui.image.ConfigPickCallback;
import com.ixteno.xpal.ui.image.FlexImagePicker;
import com.ixteno.xpal.ui.widget.dialog.PopupMenuFactory;
import com.ixteno.xpal.util.UriToFile;

import java.lang.ref.WeakReference;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SignUpAvatarFragment extends Fragment {

    private FragmentSignUpAvatarBinding binding;
    private final FlexImagePicker imagePicker = new FlexImagePicker();
    /**
     * Created in onCreateView, so takePhoto and pickPhotoFromGallery rely on the view having been
     * created.
     */
    private PickerCallback pickerCallback;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        pickerCallback = new PickerCallback(this);
        imagePicker.setCropImage(false);
        binding = FragmentSignUpAvatarBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void initEvents() {
        binding.signUpAvatar.setOnClickListener((v) -> showPhotoAddPopupMenu());
        binding.signUpAvatarAdd.setOnClickListener((v) -> showPhotoAddPopupMenu());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void showPhotoAddPopupMenu() {
        PopupMenuFactory.createPopupMenu(getActivity(),
                R.layout.popmenu_photo_options,
                (dialogPlus, view) -> {
                    dialogPlus.dismiss();
                    if (view.getId() == R.id.photo_options_take) {
                        takePhoto();
                    } else if (view.getId() == R.id.photo_options_choose) {
                        pickPhotoFromGallery();
                    }
                }, true).show();
    }

    public void goClip(String file) {
        Bundle bundle = new Bundle();
        bundle.putString("file", file);
        // Finds the nav controller through the avatar view, so this works only while binding is
        // set, between onCreateView and onDestroyView.
        Navigation.findNavController(binding.signUpAvatar).navigate(R.id.action_signUpAvatar_to_Crop, bundle);
    }

    @AfterPermissionGranted(2001)
    public void takePhoto() {
        imagePicker.startCamera(this, pickerCallback);
    }

    @AfterPermissionGranted(2002)
    public void pickPhotoFromGallery() {
        imagePicker.startGallery(this, pickerCallback);
    }

    private static class PickerCallback extends ConfigPickCallback {

        /**
         * Weak so a pending picker callback does not keep a closed fragment alive. If the fragment
         * has been collected, the pick is dropped.
         */
        WeakReference<SignUpAvatarFragment> fragmentRef;

        PickerCallback(SignUpAvatarFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onPickImage(Uri uri) {
            SignUpAvatarFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // Converts the picked uri to a file path before handing it on for cropping.
                fragment.goClip(UriToFile.getPathForUri(fragment.getActivity(), uri));
            }
        }
    }
}
