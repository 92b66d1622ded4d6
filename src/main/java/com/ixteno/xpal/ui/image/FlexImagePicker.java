/*
 * Starts a camera capture or a single-image gallery pick, checks or requests the needed runtime
 * permission first, and hands the chosen image to a Callback before optionally launching a crop
 * screen. startCamera and startGallery store the callback, then either open the screen or request
 * permission. When the permission is granted, onRequestPermissionsResult opens the screen.
 * onActivityResult takes the image URI from a "file" or "list" extra, reports it through
 * onPickImage and starts the crop. The crop result is turned into a file URI where possible and
 * passed to onCropImage. The callback, camera-only flag and URIs are instance state, so one
 * instance serves one flow at a time.
 */
package com.ixteno.xpal.ui.image;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.activity.AlbumSelectActivity;
import com.ixteno.xpal.ui.activity.CameraActivity;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.Common;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * Runs the camera or gallery pick, then the optional crop. The host must forward its activity and
 * permission results here. Request codes: 2001 is used for both the camera permission and the
 * camera screen, 2002 for both the gallery permission and the gallery screen, and 203 for the crop
 * screen.
 */
public class FlexImagePicker {
    private static final String TAG = "ImagePicker";
    /**
     * Set from a camera or gallery result. It is left unchanged if the result carries neither
     * extra.
     */
    private Uri pickImageUri;
    private Uri cropImageUri;
    private CharSequence title;
    /**
     * Each startCamera or startGallery call replaces this callback. Permission and result handling
     * report to whichever callback is stored last.
     */
    private Callback callback;
    /**
     * On by default, so every successful pick is followed by the crop screen unless this is turned
     * off.
     */
    private boolean isCropImage = true;
    /**
     * Remembered so that the camera opened after a permission grant uses the same camera-only
     * setting as the original call.
     */
    private boolean cameraOnly;

    public void setCropImage(boolean cropImage) {
        isCropImage = cropImage;
    }

    public void startCamera(Activity activity, Callback callback) {
        startCamera(activity, callback, false);
    }

