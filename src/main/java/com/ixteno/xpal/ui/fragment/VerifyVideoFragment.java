/*
 * Runs a timed front-camera video check in which the user copies two randomly chosen gestures
 * while the clip records and each frame is checked for a face. Once the camera permission is
 * granted, the surface callback opens the camera; opening leads either to a plain preview or, with
 * the autostart argument, straight to recording. Recording swaps the preview session for one that
 * feeds the screen, the shared recorder and a frame reader, while a 10-second progress timer and a
 * 5-second animation switch run on the UI. The result is either handed to the sign-up view model
 * or uploaded, and the chosen gestures go with it as a comma-separated action list. Shared flags
 * (isRecording, recordSuccess, lastFaceDetectFailTime) link the camera thread, the face-detection
 * callback and the buttons.
 */
package com.ixteno.xpal.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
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
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.databinding.FragmentVerifyVideoBinding;
import com.ixteno.xpal.event.ProfileUpdateEvent;
import com.ixteno.xpal.event.ShowRatingEvent;
import com.ixteno.xpal.media.SimpleVideoRecorder;
import com.ixteno.xpal.media.VideoParams;
import com.ixteno.xpal.modal.SignUpViewModel;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.ui.activity.SignUpActivity;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.ui.widget.dialog.plus.DialogPlus;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.BitmapUtils;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.SharedPreferenceUtils;
import com.ixteno.xpal.util.UiViewHelper;
import com.google.mlkit.vision.common.InputImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.util.StringUtils;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class VerifyVideoFragment extends Fragment {

    private static final String TAG = "VerifyVideo";
    /**
     * Parallel to verifyAnimTips: the same index selects a gesture animation and its instruction
     * text, so both arrays must keep five entries in the same order.
     */
    private static final int[] verifyAnimations = {R.drawable.yeah_mov,
            R.drawable.head_ud_mov,
            R.drawable.blink_mov,
            R.drawable.mouth_mov,
            R.drawable.head_lr_mov};
    private static final int[] verifyAnimTips = {R.string.sign_yeah,
            R.string.shake_head_up_and_down,
            R.string.please_blink, R.string.open_mouth,
            R.string.shake_head_side_by_side};

    /**
     * Set to null in onDestroyView; the async camera, timer and detection callbacks check it
     * before touching views.
     */
    private FragmentVerifyVideoBinding binding;
    private ImageReader mImageReader;
    private SurfaceHolder mSurfaceHolder;
    private CameraDevice mCameraDevice;
    private String mCameraID;
    private CameraCaptureSession mCameraCaptureSession;
    private CaptureRequest.Builder mPreviewRequestBuilder;
    private CameraManager mCameraManager;
    /**
     * childHandler runs capture-session and image callbacks on a background thread; mainHandler
     * receives camera device state callbacks on the UI thread.
     */
    private Handler childHandler, mainHandler;
    /**
     * Both are picked in configureCameraParameters and stay null if no size there matches, in
     * which case recorder and reader defaults are used.
     */
    private Size mSupportedVideoSize, mPreviewSize;
    private SignUpViewModel mViewModel;
    private DialogPlus mFailDialog;
    private int mScreenOrientation;

    /**
     * Tip shown for the current gesture, restored when a face is found again; zero means no
     * gesture has been shown yet.
     */
    private int curAnimTipRes = 0;
    private ImageReader mVideoImageReader;
    /**
     * Set only once the record session is configured and the recorder has started, and cleared
     * first in stopRecord.
     */
    private boolean isRecording = false;
    /**
     * True once a take has run its full timer; it turns the done button from starting a take into
     * saving or submitting it.
     */
    private boolean recordSuccess = false;
    private long lastFaceDetectFailTime;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recordSuccess = false;
        binding = FragmentVerifyVideoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEvents();
        checkPermission();
    }

    /**
     * Closes the frame reader with the view, so no more frames reach the detection callback.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        if (mVideoImageReader != null) mVideoImageReader.close();
    }

    /**
     * A take cut short by leaving the screen counts as failed; the button returns to its start
     * state so the user must record again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (isRecording) {
            binding.recPg.stopRecordTimer();
            binding.recPg.setProgress(0);
            stopRecord();
            recordSuccess = false;
            resetStartButton();
        }
        if (mFailDialog != null && mFailDialog.isShowing()) {
            mFailDialog.dismiss();
            recordSuccess = false;
            resetStartButton();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The view model is only obtained inside the sign-up activity, and saveVideoFile, which uses
     * it, is only called in that same case.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof SignUpActivity) {
            mViewModel = ViewModelProviders.of(getActivity()).get(SignUpViewModel.class);
        }
    }

    void onClose() {
        Navigation.findNavController(binding.doneBtn).popBackStack();
    }

    /**
     * Before a successful take, the button starts recording and hides both buttons until the timer
     * completes. After one, sign-up stores the file and moves on, while any other host uploads it.
     */
    void onStartOrDone() {
        if (recordSuccess) {
            if (getActivity() instanceof SignUpActivity) {
                saveVideoFile();
            } else {
                submitVerifyVideo();
            }
        } else {
            startRecord();
            setButtonVisibility(false);
        }
    }

    void onRetake() {
        startRecord();
        setButtonVisibility(false);
    }

    private void initEvents() {
        binding.verifyVClose.setOnClickListener(v -> onClose());
        binding.doneBtn.setOnClickListener(v -> onStartOrDone());
        binding.retakeBtn.setOnClickListener(v -> onRetake());
    }

    /**
     * Called from surface destruction, disconnection and errors; nulling the field makes later
     * calls no-ops and makes startPreview and startRecordVerificationVideo skip work.
     */
    private void releaseCameraDevice() {
        if (null != mCameraDevice) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
    }

    /**
     * Done and retake are shown or hidden together; done is true only after a completed take.
     */
    private void setButtonVisibility(boolean done) {
        if (binding != null) {
            binding.doneBtn.setVisibility(done ? View.VISIBLE : View.GONE);
            binding.retakeBtn.setVisibility(done ? View.VISIBLE : View.GONE);
        }
    }

    private void resetStartButton() {
        binding.doneBtn.setVisibility(View.VISIBLE);
        binding.doneBtn.setText(R.string.start);
    }

    /**
     * With the permission held, only the surface is set up, and its creation callback then opens
     * the camera. If a rationale is due, the dialog sends the user to app settings and closes this
     * screen 500 ms later, or closes it at once on cancel. Otherwise a request is made with code
     * 6004, which must match the annotated method below.
     */
    private void checkPermission() {
        String[] perms = {Manifest.permission.CAMERA};

        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            initSurfaceView();
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                DialogFactory.showAlertDialog(getActivity(), getString(R.string.video_verify_no_perm_tip),
                        R.string.settings,
                        () -> {
                            Common.goSystemSetting(getActivity(), Settings.ACTION_APPLICATION_DETAILS_SETTINGS, 0);
                            binding.verifyVTopTip.postDelayed(this::onClose, 500);
                        },
                        R.string.cancel,
                        this::onClose);
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.video_verify_no_perm_tip),
                        6004, Manifest.permission.CAMERA);
            }
        }
    }

    /**
     * EasyPermissions calls this after code 6004 is granted. If the surface already exists,
     * surfaceCreated will not fire for the newly added callback, so the camera is opened here
     * directly.
     */
    @AfterPermissionGranted(6004)
    private void initSurfaceAfterPermissionGranted() {
        initSurfaceView();
        if (mSurfaceHolder.getSurface() != null && mSurfaceHolder.getSurface().isValid()) {
            initCamera();
            if (mPreviewSize != null) {
                mSurfaceHolder.setFixedSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
            }
        }
    }

    private void initSurfaceView()
    {
        mSurfaceHolder = binding.videoRec.getHolder();
        mSurfaceHolder.setKeepScreenOn(true);
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                initCamera();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (mPreviewSize != null)
                    holder.setFixedSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                releaseCameraDevice();
            }
        });
    }

    /**
     * Camera relative
     */
    private void initCamera() {
        if (childHandler != null) childHandler.getLooper().quitSafely();
        HandlerThread handlerThread = new HandlerThread("Camera2");
        handlerThread.start();
        childHandler = new Handler(handlerThread.getLooper());
        mainHandler = new Handler(getActivity().getMainLooper());
        initCameraManager();
        configureCameraParameters();
        openCamera();
    }

    private void initCameraManager() {
        mCameraManager = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
    }

    private void initOrientationEventListener() {
        // Snaps the sensor angle to 0, 90, 180 or 270 only within plus or minus 10 degrees of
        // each; angles in between leave mScreenOrientation at its last value, for example 45 keeps
        // the previous one.
        OrientationEventListener orientationEventListener = new OrientationEventListener(getActivity(), SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (rotation == ORIENTATION_UNKNOWN)
                    return;
                if (rotation > 350 || rotation < 10)
                {
                    mScreenOrientation = 0;
                } else if (rotation > 80 && rotation < 100) {
                    mScreenOrientation = 90;
                } else if (rotation > 170 && rotation < 190) {
                    mScreenOrientation = 180;
                } else if (rotation > 260 && rotation < 280) {
                    mScreenOrientation = 270;
                }
            }
        };
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        } else {
            orientationEventListener.disable();
        }
    }

    private void openCamera() {
        try {
            // Device state callbacks arrive on the main thread, so onOpened can touch views
            // directly.
            mCameraManager.openCamera(mCameraID, stateCallback, mainHandler);
        } catch (CameraAccessException e) {
            Log.e(TAG, "Open camera error", e);
        }
    }

    private final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            mCameraDevice = camera;
            // With autostart set to 1, recording begins as soon as the camera opens, unless a take
            // has already succeeded, as when the surface is recreated after a complete take.
            if (getArguments() != null && getArguments().getInt("autostart", 0) == 1) {
                if (!recordSuccess) {
                    startRecord();
                    setButtonVisibility(false);
                }
            } else {
                startPreview();
                binding.doneBtn.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            releaseCameraDevice();
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            // Shows a message for the error code and closes the screen once the dialog is acted
            // on.
            releaseCameraDevice();
            camera.close();
            DialogFactory.showAlertDialog(getActivity(),
                    getCameraErrorByCode(error),
                    () -> onClose());
        }
    };

    /**
     * Closes any running session first, because a camera device runs one capture session at a
     * time. The preview session targets only the screen surface.
     */
    private void startPreview() {
        if(null != mCameraDevice) {
            stopCameraSession();
            try {

                // Set Preview params
                mPreviewRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                mPreviewRequestBuilder.addTarget(mSurfaceHolder.getSurface());

                // Create CaptureSession and start preview
                mCameraDevice.createCaptureSession(Arrays.asList(mSurfaceHolder.getSurface()),
                        new CameraCaptureSession.StateCallback() {
                    @Override
                    public void onConfigured(CameraCaptureSession session) {
                        mCameraCaptureSession = session;
                        updatePreview();
                    }
                    @Override
                    public void onConfigureFailed(CameraCaptureSession session) {
                    }
                }, childHandler);

            } catch (CameraAccessException e) {
                Log.e(TAG, "Start camera preview failed", e);
            }

        }
    }

    /**
     * Shared by the preview and record sessions: it builds whichever builder was set last, with
     * continuous autofocus, and repeats it on the camera thread until the session is closed.
     */
    private void updatePreview() {
        try {
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // 创建CaptureRequest
            CaptureRequest mCaptureRequest = mPreviewRequestBuilder.build();
            mCameraCaptureSession.setRepeatingRequest(mCaptureRequest, null, childHandler);

        } catch (CameraAccessException e) {
            Log.e(TAG, "Set preview error", e);
        }
    }

    /**
     * Takes the first front-facing camera in the id list and stops searching there. The video size
     * is the first listed size with width under 1000 and height up to 540; 960x540 qualifies,
     * while 1280x720 does not. The preview size is the first JPEG size with an exactly 4:3 float
     * ratio and height up to 1440: 1920x1440 qualifies, 1920x1080 does not.
     */
    private void configureCameraParameters() {
        try {
            // get camera id
            for (String id : mCameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(id);
                // Use front camera
                Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                    mCameraID = id;

                    StreamConfigurationMap streamConfigurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

                    Size[] videoSizes = streamConfigurationMap.getOutputSizes(MediaRecorder.class);
                    // Calculate video size and output
                    for (Size videoSize : videoSizes) {
                        if (videoSize.getWidth() < 1000 && videoSize.getHeight() <= 540) {
                            mSupportedVideoSize = videoSize;
                            Log.i(TAG, "Set record video size: " + videoSize);
                            break;
                        }
                    }

                    Size[] sizes = streamConfigurationMap.getOutputSizes(ImageFormat.JPEG);

                    for (Size size : sizes) {
                        Log.i(TAG, "Presize, w:" + size.getWidth() + " h:" + size.getHeight());
                        if ((size.getWidth() * 1.0f / size.getHeight()) == (4.0f / 3.0f) && size.getHeight() <= 1440) {
                            mPreviewSize = size;
                            Log.i(TAG, "Selected presize, w:" + mPreviewSize.getWidth() + " h:" + mPreviewSize.getHeight());
                            break;
                        }
                    }

                    break;
                }
            }
        } catch (CameraAccessException e) {
            Log.e(TAG, "Get camera id error", e);
        }

        // With no front camera found, or if the id query failed, the id falls back to the decimal
        // text of the LENS_FACING_FRONT constant.
        if (Common.empty(mCameraID)) {
            mCameraID = Integer.valueOf(CameraCharacteristics.LENS_FACING_FRONT).toString();
        }
    }

    /**
     * Maps the snapped screen angle to the recorder's rotation hint: 0 gives 270, 90 gives 180,
     * and any other value gives 0.
     */
    private int getOrientationHint() {
        if (mScreenOrientation == 0) {
            return 270;
        } else if (mScreenOrientation == 90) {
            return 180;
        }
        return 0;
    }

    /**
     * Builds the recorder before the session, because its surface has to be listed when the
     * session is created. Every surface added as a request target is also in the session's output
     * list, which the camera requires.
     */
    private void startRecordVerificationVideo() {
        if (null != mCameraDevice) {
            stopCameraSession();

            // Create records
            VideoParams params = new VideoParams();
            if (mSupportedVideoSize != null)
                params.setSize(mSupportedVideoSize.getWidth(), mSupportedVideoSize.getHeight());
            params.setOrientation(getOrientationHint());
            MediaRecorder mediaRecorder = SimpleVideoRecorder.getInstance().prepareRecord(params);

            // Create ImageReader
            initVideoImageReader();

            try {

                // Set Record params
                mPreviewRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
                mPreviewRequestBuilder.addTarget(mSurfaceHolder.getSurface());
                mPreviewRequestBuilder.addTarget(mediaRecorder.getSurface());
                mPreviewRequestBuilder.addTarget(mVideoImageReader.getSurface());

                // Create record session and start record
                mCameraDevice.createCaptureSession(Arrays.asList(mSurfaceHolder.getSurface(), mediaRecorder.getSurface(), mVideoImageReader.getSurface()),
                        new CameraCaptureSession.StateCallback() {
                            @Override
                            public void onConfigured(CameraCaptureSession session) {
                                mCameraCaptureSession = session;
                                updatePreview();
                                // The recorder starts only after the session is configured, and
                                // isRecording is set then, so the face-failure streak cannot abort
                                // a take before frames are being recorded.
                                mediaRecorder.start();
                                isRecording = true;
                            }

                            @Override
                            public void onConfigureFailed(CameraCaptureSession session) {
                            }
                        }, childHandler);
            } catch (CameraAccessException e) {
                Log.i(TAG, "Record video failed", e);
            }
        }
    }

    /**
     * Sizes the analysis frames like the recorded video, or 540x960 when no video size was chosen,
     * and replaces any earlier reader. It keeps up to five images, and the listener runs on the
     * camera thread.
     */
    private void initVideoImageReader() {
        int width = 540, height = 960;
        if (mSupportedVideoSize != null) {
            width = mSupportedVideoSize.getWidth();
        }
        if (mSupportedVideoSize != null) {
            height = mSupportedVideoSize.getHeight();
        }
        if (mVideoImageReader != null) mVideoImageReader.close();
        mVideoImageReader = ImageReader.newInstance(width, height,
                ImageFormat.YUV_420_888, 5);

        mVideoImageReader.setOnImageAvailableListener(reader -> {
            Image image = reader.acquireNextImage();
            // Passes a rotation of 0, so frames are analysed in sensor orientation; the detector
            // reports its count through the faces key of the JSON result.
            InputImage inputImage = InputImage.fromMediaImage(image, 0);
            BitmapUtils.faceDetect(inputImage, jsonObject -> {
                if (binding != null) {
                    int faces = jsonObject.optInt("faces");
                    if (faces == 0) {
                        binding.verifyVTopTip.setText(R.string.verify_v_top_tip);
                        binding.recPg.setBorderColor(Color.RED);

                        // Zero in lastFaceDetectFailTime means no failure streak. The first
                        // faceless frame starts the streak, and a frame with a face resets it. For
                        // example, no face at t=0 and still none at t=3001 ms aborts the take. Out
                        // of a take, the streak restarts with each faceless frame.
                        long ct = System.currentTimeMillis();
                        if (lastFaceDetectFailTime == 0 || !isRecording) {
                            lastFaceDetectFailTime = ct;
                            Log.i(TAG, "first fail: " + lastFaceDetectFailTime);
                        } else if (isRecording && ct - lastFaceDetectFailTime > 3000) {
                            // No face for more than 3 seconds: abort the recording
                            Log.i(TAG, "fail time: " + lastFaceDetectFailTime + " ct: " + ct);
                            lastFaceDetectFailTime = 0;
                            binding.recPg.stopRecordTimer();
                            binding.recPg.setProgress(0);
                            stopRecord();
                            binding.sampleAnim.setVisibility(View.GONE);

                            // Held in mFailDialog so onStop can dismiss it; its action starts a
                            // fresh take.
                            mFailDialog = DialogFactory.showVerifyFailDialog(getActivity(), () -> {
                                startRecord();
                                setButtonVisibility(false);
                            });

                            recordSuccess = false;
                        }
                    } else if (faces > 0) {
                        if (curAnimTipRes != 0)
                            binding.verifyVTopTip.setText(curAnimTipRes);
                        lastFaceDetectFailTime = 0;
                        binding.recPg.setBorderColor(getActivity().getColor(R.color.main_color));
                    }
                }
            });
            image.close();
        }, childHandler);

    }

    /**
     * Starts the camera recording session and the on-screen timer together; the timer's completion
     * is what marks a take as successful.
     */
    private void startRecord() {
        startRecordVerificationVideo();
        startReorderTimer();
    }

    /**
     * Shows the first gesture at once and a different second gesture 5000 ms later. When the 10000
     * ms progress timer completes, recording stops and done and retake appear, with done
     * relabelled.
     */
    private void startReorderTimer() {
        if (binding == null) return;

        selectedAnimIndex[0] = getRandomAnimation(0);
        playVerifyAnimation(selectedAnimIndex[0]);

        binding.sampleAnim.setVisibility(View.VISIBLE);
        binding.recPg.setBorderColor(getActivity().getColor(R.color.main_color));
        binding.recPg.startRecordTimer(10000, 25, () -> {
            stopRecord();
            recordSuccess = true;
            setButtonVisibility(true);
            binding.doneBtn.setText(R.string.done);
        });

        binding.sampleAnim.postDelayed(() -> {
            // The delayed switch can fire after the view is gone, so binding is checked again.
            if (binding != null) {
                selectedAnimIndex[1] = getRandomAnimation(1);
                playVerifyAnimation(selectedAnimIndex[1]);
            }
        }, 5000);
    }

    /**
     * Clears isRecording before stopping the recorder, so detection callbacks still in flight no
     * longer count toward the failure streak.
     */
    private void stopRecord() {
        isRecording = false;
        SimpleVideoRecorder.getInstance().stopRecord();
        binding.sampleAnim.setImageDrawable(null);
    }

    private void stopCameraSession() {
        if (mCameraCaptureSession != null) {
            mCameraCaptureSession.close();
            mCameraCaptureSession = null;
        }
    }

    /**
     * Holds the first and second gesture indices of the current take, read by getVerifyAction when
     * the result is saved or uploaded.
     */
    private final int[] selectedAnimIndex = new int[2];

    // The second animation must differ from the first one
    private int getRandomAnimation(int time) {
        int index = Common.random() % 5;
        if (time > 0 && index == selectedAnimIndex[0]) {
            if (index == 4)
                return 3;
            else if (index == 0)
                return 1;
            else
                return index + 1;
        }
        return index;
    }

    /**
     * Out-of-range indices are ignored. The tip is kept in curAnimTipRes so the detection callback
     * can put it back after a faceless frame.
     */
    private void playVerifyAnimation(int index) {
        if (binding == null || index < 0 || index > verifyAnimations.length - 1)
            return;

        curAnimTipRes = verifyAnimTips[index];
        binding.verifyVTopTip.setText(verifyAnimTips[index]);
        UiViewHelper.setAnimationResource(getActivity(), binding.sampleAnim, verifyAnimations[index]);
    }

    /**
     * Converts the two zero-based indices to one-based numbers joined by commas; picks 2 and 4
     * give "3,5".
     */
    private String getVerifyAction() {
        List<String> selected = new ArrayList<>();
        for (int animIndex : selectedAnimIndex) {
            selected.add((animIndex + 1) + "");
        }
        return StringUtils.toStringBuilder(selected, ",").toString();
    }

    /**
     * Hands the recorder's file and the action list to the sign-up view model and then moves to
     * the next sign-up step; nothing is uploaded here.
     */
    private void saveVideoFile() {
        File verifyFile = SimpleVideoRecorder.getInstance().getVideoFile();
        Map<String, Object> params = new HashMap<>();
        params.put("verifyFile", verifyFile);
        params.put("verifyAction", getVerifyAction());
        mViewModel.setRegDataValue(params);

        Navigation.findNavController(binding.videoRec).navigate(R.id.action_verifyVideo_to_Last);
    }

    /**
     * Uploads only when the recorder's file exists; otherwise the button does nothing. The request
     * sends type, verify_action and the file under the "file" field.
     */
    private void submitVerifyVideo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "verify");
        params.put("verify_action", getVerifyAction());
        File verifyFile = SimpleVideoRecorder.getInstance().getVideoFile();
        if (verifyFile != null && verifyFile.exists()) {
            NetworkService.getInstance().submitRequest(getActivity(), "verify/upload", params, "file",
                    verifyFile, new NetworkService.OnResponseCallBack() {
                @Override
                public void onFail(JSONObject response) {
                    mFailDialog = DialogFactory.showVerifyFailDialog(getActivity(), () -> onClose());
                }

                @Override
                public void onSuccess(JSONObject response) {
                    // Stores the returned file_id both in the in-memory profile and in
                    // preferences, so both hold the same value.
                    String verifyImage = response.optString("file_id");
                    UserInfoHolder.getInstance().getProfile().verifyImage = verifyImage;
                    SharedPreferenceUtils.updatePreference("profile", "verifyImage", verifyImage);
                    // Once the user confirms the success dialog, the verify status is set to 2,
                    // profile listeners are notified, the activity finishes and a rating prompt is
                    // posted.
                    DialogFactory.showVerifySubmitSuccess(getActivity(), () -> {
                        UserInfoHolder.getInstance().getProfile().setVerifyStatus(2);
                        EventBus.getDefault().post(new ProfileUpdateEvent());
                        returnToCenter();
                        showRatingDialog();
                    });
                }
            }, true);
        }
    }

    /**
     * Finishes the host activity and then sets its exit transition; it does nothing if the
     * fragment is already detached.
     */
    private void returnToCenter() {
        if (getActivity() != null) {
            getActivity().finish();
            AnimationProxy.setNextActivityTransition(getActivity(), AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
        }
    }

    private void showRatingDialog() {
        // Delays the rating event by 1000 ms, so it is posted after the activity has begun
        // finishing.
        new Handler().postDelayed(() -> EventBus.getDefault().post(new ShowRatingEvent("verify")), 1000);
    }

    /**
     * Codes not listed here fall back to the generic open-camera error text.
     */
    private String getCameraErrorByCode(int code) {
        String error = getString(R.string.open_camera_error);
        switch (code) {
            case CameraDevice.StateCallback.ERROR_CAMERA_IN_USE:
                error = getString(R.string.error_camera_in_use);
                break;
            case CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE:
                error = getString(R.string.error_max_cameras_in_use);
                break;
            case CameraDevice.StateCallback.ERROR_CAMERA_DISABLED:
                error = getString(R.string.error_camera_disable);
                break;
            case CameraDevice.StateCallback.ERROR_CAMERA_DEVICE:
                error = getString(R.string.error_camera_device);
                break;
            case CameraDevice.StateCallback.ERROR_CAMERA_SERVICE:
                error = getString(R.string.error_camera_service);
                break;
        }
        return error;
    }
}
