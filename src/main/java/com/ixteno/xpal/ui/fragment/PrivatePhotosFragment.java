/*
 * Shows and edits the user's private photos as a fixed grid of six slots backed by
 * privatePhotoList. The shared profile LiveData fills the slots. A photo taken with the camera or
 * picked from the gallery is cropped and checked by the snap detector, and its local path then
 * goes into the first empty slot. Drawing that slot starts the upload. Upload and delete callbacks
 * update the slot and the cached profile's private photo list, and save that profile to
 * preferences. Back and save post the profile list to the view model, but only once no slot is
 * still uploading.
 */
package com.ixteno.xpal.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.ixteno.xpal.R;
import com.ixteno.xpal.ResultCallBack;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.bean.Profile;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.modal.ProfileEditViewModel;
import com.ixteno.xpal.ui.image.AlbumImageItem;
import com.ixteno.xpal.ui.image.ConfigPickCallback;
import com.ixteno.xpal.ui.image.FlexImagePicker;
import com.ixteno.xpal.ui.image.GlideRoundTransform;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.ui.widget.dialog.PopupMenuFactory;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.MLHelper;
import com.ixteno.xpal.util.SharedPreferenceUtils;
import com.ixteno.xpal.util.ToastUtil;
import com.ixteno.xpal.util.UiViewHelper;
import com.ixteno.xpal.util.UriToFile;

import org.json.JSONObject;

