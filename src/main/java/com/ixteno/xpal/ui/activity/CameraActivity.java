/*
 * Runs a Camera2 capture screen that previews on a SurfaceView, saves still JPEGs through an
 * ImageReader, records clips through SimpleVideoRecorder.getInstance(), or lets the user pick
 * album media, then hands the chosen file back to the caller with setResult before closing. Once
 * camera and audio permission are held, the surface callback drives initCamera, which picks a
 * camera id and sizes in configureCameraParameters, opens the device, and lets stateCallback start
 * either a preview session or a recording session. The fields capMode, recordStatus, cameraFacing
 * and mScreenOrientation are shared by UI listeners, device callbacks on the main looper and
 * session callbacks on the "Camera2" handler thread. Album picks and recorded clips come back
 * through onActivityResult, keyed by the request codes that the starting methods pass.
 */
package com.ixteno.xpal.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.databinding.ActivityCameraBinding;
import com.ixteno.xpal.media.SimpleVideoRecorder;
import com.ixteno.xpal.media.VideoParams;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.BitmapUtils;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.FileUtils;
import com.ixteno.xpal.util.GalleryUtil;
import com.ixteno.xpal.util.SharedPreferenceUtils;
import com.ixteno.xpal.util.UiViewHelper;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class CameraActivity extends BaseActivity {

    /**
     * Capture modes, used as the "mode" intent extra in both directions and as the tags of the two
     * bottom tabs, which initTabs casts back to int when a tab is selected.
     */
    public static final int MODE_PHOTO = 1;
    public static final int MODE_VIDEO = 2;

    private static final String TAG = "CameraActivity";
    /**
     * Maps the snapped device orientation in mScreenOrientation to the rotation applied to a
     * back-camera JPEG; for example a phone held upright (0) gets its photo turned by 90.
     */
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();
    /**
     * Same lookup for the front camera, which needs other angles; upright (0) gives 270, and 90
     * gives 0, so that photo is saved without rotating.
     */
    private static final SparseIntArray ORIENTATIONS_FRONT = new SparseIntArray();
    static {
        ORIENTATIONS.append(0, 90);
        ORIENTATIONS.append(90, 180);
        ORIENTATIONS.append(180, 270);
        ORIENTATIONS.append(270, 0);

        ORIENTATIONS_FRONT.append(0, 270);
        ORIENTATIONS_FRONT.append(90, 0);
        ORIENTATIONS_FRONT.append(180, 90);
        ORIENTATIONS_FRONT.append(270, 180);
    }

    /**
     * When set, initTabs hides the tabs, so capMode stays MODE_PHOTO whatever "mode" was passed.
     */
    private boolean onlyPhotoMode = false;
    /**
     * When set, the album button is hidden at every point where its visibility is restored.
     */
    private boolean onlyCameraMode = false;
    /**
     * Time of the last accepted album tap, used to ignore repeat taps within 2000 ms.
     */
    private long albumClickTime;
    private RecordStatus recordStatus = RecordStatus.READY;
    private int capMode = MODE_PHOTO;
    private int cameraFacing = CameraCharacteristics.LENS_FACING_BACK;
    private String mediaPath;
    /**
     * Mode whose tab addTab selects first; it has no effect when onlyPhotoMode hides the tabs.
     */
    private int initMode;
    /**
     * Only ever 0, 90, 180 or 270; the orientation listener keeps the last value while the device
     * sits between those bands.
     */
    private int mScreenOrientation;
    private int mVideoOrientation;

    private ActivityCameraBinding binding;

    private CameraManager mCameraManager;
    /**
     * Filled by configureCameraParameters from the camera whose lens facing equals cameraFacing.
     */
    private String mCameraID;
    private SurfaceHolder mSurfaceHolder;
    private CameraDevice mCameraDevice;
    private CaptureRequest.Builder mPreviewRequestBuilder;
    private CameraCaptureSession mCameraCaptureSession;
    private ImageReader mImageReader;
    /**
     * First 16:9 JPEG size no taller than 1080; it is only assigned when a match is found, so a
     * camera with no match keeps the previous camera's value.
     */
    private Size mPreviewSize;
    /**
     * Only filled while null, so the size found for the first camera opened is also used after
     * switching facing.
     */
    private Size mSupportedVideoSize;
    private MediaRecorder mMediaRecorder;

    /**
     * childHandler runs on a single "Camera2" HandlerThread that receives session and capture
     * callbacks; mainHandler receives device state callbacks.
     */
    private Handler childHandler, mainHandler;
    private OrientationEventListener mOrientationEventListener;

    /** Intent param */
    private String captureFileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before any init method below, since all of them touch its
        // views.
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UiViewHelper.setFullExcludeNavigationBar(this, R.id.camera_root);
        UiViewHelper.setStatusBarLightMode(this, true);

        captureFileName = getIntent().getStringExtra("file");
        initMode = getIntent().getIntExtra("mode", MODE_PHOTO);
        onlyPhotoMode = getIntent().getBooleanExtra("photo_only", false);
        onlyCameraMode = getIntent().getBooleanExtra("camera_only", false);

        initTabs();
        initEvents();
        // The reader must exist before a preview session is built, because startPreview adds its
        // surface as a session output.
        initImageReader();
        setSurfaceViewSize();
        initOrientationEventListener();
        // Runs after the reader and orientation listener are ready; with permission already held
        // it only registers the surface callback, and the camera opens when the surface is
        // created.
        checkCameraPermission();
        showTipAtFirstTime(binding.mainTip, "show_camera_tip");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing keeps the recorder and the clip; when the surface comes back, onOpened sees
        // PAUSE and rebuilds a recording session around the same recorder.
        if (recordStatus == RecordStatus.RECORDING) {
            pauseRecording();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mOrientationEventListener.disable();
        if (childHandler != null) {
            // quitSafely lets messages already due on the camera thread finish before its looper
            // stops.
            childHandler.getLooper().quitSafely();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what invokes the @AfterPermissionGranted methods for
        // codes 6004, 6010 and 6005 once the user grants them.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled child screen leaves the camera as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Album photo pick: the picker's own intent is passed on unchanged, with only "mode"
            // added.
            case 2002 -> {
                data.putExtra("mode", MODE_PHOTO);
                setResult(RESULT_OK, data);
                onBackPressed();
            }
            // Result of the confirmation player opened by showVideoConfirm; an empty path keeps
            // the camera open.
            case 7002 -> {
                String path = data.getStringExtra("file");
                if (!Common.empty(path)) {
                    int width = data.getIntExtra("width", 0);
                    int height = data.getIntExtra("height", 0);
                    // The player's width and height default to 0 and its length to 10 when the
                    // extras are absent.
                    int length = data.getIntExtra("length", 10);
                    backWithMedia(path, MODE_VIDEO, width, height, length);
                }
            }
            case 2014 -> {//Choose album video
                ArrayList<Parcelable> list = data.getParcelableArrayListExtra("list");
                // With an empty list nothing happens; otherwise only the first selected item is
                // used, turned from its Uri into a file path for the trimmer, whose result returns
                // as 2015.
                if (!Common.empty(list)) {
                    Parcelable rawPath = list.get(0);
                    trimVideo(GalleryUtil.getPathForUri(this, (Uri) rawPath));
                    return;
                }
            }
            // Reads the trimmed file's size and duration; the duration metadata is in milliseconds
            // and integer division keeps whole seconds, so 9800 becomes 9.
            case 2015 -> {//Get trimmed video
                int width = 0;
                int height = 0;
                long length = 0;
                String path = data.getStringExtra("file");
                try {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(path);
                    width = Integer.parseInt(Objects.requireNonNull(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
                    height = Integer.parseInt(Objects.requireNonNull(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
                    String videoLength = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    length = Long.parseLong(Objects.requireNonNull(videoLength)) / 1000;
                    retriever.release();
                } catch (IOException e) {
                    Log.e(TAG, "Get video width/height error", e);
                }
                backWithMedia(path, MODE_VIDEO, width, height, length);
            }

        }
    }

    /**
     * Stops the recorder, restores the idle controls and opens the player; the player's answer
     * returns under request code 7002.
     */
    private void onVideoConfirm() {
        stopRecordVideo();
        binding.confirmBtn.setVisibility(View.GONE);
        binding.cancelBtn.setVisibility(View.GONE);
        binding.albumBtn.setVisibility(onlyCameraMode ? View.GONE : View.VISIBLE);
        binding.recordProgress.setProgress(0);
        renderRecordButton();
        showVideoConfirm();
    }

    private void onCameraSwitch() {
        // Toggles between front and back before configureCameraParameters, so the new id is chosen
        // for the new facing.
        cameraFacing = cameraFacing ==
                CameraCharacteristics.LENS_FACING_FRONT ?
                CameraCharacteristics.LENS_FACING_BACK : CameraCharacteristics.LENS_FACING_FRONT;
        configureCameraParameters();
        // The session is closed before the device, and reopening ends in stateCallback.onOpened,
        // which starts a fresh preview.
        stopCameraSession();
        releaseCameraDevice();
        try {
            openCamera();
        } catch (Exception e) {
            DialogFactory.showAlertDialog(this, getString(R.string.open_camera_error), this::onCameraSwitch);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initEvents() {
        binding.closeBtn.setOnClickListener(v -> onBackPressed());
        binding.cameraSwitch.setOnClickListener(v -> onCameraSwitch());
        binding.btnCaptureFrame.setOnClickListener(view -> {
            if (capMode == MODE_PHOTO) {
                takePhoto();
            } else {
                // In READY state a null session means the camera or its preview is not set up yet,
                // so the tap is dropped; PAUSE and RECORDING taps go through.
                if (recordStatus == RecordStatus.READY && mCameraCaptureSession == null) {
                    return;
                }
                // The album is hidden as soon as recording starts; the stop, cancel and timer
                // paths show it again.
                binding.albumBtn.setVisibility(View.GONE);
                switch (recordStatus) {
                    // READY starts both the progress timer and a new recording session; PAUSE and
                    // RECORDING toggle the recorder through resumeRecording and pauseRecording.
                    case READY -> {
                        startRecordTimer();
                        startRecordVideo();
                    }
                    case PAUSE -> resumeRecording();
                    case RECORDING -> pauseRecording();
                }
            }
        });

        // Cancel asks before discarding: the recorder is stopped, the controls go back to idle,
        // and startPreview replaces the recording session, whose outputs include the recorder
        // surface, with a plain preview one.
        binding.cancelBtn.setOnClickListener(v -> DialogFactory.showAlertDialog(this, getString(R.string.del_last_video),
                false, R.string.confirm, () -> {
                    recordStatus = RecordStatus.READY;
                    stopRecordVideo();
                    binding.cancelBtn.setVisibility(View.GONE);
                    binding.confirmBtn.setVisibility(View.GONE);
                    binding.albumBtn.setVisibility(onlyCameraMode ? View.GONE : View.VISIBLE);
                    renderRecordButton();
                    binding.recordProgress.setProgress(0);
                    startPreview();
                }, R.string.cancel, () -> {}));

        // Photo mode needs no restart, because takePhoto uses a one-off capture and the repeating
        // preview request keeps running; video mode rebuilds the preview session.
        View.OnClickListener retakeEvent = v -> {
            binding.photoConfirm.setVisibility(View.GONE);
            if (capMode == MODE_VIDEO) {
                startPreview();
            }
        };
        binding.retakeBtn.setOnClickListener(retakeEvent);
        binding.picRetakeBtn.setOnClickListener(retakeEvent);

        binding.confirmBtn.setOnClickListener(v -> onVideoConfirm());
        binding.nextBtn.setOnClickListener(v -> {
            if (capMode == MODE_PHOTO) {
                // Returns the file written by the image listener; photos carry no size or length
                // extras.
                backWithMedia(mediaPath, MODE_PHOTO, 0, 0, 0);
            } else {
                onVideoConfirm();
            }
        });

        binding.albumBtn.setOnClickListener(v -> {
            long currentTime = System.currentTimeMillis();
            // Debounce: taps at 1000 ms and 2500 ms give a gap of 1500, not over 2000, so the
            // second tap is ignored.
            if (currentTime - albumClickTime > 2000) {
                albumClickTime = currentTime;
                if (capMode == MODE_PHOTO) {
                    checkChoosePhotoPermission();
                } else {
                    checkChooseVideoPermission();
                }
            }
        });
    }

    private void setSurfaceViewSize() {
        int screenWidth = UiViewHelper.getScreenWidth(this);
        // The status bar height is added so the view is sized for the full screen, not just the
        // area below it.
        int screenHeight = UiViewHelper.getScreenHeight(this) + UiViewHelper.getStatusBarHeight(this);
        // Compares width:height against 9:16 by cross-multiplying, so no fractions are involved.
        int screenRatio = 16 * screenWidth;
        int previewRatio = 9 * screenHeight;
        if (screenRatio != previewRatio) {
            ViewGroup.LayoutParams lp = binding.cameraSurface.getLayoutParams();
            // A screen wider than 9:16 keeps its width and grows the height, e.g. 1080x1800 gives
            // 17280 > 16200 and a height of 17280 / 9 = 1920.
            if (screenRatio > previewRatio) {
                lp.width = screenWidth;
                lp.height = screenRatio / 9;
            } else {
                // A narrower screen keeps its height and grows the width, e.g. 1080x2400 gives
                // 17280 < 21600 and a width of 21600 / 16 = 1350, so the sides overflow the
                // screen.
                lp.width = previewRatio / 16;
                lp.height = screenHeight;
            }
            binding.cameraSurface.setLayoutParams(lp);
        }
    }

    private void checkCameraPermission() {
        // Both permissions are needed, since recording uses the microphone, but the rationale
        // check looks only at the camera one.
        String[] perm = new String[] {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        if (!EasyPermissions.hasPermissions(this, perm)) {
            // After an earlier denial the user is sent to the app's system settings instead of a
            // new prompt, and this screen closes 500 ms later; cancelling closes it at once.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, perm[0])) {
                DialogFactory.showAlertDialog(this, getString(R.string.camera_and_storage_rationale),
                        R.string.settings, () -> {
                            Common.goSystemSetting(CameraActivity.this,
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS, 6004);

                            binding.cameraSurface.postDelayed(() -> onBackPressed(), 500);
                        }, R.string.cancel, () -> {
                            onBackPressed();
                        });
            } else {
                // Code 6004 ties the grant to initSurfaceViewAfterPermissionGranted.
                EasyPermissions.requestPermissions(this,
                        getString(R.string.camera_and_storage_rationale), 6004, perm);
            }
        } else {
            initSurfaceView();
        }
    }

    private void initTabs() {
        if (onlyPhotoMode) {
            binding.bottomTabs.setVisibility(View.INVISIBLE);
        } else {
            // Registered before the tabs are added, so selecting the initMode tab inside addTab
            // already runs this listener and sets capMode.
            binding.bottomTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    TextView tv = tab.getCustomView().findViewById(R.id.tab_label);
                    tv.setTextColor(Color.WHITE);
                    tv.setTypeface(Typeface.DEFAULT_BOLD);
                    // The tag is the mode Integer stored by addTab.
                    capMode = (int) tab.getTag();
                    renderMode();
                    // Switching mode changes the surface buffer between the photo and video sizes.
                    setPreviewSize();
                    if (capMode == MODE_VIDEO) {
                        showTipAtFirstTime(binding.recordTip, "show_record_video_tip");
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tv = tab.getCustomView().findViewById(R.id.tab_label);
                    tv.setTextColor(getColor(R.color.gray_bfbfbf));
                    tv.setTypeface(Typeface.DEFAULT);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {}
            });

            addTab(getString(R.string.photo), MODE_PHOTO);
            addTab(getString(R.string.video), MODE_VIDEO);
        }
        binding.albumBtn.setVisibility(onlyCameraMode ? View.GONE : View.VISIBLE);
    }

    private void addTab(String text, int mode) {
        TabLayout.Tab tab = binding.bottomTabs.newTab();
        // The same tab layout serves both tabs; only the video tab shows the badge, and only for
        // users without VIP.
        View rootView = LayoutInflater.from(this).inflate(R.layout.layout_tab_vip_item, null);
        ((TextView) rootView.findViewById(R.id.tab_label)).setText(text);
        boolean needVip = mode == MODE_VIDEO && !UserInfoHolder.isVip();
        rootView.findViewById(R.id.tab_vip).setVisibility(needVip ? View.VISIBLE : View.INVISIBLE);
        tab.setCustomView(rootView);
        tab.setTag(mode);
        // Only the tab whose mode equals initMode is selected when added.
        binding.bottomTabs.addTab(tab, mode == initMode);
        if (needVip) {
            // The click listener sits on the custom view, so a tap on the badged tab goes to
            // BusiLogic.upgradeVip.
            rootView.setOnClickListener(v -> BusiLogic.upgradeVip(this, 0));
        }
    }

    /**
     * Runs once permission 6004 is granted; by then the surface may already exist, and
     * surfaceCreated is not replayed for a callback added later, so the camera is opened directly
     * when the surface is valid.
     */
    @AfterPermissionGranted(6004)
    private void initSurfaceViewAfterPermissionGranted() {
        initSurfaceView();
        if (mSurfaceHolder.getSurface() != null && mSurfaceHolder.getSurface().isValid()) {
            initCamera();
            setPreviewSize();
        }
    }

    private void initSurfaceView() {
        mSurfaceHolder = binding.cameraSurface.getHolder();
        mSurfaceHolder.setKeepScreenOn(true);
        // Ties the camera's life to the surface: creation opens it, a size change re-applies the
        // mode size, and destruction closes the device.
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                initCamera();
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                setPreviewSize();
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                releaseCameraDevice();
            }
        });
    }

    private void initCamera() {
        // The camera thread is created once and reused across surface recreations and camera
        // switches; onDestroy quits it.
        if (childHandler == null) {
            HandlerThread handlerThread = new HandlerThread("Camera2");
            handlerThread.start();
            childHandler = new Handler(handlerThread.getLooper());
        }
        // Recreated on each call; it carries device state callbacks to the UI thread.
        mainHandler = new Handler(getMainLooper());
        initCameraManager();
        // The manager must be set first, since configureCameraParameters returns at once without
        // it, leaving mCameraID unchosen.
        configureCameraParameters();
        openCamera();
    }

    private void initCameraManager() {
        mCameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
    }

    private void initOrientationEventListener() {
        mOrientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                // -1 means the orientation is unknown, such as a device lying flat, so the last
                // value stays.
                if (orientation == -1) {
                    return;
                }

                // Snaps to the nearest right angle only within 10 degrees of it; 95 becomes 90,
                // while 45 leaves mScreenOrientation unchanged.
                if (orientation > 350 || orientation < 10) {
                    mScreenOrientation = 0;
                } else if (orientation > 80 && orientation < 100) {
                    mScreenOrientation = 90;
                } else if (orientation > 170 && orientation < 190) {
                    mScreenOrientation = 180;
                } else if (orientation > 260 && orientation < 280) {
                    mScreenOrientation = 270;
                }
            }
        };

        // On devices without a suitable sensor mScreenOrientation stays 0, so photos and clips are
        // handled as upright.
        if (mOrientationEventListener.canDetectOrientation()) {
            mOrientationEventListener.enable();
        } else {
            mOrientationEventListener.disable();
        }
    }

    @SuppressLint("MissingPermission")
    private void openCamera() {
        try {
            if (mCameraManager == null) {
                initCameraManager();
            }
            // Device callbacks arrive through stateCallback on mainHandler; a
            // CameraAccessException is only logged, leaving mCameraDevice null so the other camera
            // methods return early.
            mCameraManager.openCamera(mCameraID, stateCallback, mainHandler);
        } catch (CameraAccessException e) {
            Log.e(TAG, "Open camera error", e);
        }
    }

    private void setPreviewSize() {
        // Gives the surface a buffer size matching the current mode; while neither size has been
        // chosen it does nothing.
        if (capMode == MODE_PHOTO) {
            if (mPreviewSize != null) {
                mSurfaceHolder.setFixedSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
            }
        } else {
            if (mSupportedVideoSize != null) {
                mSurfaceHolder.setFixedSize(mSupportedVideoSize.getWidth(), mSupportedVideoSize.getHeight());
            }
        }
    }

    private void updatePreview() {
        try {
            // The same continuous-picture focus is set for preview and record builders, since both
            // sessions call this method.
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            CaptureRequest captureRequest = mPreviewRequestBuilder.build();
            // No capture listener is passed, so frame results are not observed.
            mCameraCaptureSession.setRepeatingRequest(captureRequest, null, childHandler);
        } catch (CameraAccessException e) {
            Log.e(TAG, "Set preview error", e);
        }
    }

    private void configureCameraParameters() {
        if (mCameraManager == null) {
            return;
        }
        try {
            // Uses the first camera whose lens facing equals cameraFacing; the outer break stops
            // the scan there.
            for (String id : mCameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(id);
                Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (lensFacing == null || lensFacing != cameraFacing) {
                    continue;
                }
                mCameraID = id;
                StreamConfigurationMap map =
                        characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                // Prefers 960x540 among the sizes MediaRecorder can take; otherwise 1280x720 is
                // used without checking that this camera lists it.
                for (Size vsize : map.getOutputSizes(MediaRecorder.class)) {
                    if (vsize.getWidth() == 960 && vsize.getHeight() == 540) {
                        mSupportedVideoSize = vsize;
                        Log.i(TAG, "Set record video size: " + vsize);
                        break;
                    }
                }
                if (mSupportedVideoSize == null) {
                    mSupportedVideoSize = new Size(1280, 720);
                }
                for (Size size : map.getOutputSizes(ImageFormat.JPEG)) {
                    // Keeps the first 16:9 JPEG size no taller than 1080; 1920x1080 passes (9*1920
                    // = 16*1080 = 17280), while 4000x3000 does not.
                    if (9 * size.getWidth() == 16 * size.getHeight()
                            && size.getHeight() <= 1080) {
                        mPreviewSize = size;
                        Log.i(TAG, "Selected preview size, w:" +
                                mPreviewSize.getWidth() + " h:" + mPreviewSize.getHeight());
                        break;
                    }
                }
                break;
            }
        } catch (CameraAccessException e) {
            Log.e(TAG, "Get camera id error", e);
        }
        // With no matching camera, or when listing failed, the id becomes the number of the facing
        // constant as text.
        if (Common.empty(mCameraID)) {
            mCameraID = String.valueOf(cameraFacing);
        }
    }

    /**
     * Nulling the field makes startPreview, takePhoto and startRecordVideo return early until the
     * next onOpened.
     */
    private void releaseCameraDevice() {
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
    }

    /**
     * A device runs one capture session at a time, so each new session is preceded by this; the
     * null also makes the capture button ignore taps.
     */
    private void stopCameraSession() {
        if (mCameraCaptureSession != null) {
            mCameraCaptureSession.close();
            mCameraCaptureSession = null;
        }
    }

    /**
     * Device callbacks for every openCamera call, delivered on mainHandler.
     */
    private CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            mCameraDevice = camera;
            // A clip paused when the screen was left goes on in a recording session.
            if (recordStatus == RecordStatus.PAUSE) {
                startRecordVideo();
            } else {
                startPreview();
            }
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            // The device and its session are released; nothing reopens them here.
            stopCameraSession();
            releaseCameraDevice();
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            // Both the field and the passed device are closed, which covers an error arriving
            // before onOpened stored the device.
            releaseCameraDevice();
            camera.close();
            Map<String, String> params = new HashMap<>();
            params.put("Code", Integer.toString(error));
            // The message depends on the error code, and the only action closes the screen.
            DialogFactory.showAlertDialog(CameraActivity.this, getCameraErrorByCode(error),
                    R.string.close,
                    () -> onBackPressed(),
                    0, null);
        }
    };

    private void initImageReader() {
        // JPEG output at 1280x720 with room for a single image; the listener is registered while
        // childHandler is still null, so it runs on the main thread's looper.
        mImageReader = ImageReader.newInstance(1280, 720, ImageFormat.JPEG, 1);
        mImageReader.setOnImageAvailableListener(reader -> {
            // The frame is decoded, rotated to the device orientation, written to the output file
            // and shown for confirmation.
            Image imageSource = reader.acquireLatestImage();
            ByteBuffer buffer = imageSource.getPlanes()[0].getBuffer();
            int length = buffer.remaining();//get length first
            byte[] bytes = new byte[length];
            buffer.get(bytes);// fill byte array with length

            // 1. Decode JPEG from bytes to bitmap
            Bitmap raw = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

            // 2. Rotate bitmap by screen orientation
            SparseIntArray orientation = cameraFacing == CameraCharacteristics.LENS_FACING_BACK ?
                    ORIENTATIONS : ORIENTATIONS_FRONT;
            int rotate = orientation.get(mScreenOrientation);
            Bitmap rotatedBitmap = raw;
            if (rotate != 0) {
                rotatedBitmap = BitmapUtils.rotateBitmap(raw, rotate);
            }
            Log.i(TAG, "output bytes length: " + bytes.length + " decord bitmap: " + rotatedBitmap);

            // The file name comes from the "file" intent extra; mediaPath is what the next button
            // returns.
            File file = FileUtils.getLocalFile(captureFileName, this);
            mediaPath = file.getPath();
            BitmapUtils.compressToFile(rotatedBitmap, file);
            showPhotoConfirm(rotatedBitmap);
            // Closing the image frees the reader's only slot, which the next capture needs.
            imageSource.close();
        }, childHandler);
    }

    private void showPhotoConfirm(Bitmap bitmap) {
        binding.photoConfirm.setVisibility(View.VISIBLE);
        binding.photoPreview.setImageBitmap(bitmap);
    }

    private void showVideoConfirm() {
        Intent intent = new Intent(CameraActivity.this, LocalVideoPlayActivity.class);
        // Plays the file the recorder singleton just wrote; "confirm" asks the player for a
        // result, which arrives as request code 7002.
        intent.putExtra("path", SimpleVideoRecorder.getInstance().getVideoFile().getPath());
        intent.putExtra("confirm", true);
        startNextActivityForResult(intent, 7002, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
    }

    private void renderMode() {
        // The progress bar appears only in video mode.
        binding.recordProgress.setVisibility(capMode == MODE_PHOTO ? View.GONE : View.VISIBLE);
    }

    private void startPreview() {
        if (mCameraDevice == null) {
            return;
        }
        stopCameraSession();
        try {
            // With an invalid surface no session is built and mCameraCaptureSession stays null.
            if (mSurfaceHolder.getSurface().isValid()) {
                mPreviewRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                mPreviewRequestBuilder.addTarget(mSurfaceHolder.getSurface());
                // The session lists the image reader surface as well, so takePhoto can target it
                // without rebuilding, while the repeating request feeds only the screen.
                mCameraDevice.createCaptureSession(Arrays.asList(mSurfaceHolder.getSurface(),
                        mImageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                    @Override
                    public void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
                        mCameraCaptureSession = cameraCaptureSession;
                        updatePreview();
                    }

                    @Override
                    public void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) { }
                }, childHandler);
            }
        } catch (Exception ex) {
            Log.e(TAG, "Start camera preview failed", ex);
        }
    }

    /**
     * Sends one still capture to the image reader on the live preview session; the picture is
     * handled later by the reader's listener.
     */
    private void takePhoto() {
        if (mCameraDevice == null || mCameraCaptureSession == null) {
            return;
        }
        try {
            CaptureRequest.Builder captureRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureRequestBuilder.addTarget(mImageReader.getSurface());
            captureRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            mCameraCaptureSession.capture(captureRequestBuilder.build(), null, childHandler);
        } catch (CameraAccessException e) {
            Log.e(TAG, "Take picture failed", e);
        }
    }

    /**
     * Rotation hint for the recorder: upright gives 90 for the back camera and 270 for the front,
     * 90 gives 180, and 180 or 270 give 0.
     */
    private int getOrientationHint() {
        if (mScreenOrientation == 0) {
            return cameraFacing == CameraCharacteristics.LENS_FACING_BACK ? 90 : 270;
        } else if (mScreenOrientation == 90) {
            return 180;
        } else {
            return 0;
        }
    }

    /**
     * Called for a new clip from READY and, from onOpened, for a paused clip after the camera has
     * been reopened.
     */
    private void startRecordVideo() {
        if (mCameraDevice == null) {
            return;
        }
        stopCameraSession();
        // A paused clip keeps its recorder, which the new session feeds again.
        boolean paused = recordStatus == RecordStatus.PAUSE;
        VideoParams params = new VideoParams().setAudioOn(true);
        mVideoOrientation = mScreenOrientation;
        params.setOrientation(getOrientationHint());
        if (mSupportedVideoSize != null) {
            params.setSize(mSupportedVideoSize.getWidth(), mSupportedVideoSize.getHeight());
        }
        if (!paused) {
            // A new recorder is prepared only for a new clip; a paused one keeps the recorder it
            // already has.
            mMediaRecorder = SimpleVideoRecorder.getInstance().prepareRecord(params);
        }
        try {
            // The record template replaces the preview builder, and the session's outputs are the
            // screen and the recorder surface, without the image reader.
            mPreviewRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            Surface recorderSurface = mMediaRecorder.getSurface();
            mPreviewRequestBuilder.addTarget(mSurfaceHolder.getSurface());
            mPreviewRequestBuilder.addTarget(recorderSurface);

            mCameraDevice.createCaptureSession(Arrays.asList(mSurfaceHolder.getSurface(), recorderSurface),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
                            mCameraCaptureSession = cameraCaptureSession;
                            updatePreview();
                            if (!paused) {
                                // The recorder starts only after the session is configured, so the
                                // first frames reach a running recorder; a resumed paused clip
                                // stays paused until the user taps.
                                mMediaRecorder.start();
                                recordStatus = RecordStatus.RECORDING;
                                // Session callbacks run on the camera thread, so the button update
                                // is posted to the UI thread.
                                runOnUiThread(() -> renderRecordButton());
                            }
                        }

                        @Override
                        public void onConfigureFailed(@NonNull CameraCaptureSession session) { }
                    }, childHandler);
        } catch (CameraAccessException e) {
            Log.i(TAG, "Record video failed", e);
        }
    }

    private void startRecordTimer() {
        binding.recordProgress.setVisibility(View.VISIBLE);
        // When the timer completes, the clip is stopped and sent to the confirmation player, like
        // onVideoConfirm but without hiding cancel and confirm.
        binding.recordProgress.startTimer(10_000, 25, () -> {
            stopRecordVideo();
            binding.recordProgress.setProgress(0);
            binding.albumBtn.setVisibility(onlyCameraMode ? View.GONE : View.VISIBLE);
            renderRecordButton();
            showVideoConfirm();
        });
    }

    private void stopRecordVideo() {
        // Status goes back to READY before the recorder stops; the recording session still targets
        // the recorder surface until startPreview replaces it.
        recordStatus = RecordStatus.READY;
        SimpleVideoRecorder.getInstance().stopRecord();
    }

    private void pauseRecordVideo() {
        // Status changes before the render, since renderRecordButton reads it.
        recordStatus = RecordStatus.PAUSE;
        renderRecordButton();
        SimpleVideoRecorder.getInstance().pauseRecord();
    }

    private void resumeRecordVideo() {
        recordStatus = RecordStatus.RECORDING;
        renderRecordButton();
        SimpleVideoRecorder.getInstance().resumeRecord();
    }

    /**
     * Also called from onStop; it pauses both recorder and progress bar and offers cancel and
     * confirm for the partial clip.
     */
    private void pauseRecording() {
        pauseRecordVideo();
        binding.recordProgress.pause();
        binding.cancelBtn.setVisibility(View.VISIBLE);
        binding.confirmBtn.setVisibility(View.VISIBLE);
    }

    private void resumeRecording() {
        resumeRecordVideo();
        binding.recordProgress.resume();
        binding.cancelBtn.setVisibility(View.GONE);
        binding.confirmBtn.setVisibility(View.GONE);
    }

    private void renderRecordButton() {
        // Does nothing in photo mode; the video controls are only shown while capMode is
        // MODE_VIDEO.
        if (capMode == MODE_VIDEO) {
            switch (recordStatus) {
                case RECORDING -> {
                    // While recording, the facing and the mode tabs are hidden so neither can
                    // change mid-clip.
                    binding.btnCapture.setVisibility(View.GONE);
                    binding.btnPause.setVisibility(View.VISIBLE);
                    binding.cameraSwitch.setVisibility(View.GONE);
                    binding.bottomTabs.setVisibility(View.INVISIBLE);
                }
                case READY, PAUSE -> {
                    binding.btnCapture.setVisibility(View.VISIBLE);
                    binding.btnPause.setVisibility(View.GONE);
                    // When paused, the switch and tabs are INVISIBLE, keeping their layout space;
                    // they come back only in READY, and tabs never in photo-only mode.
                    binding.cameraSwitch.setVisibility(recordStatus == RecordStatus.READY ?
                            View.VISIBLE : View.INVISIBLE);
                    binding.bottomTabs.setVisibility(recordStatus == RecordStatus.READY && !onlyPhotoMode ?
                            View.VISIBLE : View.INVISIBLE);
                }
            }

        }
    }

    public void checkChoosePhotoPermission() {
        String permission;
        // From Android 13 the media-specific permission is asked for instead of storage read
        // access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            // After an earlier denial a tip is shown instead of asking again; a fresh request uses
            // 6010, matching choosePhotos.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                DialogFactory.showPermissionDeniedTip(this, R.string.image_pick_perm_deny_tip);
            } else {
                ActivityCompat.requestPermissions(this, new String[] {permission},
                        6010);
            }
        } else {
            choosePhotos();
        }
    }

    @AfterPermissionGranted(value = 6010)
    private void choosePhotos() {
        Intent i = new Intent(this, AlbumSelectActivity.class);
        i.putExtra("type", "image");
        // In photo-only mode the picker is limited to one image and given these extra labels; its
        // result returns as 2002.
        if (onlyPhotoMode) {
            i.putExtra("labels", getString(R.string.ok));
            i.putExtra("album_count", 1);
            i.putExtra("blink", false);
        }
        startNextActivityForResult(i, 2002, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
    }

    public void checkChooseVideoPermission() {
        String permission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            permission = Manifest.permission.READ_MEDIA_VIDEO;
        else
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        // Same flow as the photo check, with code 6005 matching chooseVideo.
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                DialogFactory.showPermissionDeniedTip(this, R.string.video_perm_deny_tip);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{permission},
                        6005);
            }
        } else {
            chooseVideo();
        }
    }

    @AfterPermissionGranted(value = 6005)
    private void chooseVideo() {
        Intent i = new Intent(this, AlbumSelectActivity.class);
        i.putExtra("type", "video");
        // The picked video comes back as 2014 and is sent on for trimming.
        startNextActivityForResult(i, 2014, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
    }

    private void trimVideo(String path) {
        // The trimmed file comes back through onActivityResult as 2015.
        TrimVideoActivity.startActivity(this, path, 2015);
    }

    /**
     * Builds the result intent with "file" and "mode", plus size and length for videos, then
     * leaves the screen so the caller receives it.
     */
    private void backWithMedia(String path, int type, int width, int height, long length) {
        Intent data = new Intent();
        data.putExtra("file", path);
        data.putExtra("mode", type);
        if (type == MODE_VIDEO) {
            data.putExtra("width", width);
            data.putExtra("height", height);
            data.putExtra("length", length);
        }
        setResult(RESULT_OK, data);
        onBackPressed();
    }

    private void showTipAtFirstTime(View tipView, String configName) {
        // After 1 s, a tip whose flag is not yet 1 is shown, fades out over 0.5 s starting 2.5 s
        // later, and then becomes GONE.
        tipView.postDelayed(() -> {
            if (SharedPreferenceUtils.getIntData("sp_flag", configName) != 1 && tipView != null) {
                tipView.setVisibility(View.VISIBLE);
                tipView.postDelayed(() -> {
                    if (tipView != null) {
                        tipView.animate().alpha(0).setDuration(500).withEndAction(() -> {
                            if (tipView != null) {
                                tipView.setVisibility(View.GONE);
                            }
                        });
                    }
                }, 2500);
                // The flag is stored as soon as the tip appears, not after the fade, so it is
                // shown once per stored flag.
                SharedPreferenceUtils.updatePreference("sp_flag", configName, 1);
            }
        }, 1000);
    }

    /**
     * Maps each known camera error to its own message; other codes keep the generic open error.
     */
    private String getCameraErrorByCode(int code) {
        String value = getString(R.string.open_camera_error);
        switch (code) {
            case CameraDevice.StateCallback.ERROR_CAMERA_IN_USE ->
                    value = getString(R.string.error_camera_in_use);
            case CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE ->
                    value = getString(R.string.error_max_cameras_in_use);
            case CameraDevice.StateCallback.ERROR_CAMERA_DISABLED ->
                    value = getString(R.string.error_camera_disable);
            case CameraDevice.StateCallback.ERROR_CAMERA_DEVICE ->
                    value = getString(R.string.error_camera_device);
            case CameraDevice.StateCallback.ERROR_CAMERA_SERVICE ->
                    value = getString(R.string.error_camera_service);
        }
        return value;
    }

    /**
     * READY becomes RECORDING once a recording session is configured, RECORDING and PAUSE switch
     * through the capture button, and stop or cancel returns to READY.
     */
    private enum RecordStatus {
        READY,
        RECORDING,
        PAUSE
    }

}
