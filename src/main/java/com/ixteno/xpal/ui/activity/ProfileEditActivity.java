/*
 * Edits the current user's profile on a two-tab screen of photos and info. A clone of the
 * UserInfoHolder profile, profileEdit, takes the info changes from selectors, text screens and the
 * voice screen. On back it is sent to the server only if ProfileHelper reports that it differs
 * from the held profile. Photo, avatar and video changes are instead written at once into both the
 * clone and the held profile and saved to shared preferences. Picked images pass PickerCallback's
 * checks before uploadPhoto, with uploadType naming the target slot. PrivatePhotoAdapter reports
 * private-grid reorders through a PrivatePhotoChangeEvent.
 */
package com.ixteno.xpal.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.bean.Profile;
import com.ixteno.xpal.databinding.ActivityProfileEditBinding;
import com.ixteno.xpal.event.PrivatePhotoChangeEvent;
import com.ixteno.xpal.event.ProfileUpdateEvent;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.ui.adapter.DragListener;
import com.ixteno.xpal.ui.adapter.PhotoTouchListener;
import com.ixteno.xpal.ui.image.ConfigPickCallback;
import com.ixteno.xpal.ui.image.FlexImagePicker;
import com.ixteno.xpal.ui.image.GlideRoundTransform;
import com.ixteno.xpal.ui.widget.AlbumItemEditView;
import com.ixteno.xpal.ui.widget.EndAnimatorListener;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.ui.widget.dialog.HeightSelector;
import com.ixteno.xpal.ui.widget.dialog.PopupMenuFactory;
import com.ixteno.xpal.ui.widget.dialog.SingleSelector;
import com.ixteno.xpal.ui.widget.dialog.plus.DialogPlus;
import com.ixteno.xpal.ui.widget.dialog.plus.OnDismissListener;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.BitmapUtils;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.DateUtils;
import com.ixteno.xpal.util.GalleryUtil;
import com.ixteno.xpal.util.MLHelper;
import com.ixteno.xpal.util.ProfileHelper;
import com.ixteno.xpal.util.SharedPreferenceUtils;
import com.ixteno.xpal.util.UiViewHelper;
import com.ixteno.xpal.util.UriToFile;
import com.google.android.material.tabs.TabLayout;
import com.google.mlkit.vision.common.InputImage;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.smack.util.StringUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Starts its sub-screens through BaseActivity's startNextActivityForResult with a request code and
 * a transition. Codes 2011 to 2015 are matched again in onActivityResult, so a new sub-screen
 * needs both a code here and a case there.
 */
public class ProfileEditActivity extends BaseActivity {
    /**
     * Number of public album slots. renderAlbumImages walks exactly this many entries of
     * albumViewList, so it must match the five views added in initAlbumViewList.
     */
    private static final int ALBUM_COUNT = 5;

    private ActivityProfileEditBinding binding;
    /**
     * Set to crop in onCreate, and its results arrive through pickerCallback. onActivityResult
     * forwards every result to it before handling this screen's own request codes.
     */
    private final FlexImagePicker imagePicker = new FlexImagePicker();
    private final PickerCallback pickerCallback = new PickerCallback();
    /**
     * Working copy cloned from the held profile in initProfileValue. Info edits touch only this
     * object until updateProfile saves it, while photo and video edits change it and the held
     * profile together.
     */
    private Profile profileEdit;
    /**
     * Public album views in on-screen slot order. Drag swaps reorder this list together with the
     * image list, so index i keeps naming the view currently shown in slot i.
     */
    private final ArrayList<AlbumItemEditView> albumViewList = new ArrayList<>();
    /**
     * Recreated by each renderPrivatePhotos call. The upload, move and remove paths call its
     * setPhotoList after changing the private list.
     */
    private PrivatePhotoAdapter privatePhotoAdapter;
    /**
     * Target of the next picked image: 1 for the avatar, 3 for the public album, 4 for a private
     * photo. It is set before the photo menu opens. It is read later by PickerCallback and by
     * uploadPhoto's response handler, so it holds the last menu opened rather than the one an
     * upload started from.
     */
    private int uploadType;

    /**
     * Written by renderVideo's prepare callback and by onStop and onResume. onDestroy treats 2 as
     * a player that still needs stopping even though isPlaying is false then.
     */
    private int videoPlayStatus = 0;  // 0:not started or stopped 1:playing 2: pause

    /**
     * Album views are collected and sized before initProfileValue renders images into them.
     * initEvents runs last, so no click handler can reach profileEdit before the clone exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UiViewHelper.setFullExcludeNavigationBar(this, R.id.profile_edit_root);
        UiViewHelper.setStatusBarLightMode(this, true);
        imagePicker.setCropImage(true);
        initAlbumViewList();
        initTopTabs();
        initProfileValue();
        initEvents();
    }

    /**
     * A paused player reports isPlaying false, which is why status 2 is checked too. A player in
     * any other state is not stopped or released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding !=null && (binding.profileEditVideo.isPlaying() || videoPlayStatus == 2)) {
            binding.profileEditVideo.stop();
            binding.profileEditVideo.release();
        }
    }

    /**
     * Pauses only a playing video and records status 2 so onResume knows to restart it. A video
     * still preparing is not touched.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (binding!=null && binding.profileEditVideo.isPlaying()) {
            binding.profileEditVideo.pause();
            videoPlayStatus = 2;
        }
    }

    /**
     * Restarts only what onStop paused. Statuses 0 and 1 are left alone, so a first resume does
     * not start playback ahead of renderVideo's prepare callback.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (binding !=null && videoPlayStatus == 2) {
            binding.profileEditVideo.start();
            videoPlayStatus = 1;
        }
    }

    /**
     * finish runs right away whether or not an update was sent. updateProfile's success callback
     * later calls backToCenter, which finishes and sets the fade-out transition again. With no
     * change, no update request is made.
     */
    @Override
    public void onBackPressed() {
        if (ProfileHelper.isProfileChange(UserInfoHolder.getInstance().getProfile(), profileEdit)) {
            updateProfile();
        }

        finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }

    /**
     * Hands results to EasyPermissions, which calls the method annotated with the matching request
     * code (2001, 2002 or 6005) when the permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * PrivatePhotoAdapter posts this event after a drag swap. The event's list replaces the
     * private list on both the clone and the held profile before the new layout is uploaded.
     * Nothing happens while profileEdit is still null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrivatePhotoChange(PrivatePhotoChangeEvent event) {
        if (profileEdit != null) {
            profileEdit.userPrivatePhotoList = event.photoList;
            UserInfoHolder.getInstance().getProfile().userPrivatePhotoList = event.photoList;
            uploadPhotoChange();
        }
    }

    /**
     * Marks the next pick as an avatar (type 1), which makes PickerCallback run face detection
     * before uploading.
     */
    void onAvatarFrameClick() {
        uploadType = 1;
        showPhotoPopmenu();
    }

