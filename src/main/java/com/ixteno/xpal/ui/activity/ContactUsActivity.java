/*
 * Runs a feedback form that takes a problem description, a reply email and up to three gallery
 * screenshots, and submits them as a "contact" request with file parts. Text watchers restyle the
 * submit button, but submission is gated only by checkInput. A picked screenshot is copied into a
 * fixed local file, compressed, shown in its slot, recorded in screenshotList, and reveals the
 * next slot. FlexImagePicker must receive the activity and permission results forwarded below, or
 * gallery picks never reach their callbacks.
 */
package com.ixteno.xpal.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixteno.xpal.R;
import com.ixteno.xpal.databinding.ActivityContactUsBinding;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.ui.image.FlexImagePicker;
import com.ixteno.xpal.ui.image.GlideRoundTransform;
import com.ixteno.xpal.ui.widget.TextChangeListener;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.BitmapUtils;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.FileUtils;
import com.ixteno.xpal.util.ToastUtil;
import com.ixteno.xpal.util.UiViewHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.util.StringUtils;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class ContactUsActivity extends BaseActivity {
    /**
     * Screen UI dependency
     */
    private ActivityContactUsBinding binding;

    /**
     * Internal logic dependency
     */
    private final FlexImagePicker imagePicker = new FlexImagePicker();

    /**
     * Screen shoot list
     */
    private final static String FILE_PREFIX = "scrshot_";
    /**
     * Each slot has a fixed file, so picking again for the same slot overwrites that file instead
     * of creating a new one.
     */
    private final static String SCR_FILE_1 = "contact_us_shoot_1.jpg";
    private final static String SCR_FILE_2 = "contact_us_shoot_2.jpg";
    private final static String SCR_FILE_3 = "contact_us_shoot_3.jpg";
    /**
     * The list position is meant to match the slot number, which doSubmit uses to build the part
     * keys.
     */
    private final List<File> screenshotList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UiViewHelper.showFullScreen(this);
        UiViewHelper.setStatusBarLightMode(this, true);

        binding = ActivityContactUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        imagePicker.setCropImage(false);
        // The title starts with the current screenshot count, zero at this point.
        renderScreenshotTitleView();
        initEvents();
    }

    @Override
    public void onBackPressed() {
        finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker reads the gallery result from here and calls the pending onPickImage
        // callback.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions, and to the picker, which opens the gallery once allowed
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void initEvents() {
        TextChangeListener textChangeListener = new TextChangeListener() {
            @Override
            public void textChanged(Editable s) {
                renderSubmitButton();
            }
        };
        binding.contactUsProblemInput.addTextChangedListener(textChangeListener);
        binding.contactUsEmailInput.addTextChangedListener(textChangeListener);

        binding.contactUsBack.setOnClickListener(v -> onBackPressed());
        // The button's look does not block taps, so checkInput does the real gating.
        binding.contactUsSubmit.setOnClickListener(v -> {
            if (checkInput()) {
                doSubmit();
            }
        });

        binding.contactUsScrshotImg1.setOnClickListener(v -> {
            imagePicker.startGallery(this, new FlexImagePicker.Callback() {

                @Override
                public void onPickImage(Uri imageUri) {
                    // Filling slot 1 reveals the frame of slot 2.
                    processScreenshotFile(0, imageUri, FileUtils.getLocalFile(SCR_FILE_1, ContactUsActivity.this),
                            binding.contactUsScrshotImg1, binding.contactUsScrshot2);
                }
            });
        });
        binding.contactUsScrshotImg2.setOnClickListener(v -> {
            imagePicker.startGallery(this, new FlexImagePicker.Callback() {

                @Override
                public void onPickImage(Uri imageUri) {
                    processScreenshotFile(1, imageUri, FileUtils.getLocalFile(SCR_FILE_2, ContactUsActivity.this),
                            binding.contactUsScrshotImg2, binding.contactUsScrshot3);
                }
            });
        });
        binding.contactUsScrshotImg3.setOnClickListener(v -> {
            imagePicker.startGallery(this, new FlexImagePicker.Callback() {

                @Override
                public void onPickImage(Uri imageUri) {
                    // The last slot has no next frame to reveal, hence null.
                    processScreenshotFile(2, imageUri, FileUtils.getLocalFile(SCR_FILE_3, ContactUsActivity.this),
                            binding.contactUsScrshotImg3, null);
                }
            });
        });
    }

    /**
     * The image is copied into scrshotFile and compressed in place. Only a non-empty file is shown
     * and recorded, so a failed copy changes nothing. Caches are skipped because the same path is
     * reused when a slot is picked again.
     */
    private void processScreenshotFile(int index, Uri imageUri, File scrshotFile, ImageView targetImageView, View nextFrameView) {
        BitmapUtils.storeUriToFile(imageUri, scrshotFile);
        BitmapUtils.compressBitmapFileForUpload(scrshotFile);
        if (scrshotFile.exists() && scrshotFile.length() > 0) {
            Glide.with(this).load(scrshotFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new GlideRoundTransform(5)).into(targetImageView);
            // Re-picking an existing slot replaces its entry, and a new slot appends. For example,
            // slot 0 filled gives size 1, then slot 1 gives size 1, which is not greater than 1,
            // so it is added at index 1. The index matches the slot only when slots are filled in
            // order.
            if (screenshotList.size() > index) {
                screenshotList.set(index, scrshotFile);
            } else {
                screenshotList.add(scrshotFile);
            }
            if (nextFrameView != null) {
                nextFrameView.setVisibility(View.VISIBLE);
            }
            renderScreenshotTitleView();
        }
    }

    private void renderScreenshotTitleView() {
        binding.contactUsScrshotTitle.setText(getString(R.string.problem_screenshots, screenshotList.size()));
    }

    /**
     * The checks run in order: problem text, email present, then email format. The first failure
     * shows its tip and stops, and the format check uses the untrimmed email text.
     */
    private boolean checkInput() {
        if (Common.empty(binding.contactUsProblemInput.getText().toString().trim())) {
            DialogFactory.showTipMsg(this, R.string.problem_empty);
            return false;
        }
        if (Common.empty(binding.contactUsEmailInput.getText().toString().trim())) {
            DialogFactory.showTipMsg(this, R.string.email_empty);
            return false;
        }
        if (!Common.isEmail(binding.contactUsEmailInput.getText().toString())) {
            DialogFactory.showTipMsg(this, R.string.email_wrong_format);
            return false;
        }
        return true;
    }

    /**
     * The form text is sent trimmed. Each screenshot becomes a part keyed "scrshot_" plus its list
     * index, and the keys are also joined into "photo". For example, two shots give
     * "scrshot_0,scrshot_1" and two matching file entries. "photo" is omitted when there are no
     * screenshots.
     */
    private void doSubmit() {
        HashMap<String, String> values = new HashMap<>();
        values.put("content", binding.contactUsProblemInput.getText().toString().trim());
        values.put("email", binding.contactUsEmailInput.getText().toString().trim());
        List<String> photoKeyList = new ArrayList<>();
        Map<String, File> fileValues = new HashMap<>();
        for (int i = 0; i < screenshotList.size(); i++) {
            File screenshotFile = screenshotList.get(i);
            if (screenshotFile != null) {
                String key = FILE_PREFIX + i;
                photoKeyList.add(key);
                fileValues.put(key, screenshotFile);
            }
        }
        if (photoKeyList.size() > 0) {
            values.put("photo", StringUtils.toStringBuilder(photoKeyList, ",").toString());
        }
        NetworkService.getInstance().submitRequest(this, "contact", values, fileValues, new NetworkService.OnResponseCallBack() {
            @Override
            public void onFail(JSONObject error) {
                // On failure the form keeps its input so the user can submit again.
                ToastUtil.showLong(R.string.send_feedback_failed);
            }

            @Override
            public void onSuccess(JSONObject result) {
                // The screen closes only after the user dismisses the success dialog.
                DialogFactory.showAlertDialog(ContactUsActivity.this, getString(R.string.contact_us_submit_ok), () -> {
                    onBackPressed();
                });
            }
        }, true);
    }

    /**
     * This changes only the button background. Both fields must be non-blank after trimming for
     * the active style.
     */
    private void renderSubmitButton() {
        boolean enable = !Common.empty(binding.contactUsProblemInput.getText().toString().trim()) &&
                !Common.empty(binding.contactUsEmailInput.getText().toString().trim());
        binding.contactUsSubmit.setBackgroundResource(enable ? R.drawable.layout_bg_main_gr_c28 : R.drawable.layout_bg_gray_c25);
    }
}
