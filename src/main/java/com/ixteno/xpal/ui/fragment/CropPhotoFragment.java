/*
 * Hosts the sign-up photo crop step: the image path comes in the "file" argument and is loaded
 * into a CropImageView locked to a 5:6 frame. The crop button takes the cropped bitmap through
 * snap, NSFW and face checks, and only a bitmap that passes all three is saved as a JPEG. The
 * saved file goes into the activity-scoped SignUpViewModel, and the fragment then navigates to
 * verification or to the last step. Failures go through a shared counter that ends by popping
 * back.
 */
package com.ixteno.xpal.ui.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.ixteno.xpal.R;
import com.ixteno.xpal.bean.RegData;
import com.ixteno.xpal.databinding.FragmentCropPhotoBinding;
import com.ixteno.xpal.modal.SignUpViewModel;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.util.BitmapUtils;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.FileUtils;
import com.ixteno.xpal.util.MLHelper;
import com.linchaolong.android.imagepicker.cropper.CropImageOptions;
import com.linchaolong.android.imagepicker.cropper.CropImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements both cropper callbacks, but they are only registered between onStart and onStop.
 */
public class CropPhotoFragment extends Fragment implements CropImageView.OnSetImageUriCompleteListener,
        CropImageView.OnCropImageCompleteListener {

    private FragmentCropPhotoBinding binding;

    private SignUpViewModel mViewModel;
    /**
     * Absolute path of the source image from the "file" argument; empty or null means nothing is
     * loaded.
     */
    private String imageFile;
    /**
     * Stays null unless initPhotoView ran, which onCrop treats as an error.
     */
    private CropImageOptions mOptions;

    /**
     * Counts failed crop attempts across onCrop, validate and navigation errors so backOnError can
     * escalate on the third.
     */
    private int cropErrorCount = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentCropPhotoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageFile = getArguments().getString("file");
        // With no path, the view is left empty and mOptions stays null, so pressing crop reports
        // an error.
        if (!Common.empty(imageFile)) {
            initPhotoView();
        }
        initEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so the same SignUpViewModel instance is shared with the other
        // sign-up fragments.
        mViewModel = ViewModelProviders.of(getActivity()).get(SignUpViewModel.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are attached here and detached in onStop so the cropper never calls back into
        // a stopped fragment.
        final CropImageView cropImageView = binding.cropView;
        cropImageView.setOnSetImageUriCompleteListener(this);
        cropImageView.setOnCropImageCompleteListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        final CropImageView cropImageView = binding.cropView;
        cropImageView.setOnSetImageUriCompleteListener(null);
        cropImageView.setOnCropImageCompleteListener(null);
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        // Only a load failure is reported; a successful load needs no action.
        if (error != null) {
            DialogFactory.showAlertDialog(getActivity(), R.string.open_image_failed);
        }
    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {

    }

    void onCrop() {
        if (mOptions == null) {
            backOnError();
            return;
        }
        // The requested output size and the size options come from mOptions, so the bitmap is
        // scaled toward 640x768.
        validate(binding.cropView.getCroppedImage(mOptions.outputRequestWidth, mOptions.outputRequestHeight,
                mOptions.outputRequestSizeOptions));
    }

    void onBack(View view) {
        Navigation.findNavController(view).popBackStack();
    }

    private void initEvents() {
        final FragmentCropPhotoBinding binding = this.binding;
        binding.cropBack.setOnClickListener(this::onBack);
        binding.cropButton.setOnClickListener(v -> onCrop());
    }

    private void initPhotoView() {
        mOptions = new CropImageOptions();
        // 640x768 matches the 5:6 aspect ratio below, since 640/5 = 768/6 = 128, so the requested
        // output does not distort the crop frame.
        mOptions.outputRequestWidth = 640;
        mOptions.outputRequestHeight = 768;
        mOptions.aspectRatioX = 5;
        mOptions.aspectRatioY = 6;
        // Loading is asynchronous; success or failure arrives in onSetImageUriComplete.
        binding.cropView.setImageUriAsync(Uri.fromFile(new File(imageFile)));
        binding.cropView.setAspectRatio(mOptions.aspectRatioX, mOptions.aspectRatioY);
        binding.cropView.setMultiTouchEnabled(false);
    }

    /**
     * A null bitmap means the crop failed and counts as an error. Otherwise the snap check runs
     * first, then NSFW, then face detection; the first failing check shows its dialog and stops.
     */
    private void validate(Bitmap bitmap) {
        if (bitmap != null) {
            if (MLHelper.detectSnap(getActivity(), bitmap)) {
                DialogFactory.showUploadFailMsg(getActivity(), getString(R.string.warning),
                        getString(R.string.snap_detect_tip), false);
                return;
            }
            if (MLHelper.detectNsfw(getActivity(), bitmap)) {
                DialogFactory.showUploadFailMsg(getActivity(), getString(R.string.upload_failed),
                        getString(R.string.nsfw_detect_tip), true);
                return;
            }

            // Face detection answers through a callback with a JSON result whose "result" flag
            // decides between saving and showing a tip.
            BitmapUtils.faceDetect(bitmap, result -> {
                if (result.optBoolean("result")) {
                    saveCropImage(bitmap);
                } else {
                    // The tip is posted 100 ms later, so the activity is checked again when the
                    // task runs in case the fragment was detached meanwhile.
                    new Handler().postDelayed(() -> {
                        if (getActivity() != null) {
                            DialogFactory.showTipMsg(getActivity(), R.string.avatar_not_face);
                        }
                    }, 100);
                }
            });
        } else {
            backOnError();
        }
    }

    /**
     * Writes the bitmap to "crop_image.jpg" and records the file under "avatarFile" in the view
     * model before choosing the next screen from the stored sexuality value.
     */
    private void saveCropImage(Bitmap bitmap) {
        if (getActivity() == null) {
            return;
        }
        // The fixed name means each successful crop overwrites the previous one.
        final File saveFile = FileUtils.getLocalFile("crop_image.jpg", getActivity());
        BitmapUtils.compressToFile(bitmap, saveFile);
        Map<String, Object> params = new HashMap<>();
        params.put("avatarFile", saveFile);
        mViewModel.setRegDataValue(params);

        RegData regData = mViewModel.getRegLiveData().getValue();
        // With no RegData yet, the value defaults to 2, which sends the user to verification.
        final int sexuality = regData == null ? 2 : regData.getSexuality();
        if (binding != null) {
            try {
                // Sexuality values 2 and 4 go through verification, all others finish sign-up directly
                Navigation.findNavController(binding.cropView).navigate((sexuality == 2 ||
                        sexuality == 4) ? R.id.action_crop_to_Verify : R.id.action_crop_to_Last);
            } catch (IllegalArgumentException e) {
                // navigate throws IllegalArgumentException when the action is not valid from the
                // current destination; this is handled as another crop error.
                backOnError();
            }
        }
    }

    /**
     * Escalates repeated failures: with the count at 0 and then 1, a plain alert shows and the
     * count rises to 2. Every later call shows the "again" message, whose confirm action pops back
     * to the previous screen.
     */
    private void backOnError() {
        if (cropErrorCount < 2) {
            DialogFactory.showAlertDialog(getActivity(), R.string.error_crop_image);
            cropErrorCount++;
        } else {
            DialogFactory.showAlertDialog(getActivity(), getString(R.string.error_crop_image_again), () ->
                    onBack(binding.cropView));
        }
    }
}