    /**
     * Passes the current voice intro and its length in. The result comes back under request code
     * 2013 and is handled in onActivityResult.
     */
    void onVoiceIntroClick() {
        Intent intent = new Intent(this, VoiceIntroActivity.class);
        intent.putExtra("voice_intro", profileEdit.getVoiceIntro());
        intent.putExtra("voice_time", profileEdit.getVoiceLength());
        startNextActivityForResult(intent, 2013, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
    }

    /**
     * The extras carry the title resource, a line value of 3, a length of 200, the field key and
     * the current text. The edited text returns in the result extra under request code 2012.
     */
    void onAboutMeClick() {
        Intent intent = new Intent(this, TextEditActivity.class);
        intent.putExtra("title", R.string.about_me);
        intent.putExtra("line", 3);
        intent.putExtra("length", 200);
        intent.putExtra("field", "about_me");
        intent.putExtra("value", profileEdit.getAboutMe());

        startNextActivityForResult(intent, 2012, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
    }

    void onNickClick() {
        Intent intent = new Intent(this, TextEditActivity.class);
        intent.putExtra("title", R.string.nickname);
        intent.putExtra("line", 1);
        intent.putExtra("length", 12);
        intent.putExtra("field", "nickname");
        intent.putExtra("value", profileEdit.getNickname());

        startNextActivityForResult(intent, 2011, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
    }

    /**
     * Opens a date picker seeded with the current birthday and given getYearDate(99) and
     * getYearDate(18) as its range arguments. The chosen date is stored on the clone, and the
     * label shows the age from ProfileHelper.getAge rather than the date itself.
     */
    void onBirthdayClick() {
        // create edit view
        PopupMenuFactory.createDateSelector(this, profileEdit.getBirthday(),
                DateUtils.getYearDate(99),
                DateUtils.getYearDate(18),
                birthday -> {
                    profileEdit.setBirthday(birthday);

                    // update UI
                    binding.profileEditBirthdayText.setText(Integer.valueOf(ProfileHelper.getAge(birthday)).toString());
                });
    }

    void onSexOrientationClick() {
        showSexualOrientationSelector(true);
    }

    /**
     * The video flag is visible only when renderVideo found a video, so in that case the manage
     * menu opens. Otherwise the upload menu opens directly.
     */
    void onVideoClick() {
        if (binding.profileEditVideoFlag.getVisibility() == View.VISIBLE) {
            PopupMenuFactory.createPopupMenu(this, R.layout.popmenu_video_upload, (dialog, view) -> {
                        if (view.getId() == R.id.video_reupload) {
                            dialog.dismiss();
                            // Each action dismisses the popup first and posts its follow-up dialog
                            // 300 ms later on the video view. The new popup therefore opens after
                            // the dismiss has been issued.
                            binding.profileEditVideo.postDelayed(this::openUploadVideoMenu, 300);
                        } else if (view.getId() == R.id.video_delete) {
                            dialog.dismiss();
                            binding.profileEditVideo.postDelayed(() ->
                                    DialogFactory.showAlertDialog(ProfileEditActivity.this, getString(R.string.sure_delete_video),
                                            R.string.delete, this::deleteVideo, R.string.cancel, () ->{}), 300);
                        } else if (view.getId() == R.id.video_close) {
                            dialog.dismiss();
                        }},
                    true).show();
        } else {
            openUploadVideoMenu();
        }
    }

    /**
     * Any tap dismisses the menu. Only the choose option continues, into the video permission
     * check.
     */
    private void openUploadVideoMenu() {
        PopupMenuFactory.createPopupMenu(this, R.layout.popmenu_video_options,
                (dialog, view) -> {
                    dialog.dismiss();
                    if (view.getId() == R.id.video_options_choose) {
                        checkVideoPermission();
                    }
                },
                true).show();
    }

    /**
     * Stores position + 1, so 0 stays free to mean not set. Choosing the first entry stores 1, and
     * renderProfileInfo shows the add icon only for values of 0 or below. mDismissListener is
     * passed so that closing this selector can open the next unfilled one.
     */
    private void showSexualOrientationSelector(boolean showAnim) {
        final SingleSelector selector = PopupMenuFactory.createProfileItemSelectPopupMenu(this, R.string.sex_orientation_title,
                getResources().getStringArray(R.array.sex_orientation),
                profileEdit.sexualOrientation, profileEdit,
                showAnim, mDismissListener);
        // After each pick, the selector's show-anim flag is set true only when
        // getNextUnFilledProfileItemIndex returns -1. That is the case in which mDismissListener
        // will chain no further selector.
        selector.setHandler((position) -> {
            // update profile
            profileEdit.sexualOrientation = position + 1;

            // update UI
            renderProfileInfo(binding.profileEditOrientationText, binding.profileEditOrientationAdd, "orientation",
                    profileEdit.sexualOrientation);

            // update next select order
            selector.setShowAnim(ProfileHelper.getNextUnFilledProfileItemIndex(profileEdit) == -1);
        });
    }

    /**
     * Country, state and city from the selector are stored together. renderLocation then
     * recomputes the short label and the add icon.
     */
    void onLocationClick() {
        PopupMenuFactory.createLocationSelector(this,
                profileEdit.getCountry(), profileEdit.getDistrict(), profileEdit.getCity(),
                false,
                (country, state, city) -> {
                    profileEdit.setCountry(country);
                    profileEdit.setDistrict(state);
                    profileEdit.setCity(city);
                    renderLocation();
                });
    }

    void onHeightClick() {
        showHeightSelector(true);
    }

    /**
     * The stored height is converted with Common.cm2foot and Common.cm2inch to seed the selector,
     * and the pick is turned back with footInch2cm. The saved value is whatever that round trip
     * yields.
     */
    private void showHeightSelector(boolean showAnim) {
        final HeightSelector selector = PopupMenuFactory.createHeightSelector(this, Common.cm2foot(profileEdit.getHeight()), Common.cm2inch(profileEdit.getHeight()), profileEdit, showAnim, mDismissListener);
        // The picked feet and inches become one stored value. The same chain rule as the single
        // selectors decides the show-anim flag.
        selector.setHandler((foot, inch) -> {
            // update data
            profileEdit.setHeight(Common.footInch2cm(foot, inch));

            // update UI
            renderHeight(profileEdit.getHeight());

            // update next selector to show
            selector.setShowAnim(ProfileHelper.getNextUnFilledProfileItemIndex(profileEdit) == -1);
        });
    }

    void onOccupationClick() {
        showOccupationSelector(true);
    }

    private void showOccupationSelector(boolean showAnim) {
        final SingleSelector selector = PopupMenuFactory.createProfileItemSelectPopupMenu(this, R.string.occupation_title,
                getResources().getStringArray(R.array.occupation_list),
                profileEdit.getOccupation(), profileEdit,
                showAnim, mDismissListener);
        selector.setHandler((position) -> {
            // update profile
            profileEdit.setOccupation(position + 1);

            // update UI
            renderProfileInfo(binding.profileEditOccupationText, binding.profileEditOccupationAdd, "occupation", profileEdit.getOccupation());

            // update next to select order
            selector.setShowAnim(ProfileHelper.getNextUnFilledProfileItemIndex(profileEdit) == -1);
        });
    }

    void onDrinkingClick() {
        showDrinkingSelector(true);
    }

    /**
     * Follows the same pattern as the other single selectors. Drinking is index 9 in
     * showNextSelector, so the dismiss chain can open it after smoking.
     */
    private void showDrinkingSelector(boolean showAnim) {
        final SingleSelector selector = PopupMenuFactory.createProfileItemSelectPopupMenu(this, R.string.drinking_title,
                getResources().getStringArray(R.array.drinking_list),
                profileEdit.getDrinking(), profileEdit,
                showAnim, mDismissListener);
        selector.setHandler((position) -> {
            // update profile
            profileEdit.setDrinking(position + 1);

            // update UI
            renderProfileInfo(binding.profileEditDrinkingText, binding.profileEditDrinkingAdd, "drinking", profileEdit.getDrinking());

            // update next to select order
            selector.setShowAnim(ProfileHelper.getNextUnFilledProfileItemIndex(profileEdit) == -1);

        });
    }
    void onBodyTypeClick() {
        showBodyTypeSelector(true);
    }

    private void showBodyTypeSelector(boolean showAnim) {
        final SingleSelector selector = PopupMenuFactory.createProfileItemSelectPopupMenu(this, R.string.body_type_title,
                getResources().getStringArray(R.array.body_type),
                profileEdit.getBodyType(), profileEdit,
                showAnim, mDismissListener);
        selector.setHandler(position -> {
            // update profile
            profileEdit.setBodyType(position + 1);

            // update UI
            renderProfileInfo(binding.profileEditBodyTypeText, binding.profileEditBodyTypeAdd, "body_type", profileEdit.getBodyType());

            // update next to select order
            selector.setShowAnim(ProfileHelper.getNextUnFilledProfileItemIndex(profileEdit) == -1);

        });
    }

    void onEducationClick() {
        showEducationSelector(true);
    }

    private void showEducationSelector(boolean showAnim) {
        final SingleSelector selector = PopupMenuFactory.createProfileItemSelectPopupMenu(this, R.string.education_title,
                getResources().getStringArray(R.array.education_list),
                profileEdit.getEducation(), profileEdit,
                showAnim, mDismissListener);
        selector.setHandler((position) -> {
            // update profile
            profileEdit.setEducation(position + 1);

            // update UI
            renderProfileInfo(binding.profileEditEducationText, binding.profileEditEducationAdd, "education", profileEdit.getEducation());

            // update next to select order
            selector.setShowAnim(ProfileHelper.getNextUnFilledProfileItemIndex(profileEdit) == -1);

        });
    }

    void onEthnicityClick() {
        showEthnicitySelector(true);
    }

    private void showEthnicitySelector(boolean showAnim) {
        final SingleSelector selector = PopupMenuFactory.createProfileItemSelectPopupMenu(this, R.string.ethnicity_title,
                getResources().getStringArray(R.array.ethnicity_list),
                profileEdit.getEthnicity(), profileEdit,
                showAnim, mDismissListener);
        selector.setHandler((position) -> {
            // update profile
            profileEdit.setEthnicity(position + 1);

            // update UI
            renderProfileInfo(binding.profileEditEthnicityText, binding.profileEditEthnicityAdd, "ethnicity", profileEdit.getEthnicity());

            // update next to select order
            selector.setShowAnim(ProfileHelper.getNextUnFilledProfileItemIndex(profileEdit) == -1);

        });
    }

    void onEyeColorClick() {
        showEyeColorSelector(true);
    }

    private void showEyeColorSelector(boolean showAnim) {
        final SingleSelector selector = PopupMenuFactory.createProfileItemSelectPopupMenu(this, R.string.eye_color_title,
                getResources().getStringArray(R.array.eye_color),
                profileEdit.getEyeColor(), profileEdit,
                showAnim, mDismissListener);
        selector.setHandler(position -> {
            // update profile
            profileEdit.setEyeColor(position + 1);

            // update UI
            renderProfileInfo(binding.profileEditEyeColorText, binding.profileEditEyeColorAdd, "eye_color", profileEdit.getEyeColor());

            // update next to select order
            selector.setShowAnim(ProfileHelper.getNextUnFilledProfileItemIndex(profileEdit) == -1);

        });
    }

    void onHairColorClick() { showHairColorSelector(true); }

    private void showHairColorSelector(boolean showAnim) {
        final SingleSelector selector = PopupMenuFactory.createProfileItemSelectPopupMenu(this, R.string.hair_color_title,
                getResources().getStringArray(R.array.hair_color),
                profileEdit.getHairColor(), profileEdit,
                showAnim, mDismissListener);
        selector.setHandler(position -> {
            // update profile
            profileEdit.setHairColor(position + 1);

            // update UI
            renderProfileInfo(binding.profileEditHairColorText, binding.profileEditHairColorAdd, "hair_color", profileEdit.getHairColor());

            // update next to select order
            selector.setShowAnim(ProfileHelper.getNextUnFilledProfileItemIndex(profileEdit) == -1);

        });
    }

    void onRelationshipClick() {
        showRelationshipSelector(true);
    }

    private void showRelationshipSelector(boolean showAnim) {
        final SingleSelector selector = PopupMenuFactory.createProfileItemSelectPopupMenu(this, R.string.relationship_title,
                getResources().getStringArray(R.array.relationship_status),
                profileEdit.getRelationship(), profileEdit,
                showAnim, mDismissListener);
        selector.setHandler((position) -> {
            // update profile
            profileEdit.setRelationship(position + 1);

            // update UI
            renderProfileInfo(binding.profileEditRelationshipText, binding.profileEditRelationshipAdd, "relationship", profileEdit.getRelationship());

            // update next to select order
            selector.setShowAnim(ProfileHelper.getNextUnFilledProfileItemIndex(profileEdit) == -1);

        });
    }

    void onSmokingClick() { showSmokingSelector(true); }

    private void showSmokingSelector(boolean showAnim) {
        final SingleSelector selector = PopupMenuFactory.createProfileItemSelectPopupMenu(this, R.string.smoking_title,
                getResources().getStringArray(R.array.smoking_list),
                profileEdit.getSmoking(), profileEdit,
                showAnim, mDismissListener);
        selector.setHandler(position -> {
            // update profile
            profileEdit.setSmoking(position + 1);

            // update UI
            renderProfileInfo(binding.profileEditSmokingText, binding.profileEditSmokingAdd, "smoking", profileEdit.getSmoking());

            // update next to select order
            selector.setShowAnim(ProfileHelper.getNextUnFilledProfileItemIndex(profileEdit) == -1);
        });
    }

    /**
     * The video preview, its add icon and its play icon share one handler, so onVideoClick makes
     * the only decision about which menu opens. Both voice views likewise go to the voice screen.
     */
    private void initEvents() {
        binding.profileEditBack.setOnClickListener(v -> onBackPressed());
        binding.profileEditSmoking.setOnClickListener(v -> onSmokingClick());
        binding.profileEditRelationship.setOnClickListener(v -> onRelationshipClick());
        binding.profileEditHairColor.setOnClickListener(v -> onHairColorClick());
        binding.profileEditEyeColor.setOnClickListener(v -> onEyeColorClick());
        binding.profileEditEthnicity.setOnClickListener(v -> onEthnicityClick());
        binding.profileEditEducation.setOnClickListener(v -> onEducationClick());
        binding.profileEditBodyType.setOnClickListener(v -> onBodyTypeClick());
        binding.profileEditDrinking.setOnClickListener(v -> onDrinkingClick());
        binding.profileEditOccupation.setOnClickListener(v -> onOccupationClick());
        binding.profileEditHeight.setOnClickListener(v -> onHeightClick());
        binding.profileEditLocation.setOnClickListener(v -> onLocationClick());
        binding.profileEditVideo.setOnClickListener(v -> onVideoClick());
        binding.profileEditVideoAddIcon.setOnClickListener(v -> onVideoClick());
        binding.profileEditVideoIcon.setOnClickListener(v -> onVideoClick());
        binding.profileEditOrientation.setOnClickListener(v -> onSexOrientationClick());
        binding.profileEditBirthday.setOnClickListener(v -> onBirthdayClick());
        binding.profileEditNick.setOnClickListener(v -> onNickClick());
        binding.profileEditAboutMe.setOnClickListener(v -> onAboutMeClick());
        binding.profileEditVoiceIntro.setOnClickListener(v -> onVoiceIntroClick());
        binding.profileEditVoiceValue.setOnClickListener(v -> onVoiceIntroClick());
        binding.profileEditMainPhoto.setOnClickListener(v -> onAvatarFrameClick());
    }

    /**
     * Runs on every selector dismissal, including the one after a pick, and opens the next
     * unfilled item with no show animation. The chain stops once ProfileHelper returns -1.
     * Example: if it returns 1, the occupation selector opens next.
     */
    private final OnDismissListener mDismissListener = dialog -> {
        int next = ProfileHelper.getNextUnFilledProfileItemIndex(profileEdit);
        if (next != -1) {
            showNextSelector(next);
        }
    };

    /**
     * Maps ProfileHelper's item index to a selector. The order, 0 for height through 10 for
     * orientation, must match that helper's numbering. Any other index opens nothing.
     */
    private void showNextSelector(int step) {
        switch(step) {
            case 0: // height
                showHeightSelector(false);
                break;
            case 1: // occupation
                showOccupationSelector(false);
                break;
            case 2: // body_type
                showBodyTypeSelector(false);
                break;
            case 3: // education
                showEducationSelector(false);
                break;
            case 4: // ethnicity
                showEthnicitySelector(false);
                break;
            case 5: // eye color
                showEyeColorSelector(false);
                break;
            case 6: // hair color
                showHairColorSelector(false);
                break;
            case 7: // relationship
                showRelationshipSelector(false);
                break;
            case 8: // smoking
                showSmokingSelector(false);
                break;
            case 9: // drinking
                showDrinkingSelector(false);
                break;
            case 10: // sexual orientation
                showSexualOrientationSelector(false);
                break;
        }
    }

    /**
     * Every result goes to imagePicker first, which delivers crops to pickerCallback. Only
     * RESULT_OK results for this screen's own codes then update the clone and its views.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.onActivityResult(this, requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2012:
                        profileEdit.setAboutMe(data.getStringExtra("result"));
                        renderAboutMeView(profileEdit);
                        break;
                case 2011:
                        profileEdit.setNickname(data.getStringExtra("result"));
                        binding.profileEditNickText.setText(profileEdit.getNickname());
                        break;
                case 2013:
                        if (data != null) {
                            profileEdit.setVoiceIntro(data.getStringExtra("voice_intro"));
                            // The length arrives as a long and is narrowed to int, with 0 when it
                            // is missing. renderVoiceIntro treats a length of 0 as no voice intro.
                            profileEdit.setVoiceLength((int) data.getLongExtra("voice_time", 0));
                            renderVoiceIntro();
                        }
                        break;
                case 2014:
                        // The album screen returns a list of URIs. Only the first one goes on to
                        // trimming, and an empty list does nothing.
                        ArrayList<Uri> uri = data.getParcelableArrayListExtra("list");
                        if (!Common.empty(uri)) {
                            trimVideo(uri.get(0));
                        }
                        break;
                case 2015:
                        // The trim screen returns a file path, which is uploaded as the new video.
                        submitVideo(data.getStringExtra("file"));
                        break;
            }
        }
    }

    private void backToCenter() {
        finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }

    /**
     * Fills every view from one profile. renderHeight reads profileEdit directly, which is the
     * same object initProfileValue passes in. renderPrivatePhotos creates the grid adapter here,
     * so privatePhotoAdapter can be used only after this has run. renderVideo(null) makes the
     * player use the stored video id.
     */
    private void renderProfile(Profile profile) {
        renderAvatarImage();

        renderLocation();
        renderVoiceIntro();

        binding.profileEditBirthdayText.setText(Integer.valueOf(ProfileHelper.getAge(profile.getBirthday())).toString());
        binding.profileEditNickText.setText(profile.getNickname());
        // The gender value is turned into text under ProfileHelper's sexuality field key.
        binding.profileEditGenderText.setText(ProfileHelper.getProfileFieldText("sexuality", profile.getGender()));
        renderAboutMeView(profile);
        renderHeight(profileEdit.getHeight());

        renderProfileInfo(binding.profileEditRelationshipText, binding.profileEditRelationshipAdd, "relationship",
                profile.getRelationship());
        renderProfileInfo(binding.profileEditOccupationText, binding.profileEditOccupationAdd, "occupation",
                profile.getOccupation());
        renderProfileInfo(binding.profileEditEthnicityText, binding.profileEditEthnicityAdd, "ethnicity",
                profile.getEthnicity());
        renderProfileInfo(binding.profileEditEducationText, binding.profileEditEducationAdd, "education",
                profile.getEducation());
        renderProfileInfo(binding.profileEditBodyTypeText, binding.profileEditBodyTypeAdd, "body_type",
                profile.getBodyType());
        renderProfileInfo(binding.profileEditEyeColorText, binding.profileEditEyeColorAdd, "eye_color",
                profile.getEyeColor());
        renderProfileInfo(binding.profileEditHairColorText, binding.profileEditHairColorAdd, "hair_color",
                profile.getHairColor());
        renderProfileInfo(binding.profileEditDrinkingText, binding.profileEditDrinkingAdd, "drinking",
                profile.getDrinking());
        renderProfileInfo(binding.profileEditSmokingText, binding.profileEditSmokingAdd, "smoking",
                profile.getSmoking());
        renderProfileInfo(binding.profileEditOrientationText, binding.profileEditOrientationAdd, "orientation",
                profile.sexualOrientation);

        renderAlbumImages();
        renderPrivatePhotos();
        renderVideo(null);
    }

    /**
     * The add icon shows only when ProfileHelper's short location text is empty.
     */
    private void renderLocation() {
        String location = ProfileHelper.getSimpleLocation(profileEdit);
        binding.profileEditLocationText.setText(location);
        binding.profileEditLocationAdd.setVisibility(Common.empty(location) ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty about-me text shows the add icon in the action slot, and a filled one shows the
     * edit icon.
     */
    private void renderAboutMeView(Profile profile) {
        binding.profileEditAboutMeAction.setImageResource(Common.empty(profile.getAboutMe())
                ? R.drawable.add_main_rt : R.drawable.ic_edit_b);
        binding.profileEditAboutMeText.setText(profile.getAboutMe());
    }

    /**
     * A voice intro counts as present only when the voice value is non-empty and the length is
     * above 0. The tip goes INVISIBLE rather than GONE, so it keeps its space. Example: a length
     * of 7 shows the text 7s.
     */
    private void renderVoiceIntro() {
        boolean hasVoiceIntro = !Common.empty(profileEdit.getVoiceIntro()) && profileEdit.getVoiceLength() > 0;
        binding.profileEditVoice.setVisibility(hasVoiceIntro
                ? View.VISIBLE : View.GONE);
        binding.profileEditVoiceIntroAdd.setVisibility(hasVoiceIntro ? View.GONE : View.VISIBLE);
        binding.profileEditVoiceIntroLength.setVisibility(hasVoiceIntro ? View.VISIBLE : View.GONE);
        binding.profileEditVoiceIntroLength.setText(profileEdit.getVoiceLength() + "s");
        binding.profileEditVoiceIntroTip.setVisibility(hasVoiceIntro
                ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Shared by all the numeric info fields. A value of 0 or less clears the text and shows the
     * add icon. Any positive value is turned into text by ProfileHelper under fieldName.
     */
    private void renderProfileInfo(TextView textView, View addIcon, String fieldName, int value) {
        textView.setText(value > 0
                ? ProfileHelper.getProfileFieldText(fieldName, value) : "");
        addIcon.setVisibility(value > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * An unset height (0 or less) shows the add icon and empty text coloured main_color. A set
     * height is written by Common.cm2InchFeet in black.
     */
    private void renderHeight(int height) {
        binding.profileEditHeightAdd.setVisibility(height > 0 ? View.GONE : View.VISIBLE);
        binding.profileEditHeightText.setText(height > 0 ? Common.cm2InchFeet(height) : "");
        binding.profileEditHeightText.setTextColor(getResources().getColor(height > 0 ? R.color.black : R.color.main_color));
    }

    /**
     * Any tap dismisses the menu. Take and choose go through methods that carry
     * AfterPermissionGranted, so a granted permission re-runs them. The caller must set uploadType
     * before calling this.
     */
    private void showPhotoPopmenu() {
        PopupMenuFactory.createPopupMenu(this, R.layout.popmenu_photo_options, (dialog, view) -> {
            dialog.dismiss();
            if (view.getId() == R.id.photo_options_take) {
                takePhoto();
            } else if (view.getId() == R.id.photo_options_choose) {
                pickPhotoFromGallery();
            }
        }, true).show();
    }

    /**
     * type is 3 for public album photos and 4 for private ones, and the move option's label is
     * switched to match before the menu shows. bmp is used only when moving a photo to public, for
     * the nsfw check. Public photos pass null.
     */
    private void showPhotoEditPopMenu(int type, String photo, Bitmap bmp) {
        DialogPlus dialog = PopupMenuFactory.createPopupMenu(this, R.layout.popmenu_photo_edit_options, (dialog1, view) -> {
            dialog1.dismiss();
            if (view.getId() == R.id.photo_options_move) {
                movePhoto(photo, type, bmp);
            } else if (view.getId() == R.id.photo_options_view) {
                BusiLogic.openPhotoBrowser(this, profileEdit.getId(), photo, 1);
            } else if (view.getId() == R.id.photo_options_delete) {
                removePhoto(photo, type);
            }
        }, true);

        // The label view is found in the dialog's holder view, so the layout must contain
        // photo_options_move.
        TextView tv = dialog.getHolderView().findViewById(R.id.photo_options_move);
        tv.setText( type == 3 ? R.string.move_to_private : R.string.move_to_public);
        dialog.show();
    }

    /**
     * A move to private is refused at 6 private photos, the grid's cell count. A move to public is
     * refused at 5 album photos, which is ALBUM_COUNT. Each branch adds the photo to the target
     * list before removing it from the source, then re-renders both lists and uploads the new
     * layout.
     */
    private void movePhoto(String photo, int curType, Bitmap bmp) {
        if (curType == 3) {
            //check max photo
            if (profileEdit.getPrivatePhotoList().size() >= 6) {
                DialogFactory.showTipMsg(this, R.string.max_photo_reach);
                return;
            }

            changePrivatePhoto(photo, true);
            changeAlbumImage(photo, false);
            renderAlbumImages();
            privatePhotoAdapter.setPhotoList(profileEdit.getPrivatePhotoList());
            uploadPhotoChange();
        } else {
            if (profileEdit.getUserAlbumImageList().size() >= 5) {
                DialogFactory.showAlertDialog(this, R.string.max_photo_reach);
                return;
            }

            // A null bitmap skips the nsfw check. A flagged bitmap stops the move before any list
            // changes.
            if (bmp != null && MLHelper.detectNsfw(this, bmp)) {
                DialogFactory.showAlertDialog(this, R.string.move_private_photo_fail_tip);
                return;
            }

            changeAlbumImage(photo, true);
            changePrivatePhoto(photo, false);
            renderAlbumImages();
            privatePhotoAdapter.setPhotoList(profileEdit.getPrivatePhotoList());
            uploadPhotoChange();
        }
    }

    /**
     * Uses permission code 2001, so EasyPermissions calls this again once the permission is
     * granted. imagePicker then reports the crop to pickerCallback.
     */
    @AfterPermissionGranted(2001)
    public void takePhoto() {
        imagePicker.startCamera(this, pickerCallback);
    }

    @AfterPermissionGranted(2002)
    public void pickPhotoFromGallery() {
        imagePicker.startGallery(this, pickerCallback);
    }

    /**
     * Android 13 (TIRAMISU) and later check READ_MEDIA_VIDEO, and earlier versions check
     * READ_EXTERNAL_STORAGE. When Android says a rationale should be shown, only the rationale
     * dialog appears and no request is made in this call. Otherwise a request with code 6005 is
     * made, and a grant re-enters through chooseVideo's annotation.
     */
    private void checkVideoPermission() {
        final String perm;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            perm = Manifest.permission.READ_MEDIA_VIDEO;
        } else {
            perm = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        if (!EasyPermissions.hasPermissions(this, perm)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                DialogFactory.showRationale(this, R.string.image_pick_perm_deny_tip);
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.image_pick_perm_deny_tip), 6005, perm);
            }
        } else {
            chooseVideo();
        }
    }

    /**
     * Opens the album picker in video mode. Its URI list returns under code 2014 and goes on to
     * trimming.
     */
    @AfterPermissionGranted(6005)
    private void chooseVideo() {
        Intent intent = new Intent(this, AlbumSelectActivity.class);
        intent.putExtra("type", "video");
        intent.putExtra("labels", getString(R.string.ok));
        startNextActivityForResult(intent, 2014, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
    }

    /**
     * Converts the URI to a path with GalleryUtil and asks TrimVideoActivity for a trimmed file
     * under code 2015.
     */
    private void trimVideo(Uri uri) {
        TrimVideoActivity.startActivity(this, GalleryUtil.getPathForUri(this, uri), 2015);
    }

    /**
     * After a successful upload, the returned file_id becomes the video id on both profiles and is
     * saved under the video key. The player is then pointed at the local trimmed file instead of
     * the stored id.
     */
    private void submitVideo(String url) {
        BusiLogic.uploadVideo(this, url, response -> {
            String videoId = response.optString("file_id");
            profileEdit.video = videoId;
            UserInfoHolder.getInstance().getProfile().video = videoId;
            SharedPreferenceUtils.savePreference("profile", profileEdit, "video");
            renderVideo(url);
        });
    }

    /**
     * After the server confirms, the id is cleared on both profiles and saved, and the player view
     * is hidden. renderVideo(null) then finds an empty id, so it shows the add and play icons and
     * hides the flag.
     */
    private void deleteVideo() {
        BusiLogic.deleteUserVideo(this, profileEdit.video,
                response -> {
                    profileEdit.video = "";
                    UserInfoHolder.getInstance().getProfile().video = "";
                    SharedPreferenceUtils.savePreference("profile", profileEdit, "video");
                    binding.profileEditVideo.setVisibility(View.GONE);
                    renderVideo(null);
                });
    }

    /**
     * Loads the held profile's wrapped head image through MediaUtils.getMediaUrl with the
     * arguments 1 and the profile id. The image is drawn with a GlideRoundTransform of 5.0.
     */
    private void renderAvatarImage() {
        Glide.with(this).load(MediaUtils.getMediaUrl(
                UserInfoHolder.getInstance().getProfile().getWrappedHeadImage(),
                1, profileEdit.getId()
        )).transform(new GlideRoundTransform(5.0f)).into(binding.profileEditAvatar);
    }

    /**
     * The response's item_id is the new photo id. The switch reads uploadType when the response
     * arrives. A value of 1 replaces the avatar, 3 appends to the public album, and 4 appends to
     * the private list. Other values only post the ProfileUpdateEvent.
     */
    private void uploadPhoto(Uri uri) {
        BusiLogic.uploadUserImage(this, UriToFile.getPathForUri(this, uri),
                uploadType, response -> {
                    String photo = response.optString("item_id");
                    switch (uploadType) {
                        case 1: // avatar
                            changeAvatar(photo);
                            renderAvatarImage();
                            break;
                        case 3: // public album
                            changeAlbumImage(photo, true);
                            renderAlbumImages();
                            break;
                        case 4: // private photo
                            changePrivatePhoto(photo, true);
                            privatePhotoAdapter.setPhotoList(profileEdit.getPrivatePhotoList());
                            break;
                    }
                    EventBus.getDefault().post(new ProfileUpdateEvent());
                }, true);
    }

    /**
     * A type of 3 removes the photo from the public album and re-renders it. Any other type
     * removes it from the private list and refreshes the adapter. Both happen only in
     * removeUserImage's success callback.
     */
    private void removePhoto(String photo, int type) {
        HashMap<String, String> param = new HashMap<>();
        param.put("type", Integer.valueOf(3).toString());
        BusiLogic.removeUserImage(ProfileEditActivity.this, photo, type,
                () -> {
                    if (type == 3) {
                        changeAlbumImage(photo, false);
                        renderAlbumImages();
                    } else {
                        changePrivatePhoto(photo, false);
                        privatePhotoAdapter.setPhotoList(profileEdit.getPrivatePhotoList());
                    }
                    EventBus.getDefault().post(new ProfileUpdateEvent());
                });
    }

    /**
     * Called only from onBackPressed when the clone differs from the held profile. On success,
     * syncAlbum runs on the clone before it replaces the held profile, listeners are told through
     * a ProfileUpdateEvent, and the screen closes.
     */
    private void updateProfile() {
        BusiLogic.updateProfile(this, profileEdit, () -> {
            profileEdit.syncAlbum();
            UserInfoHolder.getInstance().saveProfile(profileEdit);
            EventBus.getDefault().post(new ProfileUpdateEvent());
            backToCenter();
        });
    }

    /**
     * Sends the avatar id and both photo lists as comma-joined strings, with empty entries
     * dropped. Example: an album list of a, empty, b is sent as a,b. The empties are removed from
     * the list objects the getters return.
     */
    private void uploadPhotoChange() {
        HashMap<String, String> param = new HashMap<>();
        param.put("headimg", profileEdit.getHeadImage());
        param.put("common_album", StringUtils.toStringBuilder(fixImageList(profileEdit.getUserAlbumImageList()), ",").toString());
        param.put("private_album", StringUtils.toStringBuilder(fixImageList(profileEdit.getPrivatePhotoList()), ",").toString());

        NetworkService.getInstance().submitRequest(this, "user/profile", param, null, false);
    }

    /**
     * Removes empty strings through the iterator, which avoids the ConcurrentModificationException
     * that removing inside a for-each loop raises. It returns the same list object it was given.
     */
    private ArrayList<String> fixImageList(ArrayList<String> photoList) {
        for (Iterator<String> iter = photoList.iterator(); iter.hasNext(); ) {
            String s = iter.next();
            if (Common.empty(s)) {
                iter.remove();
            }
        }
        return photoList;
    }

    /**
     * Clones the held profile so that info edits stay local until they are saved. This must run
     * before initEvents, since every handler reads profileEdit.
     */
    private void initProfileValue() {
        profileEdit = UserInfoHolder.getInstance().getProfile().clone();
        renderProfile(profileEdit);
    }

    /**
     * Each cell is a third of the screen width after 36 dp of spacing, and the main photo spans
     * two cells plus a 6 dp gap.
     */
    private void initAlbumViewList() {
        //common album
        albumViewList.add(binding.profileEditAlbum1);
        albumViewList.add(binding.profileEditAlbum2);
        albumViewList.add(binding.profileEditAlbum3);
        albumViewList.add(binding.profileEditAlbum4);
        albumViewList.add(binding.profileEditAlbum5);

        // Example: with a 1080 px screen and dip2px(36) = 108, w = (1080 - 108) / 3 = 324. If
        // dip2px(6) = 18, the main photo is 324 * 2 + 18 = 666 px square.
        int w = (UiViewHelper.getScreenWidth(this) - Common.dip2px(36)) / 3;
        adjustViewSize(binding.profileEditMainPhoto, w * 2 + Common.dip2px(6), w * 2 + Common.dip2px(6));
        for (View v : albumViewList) {
            adjustViewSize(v, w, w);
        }
    }

    /**
     * The listener is added before the tabs, so the first tab, added as selected, fires
     * onTabSelected and sets the bold face and the photo frame's visibility. The two frames are
     * toggled by comparing the tab's tag with the two string resources.
     */
    private void initTopTabs() {
        // init toolbar tabs
        binding.profileEditTopTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView)tab.getCustomView()).setTypeface(Typeface.DEFAULT_BOLD);
                binding.profileEditPhotoFr.setVisibility(getString(R.string.my_photo).equals(tab.getTag())
                        ? View.VISIBLE : View.GONE);
                binding.profileEditInfoFr.setVisibility(getString(R.string.my_info).equals(tab.getTag())
                        ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView)tab.getCustomView()).setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });

        addToolbarTab(getString(R.string.my_photo), true);
        addToolbarTab(getString(R.string.my_info), false);
    }

    /**
     * Tabs use a custom TextView so that the listener can switch its typeface. The tag is set to
     * the same text that onTabSelected compares against.
     */
    private void addToolbarTab(String text, boolean bSelected) {
        TabLayout.Tab tab = binding.profileEditTopTabs.newTab();
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16.0f);
        tv.setTextColor(Color.BLACK);
        tv.setText(text);
        tab.setCustomView(tv);
        tab.setTag(text);
        binding.profileEditTopTabs.addTab(tab, bSelected);
    }

    /**
     * Changes the view's existing layout params, so the view must already have them from the
     * layout. setLayoutParams re-applies them.
     */
    private void adjustViewSize(View v, int w, int h) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = w;
        params.height = h;
        v.setLayoutParams(params);
    }