    public void startCamera(Activity activity, Callback callback, boolean isCameraOnly) {
        this.callback = callback;
        this.cameraOnly = isCameraOnly;
        // If a rationale should be shown, only the rationale dialog appears, after a 500 ms delay.
        // No permission request is made in that case, so the callback hears nothing from this
        // call.
        if (CropImage.isExplicitCameraPermissionRequired(activity)) {
            Log.i(TAG, "No Camera perm");
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                // Handler() binds to the calling thread's looper, so this method must be called
                // from a looper thread such as the main thread.
                new Handler().postDelayed(() -> {
                            DialogFactory.showRationale(activity, R.string.image_pick_perm_deny_tip);
                        }, 500);
            } else {
                Log.i(TAG, "Request camera perm");
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 2001);
            }
        } else {
            openCamera(activity, isCameraOnly);
        }
    }

    private void openCamera(Activity activity) {
        openCamera(activity, false);
    }

    /**
     * The screen's result comes back with request code 2001, the same code as the permission
     * request. The two are told apart only because they arrive through different host methods.
     */
    private void openCamera(Activity activity, boolean isOnlyCamera) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("file", "upload_photo.jpg");
        intent.putExtra("photo_only", true);
        intent.putExtra("camera_only", isOnlyCamera);
        activity.startActivityForResult(intent, 2001);
        AnimationProxy.setNextActivityTransition(activity, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
    }

    /**
     * When the fragment is not attached to an activity, nothing happens and the stored callback is
     * left untouched.
     */
    public void startCamera(Fragment fragment, Callback callback) {
        if (fragment.getActivity() != null) {
            startCamera(fragment.getActivity(), callback);
        }
    }

    public void startGallery(Activity activity, Callback callback) {
        this.callback = callback;

        // From Android 13 (TIRAMISU) image access needs READ_MEDIA_IMAGES. Older versions check
        // READ_EXTERNAL_STORAGE.
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        }
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // As with the camera, the rationale path shows only the dialog and requests nothing,
            // but here the dialog appears at once.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                DialogFactory.showRationale(activity, R.string.image_pick_perm_deny_tip);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{permission}, 2002);
            }
        } else {
            openGallery(activity);
        }
    }

    private void openGallery(Activity activity) {
        Intent intent = new Intent(activity, AlbumSelectActivity.class);
        intent.putExtra("type", "image");
        intent.putExtra("labels", activity.getString(R.string.ok));
        intent.putExtra("album_count", 1);
        intent.putExtra("blink", false);
        activity.startActivityForResult(intent, 2002);
        AnimationProxy.setNextActivityTransition(activity, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
    }

    public void startGallery(Fragment fragment, Callback callback) {
        if (fragment.getActivity() != null) {
            startGallery(fragment.getActivity(), callback);
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        onActivityResultInner(activity, requestCode, resultCode, data);
    }

    public void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        onActivityResultInner(fragment.getActivity(), requestCode, resultCode, data);
    }

    private void onActivityResultInner(Activity activity, int requestCode, int resultCode, Intent data) {
        // Cancelled results, and a null activity from a detached fragment, are dropped silently,
        // and no callback method is called.
        if (resultCode == Activity.RESULT_OK && activity != null) {
            if (requestCode == 203) {
                // handle result of CropImageActivity
                handleCropResult(activity, CropImage.getActivityResult(data));
            } else if (requestCode == 2001 || requestCode == 2002) {
                // A non-empty "file" extra becomes a file URI. Otherwise only the first entry of
                // the "list" extra is used, so a list of three URIs yields just the first. Camera
                // and gallery results share this lookup.
                String filePath = data.getStringExtra("file");
                if (!Common.empty(filePath)) {
                    pickImageUri = Uri.fromFile(new File(filePath));
                } else {
                    ArrayList<Uri> imageUris = data.getParcelableArrayListExtra("list");
                    if (!Common.empty(imageUris)) {
                        pickImageUri = imageUris.get(0);
                    }
                }
                // If neither extra gave a value, the previous pickImageUri is passed on instead,
                // which is null before any pick.
                handlePickImage(activity, pickImageUri);
            }
        }
    }

    /**
     * Reads the MediaStore DATA column of the first row for the given content URI. The finally
     * block closes the cursor even when the lookup throws.
     */
    private static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(contentUri,  proj, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResultInner(activity, requestCode, permissions, grantResults);
    }

    public void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResultInner(fragment.getActivity(), requestCode, permissions, grantResults);
    }

    private void onRequestPermissionsResultInner(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked, since each request asks for a single permission.
        // An empty result array, as when the request is interrupted, counts as a denial.
        if (requestCode == 2001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (activity != null) {
                    // This reopens the camera with the camera-only flag the original call asked
                    // for.
                    openCamera(activity, cameraOnly);
                }
            } else {
                if (callback != null) {
                    callback.onPermissionDenied(requestCode, permissions, grantResults);
                }
            }
        }
        // The gallery code follows the same rule: open on grant, otherwise report
        // onPermissionDenied with code 2002.
        if (requestCode == 2002) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (activity != null) {
                    openGallery(activity);
                }
            } else {
                if (callback != null) {
                    callback.onPermissionDenied(requestCode, permissions, grantResults);
                }
            }
        }
    }

    /**
     * Handle the result in the activity or fragment that started the pick/crop
     * image flow.
     *
     * @param context  used to access Android APIs, like content resolve, it is your
     *                 activity/fragment/widget.
     * @param result   the result obtained from the crop activity
     */
    private void handleCropResult(Context context, CropImageView.CropResult result) {
        if (result == null) {
            Log.e(TAG, "handleCropResult error: crop result is null");
            return;
        }
        // Only a successful crop reaches the callback. A crop error is only logged, and
        // onCropImage is not called.
        if (result.getError() == null) {
            cropImageUri = result.getUri();
            if (callback != null) {
                // A content URI is converted to a file URI when its path can be resolved. Other
                // URIs pass through unchanged.
                Uri handledUri = handleUri(context, cropImageUri);
                callback.onCropImage(handledUri);
            }
        } else {
            Log.e(TAG, "handleCropResult error", result.getError());
        }
    }

    private void handlePickImage(Activity activity, Uri imageUri) {
        // onPickImage fires before the crop starts, so the callback receives the uncropped image
        // even when a crop follows.
        if (callback != null) {
            callback.onPickImage(imageUri);
        }
        if (isCropImage) { // If you want to crop image
            CropImage.ActivityBuilder cropActBuilder = CropImage.activity(imageUri);
            if (callback != null) {
                // Overriding cropConfig lets the callback change or replace the default crop
                // settings before the crop screen starts.
                callback.cropConfig(cropActBuilder);
            }
            if (activity != null) {
                cropActBuilder.start(activity);
            }
        }
    }

    private Uri handleUri(Context context, Uri uri) {
        // Non-content URIs are returned as they are, and so are content URIs whose path lookup
        // comes back empty.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String realPath = getRealPathFromUri(context, uri);
            if (!Common.empty(realPath)) {
                return Uri.fromFile(new File(realPath));
            }
        }
        return uri;
    }

    /**
     * Only onPickImage must be implemented. onCropImage and onPermissionDenied do nothing by
     * default, and cropConfig applies the crop defaults.
     */
    public static abstract class Callback {
        /** Called when an image has been picked from the device. */
        public abstract void onPickImage(Uri imageUri);

        public void onCropImage(Uri imageUri) {}

        public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {}

        /**
         * The requested 640x768 output matches the 5:6 aspect ratio, since 640/5 = 768/6 = 128.
         */
        public void cropConfig(CropImage.ActivityBuilder builder) {
            // Tell the dialog to pick a scalable size, but to restrict the maximum to a certain
            // aspect ratio, and scale the final image to an exact size.
            builder
                    .setMultiTouchEnabled(false)
                    .setCropShape(CropImageView.CropShape.OVAL)
                    .setRequestedSize(640, 768)
                    .setAspectRatio(5, 6);
        }
    }
}