import java.util.ArrayList;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PrivatePhotosFragment extends Fragment {

    /**
     * Scoped to the host activity in onActivityCreated, so it is null before then and is the same
     * instance other fragments of that activity get.
     */
    private ProfileEditViewModel mProfileViewModel;
    private PrivatePhotoAdapter photoAdapter;
    /**
     * After initPrivatePhotoList this always holds six slots. A slot's status is 0 when empty, 1
     * when picked and waiting to upload, 2 while uploading and 3 once it holds an uploaded id, and
     * getView decides what to show from it.
     */
    private final ArrayList<AlbumImageItem> privatePhotoList = new ArrayList<>();
    private final FlexImagePicker imagePicker = new FlexImagePicker();
    private final PickerCallback pickerCallback = new PickerCallback();
    /**
     * True while any slot is in status 1 or 2, and it blocks leaving the screen. addPrivatePhoto
     * sets it, and it is recomputed when each upload finishes.
     */
    private boolean isUploading = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_private_photos, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With cropping on, picked images come back through PickerCallback.onCropImage rather than
        // a plain pick callback.
        imagePicker.setCropImage(true);
        initGridView(view);
        initEvents(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mProfileViewModel = ViewModelProviders.of(getActivity()).get(ProfileEditViewModel.class);
        syncProfileValues();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards camera and gallery results so the picker can run the crop step and then call
        // pickerCallback.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets EasyPermissions rerun the method annotated with the matching request code once the
        // permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void syncProfileValues() {
        // Bound to the view lifecycle, so each new view observes again, and every profile emission
        // rebuilds all six slots from the profile's list.
        mProfileViewModel.getProfileEditLiveData().observe(getViewLifecycleOwner(), profile -> {
            renderPrivatePhotoGrid(profile.getPrivatePhotoList());
        });
    }

    private void renderPrivatePhotoGrid(ArrayList<String> photoList) {
        initPrivatePhotoList(photoList);
        photoAdapter.notifyDataSetChanged();
    }

    private void initEvents(@NonNull View view) {
        View.OnClickListener listener = (v) -> {
            // Back and save behave the same. While a slot is uploading, the user stays on the
            // screen and sees a toast; otherwise the list is posted and the screen popped.
            if (isUploading) {
                ToastUtil.showShort(R.string.photo_uploading);
            } else {
                updatePrivatePhoto();
                Navigation.findNavController(v).popBackStack();
            }
        };
        view.findViewById(R.id.private_photos_back).setOnClickListener(listener);
        view.findViewById(R.id.private_photos_save).setOnClickListener(listener);
    }

    private void initPrivatePhotoList(ArrayList<String> photoList) {
        privatePhotoList.clear();
        int size = photoList.size();
        // Pads to six slots. With 2 urls, slots 0 and 1 get their url and status 3, and slots 2 to
        // 5 get an empty string and status 0; urls past the sixth are ignored.
        for (int i = 0; i < 6; i++) {
            String photoUrl = i < size ? photoList.get(i) : "";
            int status = i < size ? 3 : 0;
            AlbumImageItem item = new AlbumImageItem(photoUrl, status, Common.random());
            privatePhotoList.add(item);
        }
    }

    private void updatePrivatePhoto() {
        // Reads the list from UserInfoHolder, which the upload and delete callbacks edit, not from
        // privatePhotoList.
        mProfileViewModel.postPrivatePhotos(UserInfoHolder.getInstance().getProfile().getPrivatePhotoList());
    }

    private void initGridView(@NonNull View view) {
        photoAdapter = new PrivatePhotoAdapter();
        GridView gridView = view.findViewById(R.id.private_photo_grid);
        gridView.setAdapter(photoAdapter);
    }

    private void addPrivatePhoto(Uri uri) {
        // Fills only the first empty slot. If all six are taken, the photo is dropped and
        // isUploading stays unchanged.
        for (AlbumImageItem item : privatePhotoList) {
            if (item.getStatus() == 0) {
                item.setImage(UriToFile.getPathForUri(getActivity(), uri));
                // Status 1 makes the next getView of this slot start the upload.
                item.setStatus(1);
                photoAdapter.notifyDataSetChanged();
                isUploading = true;
                break;
            }
        }
    }

    private void removePrivatePhoto(AlbumImageItem imageItem) {
        if (imageItem == null)
            return;
        // Changes to the slot and the profile wait for this callback from removeUserImage.
        BusiLogic.removeUserImage(getActivity(), imageItem.getImage(), 4, () -> {
            if (privatePhotoList.remove(imageItem)) {
                // Removing shifts later slots up, so an empty slot is appended to keep six. For
                // example, deleting slot 1 of three photos leaves photos in slots 0 and 1 and
                // empties slots 2 to 5.
                privatePhotoList.add(new AlbumImageItem(null, 0, Common.random()));
            }
            photoAdapter.notifyDataSetChanged();
            Profile profile = UserInfoHolder.getInstance().getProfile();
            profile.removePrivatePhoto(imageItem.getImage());
            SharedPreferenceUtils.savePreference("profile", profile, "userPrivatePhotoList");
        });
    }

    /**
     * On success the local file path is replaced by the returned item id. The profile list stays
     * in step with the grid, so leaving the screen posts the same ids. A failed upload empties the
     * slot again.
     */
    private void uploadPrivatePhoto(AlbumImageItem imageItem) {
        if (imageItem == null)
            return;
        BusiLogic.uploadUserImage(getActivity(), imageItem.getImage(), 4, new ResultCallBack() {
            @Override
            public void process(JSONObject json) {
                // optString returns an empty string when the response has no item_id.
                String id = json.optString("item_id");
                imageItem.setImage(id);
                imageItem.setStatus(3);
                photoAdapter.notifyDataSetChanged();
                // Recomputed rather than cleared, since other slots may still be uploading.
                isUploading = hasPendingUpload();
                Profile profile = UserInfoHolder.getInstance().getProfile();
                profile.addPrivatePhoto(id);
                SharedPreferenceUtils.savePreference("profile", profile, "userPrivatePhotoList");
            }

            @Override
            public void onFail() {
                imageItem.setImage("");
                imageItem.setStatus(0);
                photoAdapter.notifyDataSetChanged();
                isUploading = hasPendingUpload();
            }
        }, false);
    }

    /**
     * Counts both slots picked but not yet started and slots with an upload in flight.
     */
    private boolean hasPendingUpload() {
        for (AlbumImageItem item : privatePhotoList) {
            if (item.getStatus() == 1 || item.getStatus() == 2) {
                return true;
            }
        }
        return false;
    }

    private void showPhotoPopmenu() {
        // Each option closes the menu first, then starts the matching picker.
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

    /**
     * 2001 and 2002 are the request codes under which EasyPermissions calls these methods again
     * after a grant.
     */
    @AfterPermissionGranted(2001)
    public void takePhoto() {
        imagePicker.startCamera(this, pickerCallback);
    }

    @AfterPermissionGranted(2002)
    public void pickPhotoFromGallery() {
        imagePicker.startGallery(this, pickerCallback);
    }

    private class PickerCallback extends ConfigPickCallback {
        @Override
        public void onCropImage(Uri uri) {
            // Decodes the cropped file so the detector can inspect it. A flagged image gets a
            // warning dialog and never reaches a slot.
            Bitmap bitmap = BitmapFactory.decodeFile(UriToFile.getPathForUri(getActivity(), uri));
            boolean isSnap = MLHelper.detectSnap(getActivity(), bitmap);
            if (isSnap) {
                DialogFactory.showUploadFailMsg(getActivity(),
                        getString(R.string.warning),
                        getString(R.string.snap_detect_tip),
                        false);
            } else {
                addPrivatePhoto(uri);
            }
        }
    }

    /**
     * Adapts privatePhotoList to the grid, with the position used as the item id.
     */
    private class PrivatePhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return privatePhotoList.size();
        }

        @Override
        public Object getItem(int i) {
            return privatePhotoList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            // A new item view is inflated on every call and sized to one grid column with a height
            // of 1.2 times its width.
            view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_add_album_item, null);
            int imageWidth = calcImageWidth();
            view.setLayoutParams(new ViewGroup.LayoutParams(imageWidth, (int) (imageWidth * 1.2f)));
            AlbumImageItem imageItem = privatePhotoList.get(i);
            ImageView image = view.findViewById(R.id.add_album_image);
            // Visibility follows status: 0 shows the add button, 1 or 2 the loading animation, and
            // 3 the image and the delete button.
            image.setVisibility(imageItem.getStatus() == 3 ? View.VISIBLE : View.INVISIBLE);
            LottieAnimationView lottieAnimationView = view.findViewById(R.id.add_album_loading);
            lottieAnimationView.setVisibility(imageItem.getStatus() == 1 || imageItem.getStatus() == 2 ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.add_album_add).setVisibility(imageItem.getStatus() == 0 ? View.VISIBLE : View.GONE);
            View delete = view.findViewById(R.id.add_album_del);
            delete.setVisibility(imageItem.getStatus() == 3 ? View.VISIBLE : View.GONE);

            switch (imageItem.getStatus()) {
                case 1:
                    // Moving to 2 before uploading means later redraws of this slot do not start
                    // the upload again.
                    imageItem.setStatus(2);
                    uploadPrivatePhoto(imageItem);
                    break;
                case 3:
                    // Builds the image url from the stored id and the user's profile id, with
                    // rounded corners and a grey placeholder while loading.
                    Glide.with(PrivatePhotosFragment.this)
                            .load(MediaUtils.getMediaUrl(imageItem.getImage(), 1, UserInfoHolder.getInstance().getProfile().getId()))
                            .transform(new GlideRoundTransform(5))
                            .placeholder(R.drawable.layout_bg_gray_c5)
                            .into(image);
                    break;
            }
            view.setOnClickListener((v) -> {
                // Only empty slots open the add menu; taps on loading or filled slots do nothing.
                if (imageItem.getStatus() == 0) {
                    showPhotoPopmenu();
                }
            });
            delete.setOnClickListener((v) -> {
                // Deletion asks for confirmation first, and cancel does nothing.
                DialogFactory.showAlertDialog(getActivity(),
                        getString(R.string.sure_to_delete_album_image),
                        R.string.delete,
                        () -> removePrivatePhoto(imageItem),
                        R.string.cancel,
                        () -> {
                        });
            });
            return view;
        }

        private int calcImageWidth() {
            // Three columns share the screen width less 48 dp. If that margin is 144 px on a 1080
            // px screen, each cell is 312 px wide and 374 px tall, since 374.4 is truncated.
            return (UiViewHelper.getScreenWidth(getActivity()) - Common.dip2px(48)) / 3;
        }
    }
}