    /**
     * Slot i shows album entry i, or an empty slot when the list is shorter. Click lambdas capture
     * empty and photo at this moment, so this must run again after any album change, or the
     * handlers act on old photos. Only filled slots get a drag listener, and empty ones have
     * theirs cleared.
     */
    private void renderAlbumImages() {
        for (int i = 0; i < ALBUM_COUNT; i++) {
            boolean empty = i >= profileEdit.getUserAlbumImageList().size();
            String photo = empty ? "" : profileEdit.getUserAlbumImageList().get(i);
            AlbumItemEditView item = albumViewList.get(i);

            item.setAlbumImage(photo);
            item.setOnClickListener(v -> {
                if (empty) {
                    uploadType = 3;
                    showPhotoPopmenu();
                } else {
                    showPhotoEditPopMenu(3, photo, null);
                }
            });

            if (!empty) {
                PhotoTouchListener touchListener = new PhotoTouchListener(this);
                touchListener.setDragListener(new DragListener() {
                    @Override
                    public void onDragStart(View dragView) {
                        // Stops the photo frame from taking the touch stream while a photo is
                        // dragged. onDragDone hands it back.
                        binding.profileEditPhotoFr.requestDisallowInterceptTouchEvent(true);
                    }

                    @Override
                    public boolean onDragDone(View dragView, float x, float y, float orgX, float orgY) {
                        binding.profileEditPhotoFr.requestDisallowInterceptTouchEvent(false);
                        return exchangeAlbumViewPosition(dragView, x, y, orgX, orgY);
                    }
                });
                item.setOnTouchListener(touchListener);
            } else {
                item.setOnTouchListener(null);
            }
        }
    }

    /**
     * x and y are the drop point and are compared with each view's on-screen rectangle. orgX and
     * orgY are the dragged view's start position, used as the target view's destination. A drop on
     * the avatar starts an async face check and returns false. A drop on another filled album view
     * swaps the two and returns true, and any other drop returns false.
     */
    private boolean exchangeAlbumViewPosition(View view, float x, float y, float orgX, float orgY) {
        // check avatar position
        int[] locationAvatar = new int[2];
        binding.profileEditAvatar.getLocationOnScreen(locationAvatar);
        RectF viewRect = new RectF(locationAvatar[0], locationAvatar[1],
                locationAvatar[0] + binding.profileEditAvatar.getWidth(),
                locationAvatar[1] + binding.profileEditAvatar.getHeight());

        // set avatar
        if (viewRect.contains(x, y)) {
            // The bitmap is read from the shown drawable through a cast to BitmapDrawable, so the
            // image must be shown as a bitmap when it is dropped on the avatar.
            Bitmap bmp = ((BitmapDrawable)((AlbumItemEditView)view).getAlbumView().getDrawable()).getBitmap();

            BitmapUtils.faceDetect(bmp, response -> {
                boolean hasFace = response.optBoolean("result");
                if (hasFace) {
                    String oldAvatar = profileEdit.getHeadImage();
                    String newAvatar = ((AlbumItemEditView) view).getImage();
                    changeAvatar(newAvatar);

                    // The new avatar leaves the album and the old avatar takes its slot in both
                    // profiles, so the album keeps its length. If the photo is no longer in the
                    // list, only the avatar changes.
                    int oldPos = profileEdit.getUserAlbumImageList().indexOf(newAvatar);
                    if (oldPos >= 0) {
                        UserInfoHolder.getInstance().getProfile().getUserAlbumImageList().set(oldPos, oldAvatar);
                        profileEdit.getUserAlbumImageList().set(oldPos, oldAvatar);
                        SharedPreferenceUtils.savePreference("profile", profileEdit, "userAlbumImageList");
                        ((AlbumItemEditView) view).setAlbumImage(oldAvatar);
                    }
                    renderAvatarImage();
                    uploadPhotoChange();
                } else {
                    DialogFactory.showAlertDialog(this, R.string.avatar_must_has_face);
                }
            });
            return false;
        }

        // Views holding the same image as the dragged view are skipped, which also skips the
        // dragged view itself. An empty slot is never a drop target.
        for (AlbumItemEditView item : albumViewList) {
            if (!Common.isObjectEquals(item.getImage(), ((AlbumItemEditView)view).getImage())) {
                int[] location = new int[2];
                item.getLocationOnScreen(location);
                RectF rect = new RectF(location[0], location[1], location[0] + item.getWidth(),
                        location[1] + item.getHeight());
                if (rect.contains(x, y) && !Common.empty(item.getImage())) {
                    // exchange whole view
                    float toX = item.getX();
                    float toY = item.getY();
                    item.animate().x(orgX).y(orgY).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
                    view.animate().x(toX).y(toY).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();

                    // exchange data
                    int idx = albumViewList.indexOf(item);
                    int sourceIdx = albumViewList.indexOf(view);
                    // Both the view list and the image lists swap, so slot order stays tied to
                    // data order. Example: dragging slot 0 (A) onto slot 2 (C) gives idx 2 and
                    // sourceIdx 0. Afterwards view A sits at index 2 with image A there, and C is
                    // at index 0.
                    if (idx >= 0 && sourceIdx >= 0 && idx != sourceIdx) {
                        albumViewList.set(idx, (AlbumItemEditView) view);
                        albumViewList.set(sourceIdx, item);
                        exchangeAlbumImage(idx, sourceIdx, item.getImage(),
                                ((AlbumItemEditView) view).getImage());
                        uploadPhotoChange();
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Writes the swap into both the clone and the held profile, then saves the album list. index1
     * receives photo2 and index2 receives photo1.
     */
    private void exchangeAlbumImage(int index1, int index2, String photo1, String photo2) {
        profileEdit.getUserAlbumImageList().set(index1, photo2);
        UserInfoHolder.getInstance().getProfile().getUserAlbumImageList().set(index1, photo2);
        profileEdit.getUserAlbumImageList().set(index2, photo1);
        UserInfoHolder.getInstance().getProfile().getUserAlbumImageList().set(index2, photo1);
        SharedPreferenceUtils.savePreference("profile", profileEdit, "userAlbumImageList");
    }

    private void exchangePrivatePhoto(int index1, int index2, String photo1, String photo2) {
        profileEdit.getPrivatePhotoList().set(index1, photo2);
        UserInfoHolder.getInstance().getProfile().getPrivatePhotoList().set(index1, photo2);
        profileEdit.getPrivatePhotoList().set(index2, photo1);
        UserInfoHolder.getInstance().getProfile().getPrivatePhotoList().set(index2, photo1);
        SharedPreferenceUtils.savePreference("profile", profileEdit, "userPrivatePhotoList");
    }

    /**
     * The adapter gets the clone's private list and the photo frame as the scroll view to hold
     * during drags. Empty cells start a private upload (type 4). Filled cells open the edit menu
     * only when the shown drawable is a BitmapDrawable, since that bitmap is what a move to public
     * checks for nsfw.
     */
    private void renderPrivatePhotos() {
        privatePhotoAdapter = new PrivatePhotoAdapter(this, binding.profileEditPpGrid,
                binding.profileEditPhotoFr, profileEdit.getPrivatePhotoList());
        privatePhotoAdapter.setItemClickListener(v -> {
            AlbumItemEditView photo = (AlbumItemEditView) v;
            if (Common.empty(photo.getImage())) {
                uploadType = 4;
                showPhotoPopmenu();
            } else {
                Drawable drawable = photo.getAlbumView().getDrawable();
                if (drawable instanceof BitmapDrawable) {
                    showPhotoEditPopMenu(4, photo.getImage(), ((BitmapDrawable)drawable).getBitmap());
                }
            }
        });
        binding.profileEditPpGrid.setAdapter(privatePhotoAdapter);
    }

    /**
     * Runs only for female profiles; other profiles have the video frame hidden. A null videoFile
     * means the stored id is used, streamed through the proxy cache server from getMediaUrl with
     * 10 and the profile id. A non-empty path plays that local file. Playback is muted and
     * looping, and the view becomes visible only once prepared.
     */
    private void renderVideo(String videoFile) {
        boolean isShow = profileEdit.isFemale();
        binding.profileEditVideoFr.setVisibility(isShow ? View.VISIBLE : View.GONE);
        String showVideo = videoFile == null ? profileEdit.video : videoFile;
        if (isShow) {
            binding.profileEditVideoFlag.setVisibility(Common.empty(showVideo) ? View.GONE : View.VISIBLE);
            binding.profileEditVideoAddIcon.setVisibility(Common.empty(showVideo) ? View.VISIBLE : View.GONE);
            binding.profileEditVideoIcon.setVisibility(Common.empty(showVideo) ? View.VISIBLE : View.GONE);

            if (!Common.empty(showVideo)) {
                // Any exception while setting the source or preparing is logged. The icon
                // visibilities set above stay as they are.
                try {
                    // A playing player is hidden and stopped before a new data source is set on
                    // it.
                    if (binding.profileEditVideo.isPlaying()) {
                        binding.profileEditVideo.setVisibility(View.GONE);
                        binding.profileEditVideo.stop();
                    }
                    binding.profileEditVideo.setDataSource(Common.empty(videoFile) ?
                            XpalApp.getProxyCacheServer().getProxyUrl(
                            MediaUtils.getMediaUrl(profileEdit.video, 10, profileEdit.getId()))
                            : videoFile);
                    binding.profileEditVideo.setLooping(true);
                    binding.profileEditVideo.setVolume(0.0f, 0.0f);
                    // Status 1 is set here, when preparation completes, not when prepareAsync is
                    // called. onStop therefore pauses only a player that has actually started.
                    binding.profileEditVideo.prepareAsync(mp -> {
                        videoPlayStatus = 1;
                        binding.profileEditVideo.start();
                        binding.profileEditVideo.setVisibility(View.VISIBLE);
                    });
                } catch (Exception e) {
                    Log.e("ProfileEdit", "Play user intro video error", e);
                }
            }

        }

    }

    /**
     * Sets the head image on both profiles and the pending head image on the held one. It then
     * saves the headImage and headImagePending keys through the clone.
     */
    private void changeAvatar(String photo) {
        profileEdit.setHeadImage(photo);
        UserInfoHolder.getInstance().getProfile().setHeadImage(photo);
        UserInfoHolder.getInstance().getProfile().setHeadImagePending(photo);
        SharedPreferenceUtils.savePreference("profile", profileEdit, "headImage");
        SharedPreferenceUtils.savePreference("profile", profileEdit, "headImagePending");
    }

    /**
     * Adds through the profile's own add method, or removes the first entry equal to photo, on
     * both copies, then saves the album list. ArrayList.remove does nothing when the photo is
     * absent.
     */
    private void changeAlbumImage(String photo, boolean bAdd) {
        if (bAdd) {
            profileEdit.addUserAlbumImage(photo);
            UserInfoHolder.getInstance().getProfile().addUserAlbumImage(photo);
        } else {
            profileEdit.getUserAlbumImageList().remove(photo);
            UserInfoHolder.getInstance().getProfile().getUserAlbumImageList().remove(photo);
        }
        SharedPreferenceUtils.savePreference("profile", profileEdit, "userAlbumImageList");
    }

    /**
     * Works the same way as changeAlbumImage, but on the private list and its userPrivatePhotoList
     * key.
     */
    private void changePrivatePhoto(String photo, boolean bAdd) {
        if (bAdd) {
            profileEdit.addPrivatePhoto(photo);
            UserInfoHolder.getInstance().getProfile().addPrivatePhoto(photo);
        } else {
            profileEdit.getPrivatePhotoList().remove(photo);
            UserInfoHolder.getInstance().getProfile().getPrivatePhotoList().remove(photo);
        }
        SharedPreferenceUtils.savePreference("profile", profileEdit, "userPrivatePhotoList");
    }

    /**
     * Static, so it holds no reference to the activity object itself, only to the Context it is
     * given.
     */
    private static class PrivatePhotoAdapter extends BaseAdapter {
        Context mContext;
        ArrayList<String> photoList;
        View.OnClickListener itemClickListener;
        /**
         * Weak references to the grid and its scroll parent. Each use checks them for null, and a
         * cleared grid makes every drop return false.
         */
        WeakReference<GridView> gridViewRef;
        WeakReference<ScrollView> parentScrollViewRef;
        PrivatePhotoAdapter(Context context, GridView gridView, ScrollView parentScrollView, ArrayList<String> list) {
            super();
            mContext = context;
            photoList = list;
            gridViewRef = new WeakReference<>(gridView);
            parentScrollViewRef = new WeakReference<>(parentScrollView);
        }

        /**
         * Always six cells, so the grid shows empty upload cells after the last photo. getItem
         * returns null for positions past the list.
         */
        @Override
        public int getCount() {
            return 6;
        }

        @Override
        public Object getItem(int position) {
            return position >= photoList.size() ? null : photoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Builds a new view on each call and ignores convertView. Cells are sized like the public
         * album cells, w = (screen width - 36 dp) / 3, and show the eye-off icon. Only filled
         * cells get drag handling.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AlbumItemEditView item = new AlbumItemEditView(mContext);
            boolean empty = position >= photoList.size();
            int w = (UiViewHelper.getScreenWidth(mContext) - Common.dip2px(36)) / 3;
            item.setLayoutParams(new ViewGroup.LayoutParams(w, w));
            item.setAlbumImage(empty ? null :  photoList.get(position));
            item.setIcon(R.drawable.ic_eye_off);

            if (!empty) {
                PhotoTouchListener touchListener = new PhotoTouchListener(mContext);
                touchListener.setDragListener(new DragListener() {
                    // Both the scroll view and the grid are told not to intercept, so neither
                    // scrolls while a photo is dragged.
                    @Override
                    public void onDragStart(View dragView) {
                        ScrollView scrollView = parentScrollViewRef.get();
                        if (scrollView != null) {
                            scrollView.requestDisallowInterceptTouchEvent(true);
                        }
                        GridView gridView = gridViewRef.get();
                        if (gridView != null) {
                            gridView.requestDisallowInterceptTouchEvent(true);
                        }
                    }

                    @Override
                    public boolean onDragDone(View dragView, float x, float y, float orgX, float orgY) {
                        ScrollView scrollView = parentScrollViewRef.get();
                        if (scrollView != null) {
                            scrollView.requestDisallowInterceptTouchEvent(false);
                        }
                        GridView gridView = gridViewRef.get();
                        if (gridView != null) {
                            gridView.requestDisallowInterceptTouchEvent(false);
                        }
                        return exchangePhotoPosition(dragView, x, y, orgX, orgY);
                    }
                });
                item.setOnTouchListener(touchListener);
            }

            item.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onClick(v);
                }
            });
            return item;
        }

        public void setItemClickListener(View.OnClickListener listener) {
            itemClickListener = listener;
        }

        /**
         * Replaces the list and redraws. Callers pass the clone's current private list.
         */
        public void setPhotoList(ArrayList<String> list) {
            photoList = list;
            notifyDataSetChanged();
        }

        /**
         * Walks the grid's children in order, using child index i as the list position. It returns
         * false at the first empty cell: filled cells come before empty ones, so no filled cell
         * follows it. On a hit it animates both views for 200 ms and returns true at once, while
         * the data swap waits for the animation to end.
         */
        private boolean exchangePhotoPosition(View dragView, float x, float y, float orgX, float orgY) {
            GridView gridView = gridViewRef.get();
            if (gridView != null) {
                for (int i = 0; i < gridView.getChildCount(); i++) {
                    View v = gridView.getChildAt(i);
                    if (v instanceof AlbumItemEditView) {
                        AlbumItemEditView item = (AlbumItemEditView) v;
                        if (Common.empty(item.getImage())) {
                            return false;
                        }
                        if (!Common.isObjectEquals(item.getImage(), ((AlbumItemEditView) dragView).getImage())) {
                            int[] locations = new int[2];
                            item.getLocationOnScreen(locations);
                            RectF rect = new RectF(locations[0], locations[1], locations[0] +
                                    item.getWidth(), locations[1] + item.getHeight());
                            if (rect.contains(x, y) && !Common.empty(item.getImage())) {
                                float toX = item.getX();
                                float toY = item.getY();
                                item.animate().x(orgX).y(orgY).setDuration(200).
                                        setInterpolator(new AccelerateDecelerateInterpolator()).start();
                                // idx is copied to a final local so the end-of-animation callback
                                // can use the child index.
                                final int idx = i;
                                dragView.animate().x(toX).y(toY).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).
                                        setListener(new EndAnimatorListener() {
                                            @Override
                                            public void doEndAction() {
                                                String photo1 = ((AlbumItemEditView) dragView).getImage();
                                                String photo2 = item.getImage();
                                                int firstIdx = photoList.indexOf(photo1);
                                                // Swaps only when the dragged photo is found at a
                                                // different index. The grid then redraws, and a
                                                // PrivatePhotoChangeEvent carries the same list
                                                // object to onPrivatePhotoChange for upload.
                                                // Example: dragging position 0 onto child 2 sets
                                                // entry 0 to the target photo and entry 2 to the
                                                // dragged one.
                                                if (firstIdx >= 0 && firstIdx != idx) {
                                                    photoList.set(firstIdx, photo2);
                                                    photoList.set(idx, photo1);
                                                    notifyDataSetChanged();
                                                    EventBus.getDefault().post(new PrivatePhotoChangeEvent(photoList));
                                                }
                                            }
                                        }).start();

                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
    }

    /**
     * Receives cropped images from imagePicker. As an inner class it can read uploadType and call
     * uploadPhoto.
     */
    private class PickerCallback extends ConfigPickCallback {

        /**
         * Checks run in order, and any failure stops the upload. MLHelper.detectSnap runs for all
         * types and MLHelper.detectNsfw for every type but private (4). For the avatar (1), an
         * async face detection uploads only when its result is true. An IOException while reading
         * the image for face detection is logged, and nothing is uploaded.
         */
        @Override
        public void onCropImage(Uri uri) {
            // 0. check snap chat
            Bitmap bmp = BitmapFactory.decodeFile(UriToFile.getPathForUri(ProfileEditActivity.this, uri));
            // The bitmap is decoded from the file path once and reused by both ML checks.
            if (MLHelper.detectSnap(ProfileEditActivity.this, bmp)) {
                DialogFactory.showUploadFailMsg(ProfileEditActivity.this,
                        getString(R.string.warning), getString(R.string.snap_detect_tip), false);
                return;
            }

            // 1. check nsfw
            if (uploadType != 4 && MLHelper.detectNsfw(ProfileEditActivity.this, bmp)) {
                DialogFactory.showUploadFailMsg(ProfileEditActivity.this,
                        getString(R.string.upload_failed), getString(R.string.nsfw_detect_tip), true);

                return;
            }

            // 2. check face
            if (uploadType == 1) {
                try {
                    BitmapUtils.faceDetect(InputImage.fromFilePath(ProfileEditActivity.this, uri),
                            response -> {
                                boolean hasFace = response.optBoolean("result");
                                if (hasFace) {
                                    // 3. notify upload
                                    uploadPhoto(uri);
                                } else {
                                    DialogFactory.showAlertDialog(ProfileEditActivity.this, R.string.avatar_not_face);
                                }
                            });
                } catch (IOException e) {
                    Log.e("EditProfile", "Detect face error", e);
                }
            } else {
                uploadPhoto(uri);
            }
        }
    }
}
