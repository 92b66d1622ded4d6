/*
 * A full-screen player for one video path, passed in by the static startActivity helpers and muted
 * unless audio is requested. The path is read in onCreate, but the player is prepared lazily in
 * onStart through the app's proxy cache URL. Once it is ready, the view is resized to fit the
 * video's aspect ratio inside the parent frame. isStarted and isPrepared together decide whether
 * playback begins when preparation finishes or when the activity returns to the foreground. onStop
 * pauses and rewinds, and onDestroy releases the player.
 */
package com.ixteno.xpal.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.ixteno.xpal.R;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.databinding.ActivityVideoPlayBinding;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.UiViewHelper;

public class VideoPlayActivity extends BaseActivity {

    private String mVideoPath;
    /**
     * Set only inside the prepare callback; onStart uses it to choose between preparing the player
     * and restarting playback.
     */
    private boolean isPrepared = false;
    private ActivityVideoPlayBinding binding;
    private boolean enableAudio = false;
    /**
     * True between onStart and onStop, so a prepare that finishes while the activity is hidden
     * does not start playback.
     */
    private boolean isStarted = false;

    public static void startActivity(Context context, String videoPath) {
        startActivity(context, videoPath, false);
    }

    public static void startActivity(Context context, String videoPath, boolean enableAudio) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("path", videoPath);
        intent.putExtra("audio", enableAudio);
        context.startActivity(intent);
        // The context must be an Activity, because it is cast here to apply the fade transition.
        AnimationProxy.setNextActivityTransition((Activity) context, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UiViewHelper.setFullExcludeNavigationBar(this, R.id.fl);
        UiViewHelper.setStatusBarLightMode(this, true);

        init();
    }

    @Override
    public void onBackPressed() {
        finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }

    protected void init() {
        mVideoPath = getIntent().getStringExtra("path");
        enableAudio = getIntent().getBooleanExtra("audio", false);
        binding.ivPlay.setOnClickListener(this::onClick);
        binding.videoClose.setOnClickListener(view -> onBackPressed());
    }

    protected void initVideo() {
        binding.ivLoading.setVisibility(View.VISIBLE);
        binding.ivPlay.setVisibility(View.GONE);
        try {
            //设置VideoView的资源文件
            binding.videoView.setDataSource(XpalApp.getProxyCacheServer().getProxyUrl(mVideoPath));
            binding.videoView.setLooping(false);
            // Without the audio flag, both channels are set to zero volume.
            if (!enableAudio) {
                binding.videoView.setVolume(0.0f, 0.0f);
            }
            // 通过异步的方式装载媒体资源
            binding.videoView.prepareAsync(mediaPlayer -> {
                binding.ivLoading.setVisibility(View.GONE);
                isPrepared = true;
                //视频就绪后，实现视频缩放效果
                ViewGroup.LayoutParams layoutParams = binding.videoView.getLayoutParams();
                int videoWidth  = mediaPlayer.getVideoWidth();
                int videoHeight = mediaPlayer.getVideoHeight();
                float f1 = (float) videoWidth / videoHeight;
                int parentWidth  = binding.fl.getWidth();
                int parentHeight = binding.fl.getHeight();
                float f2 = (float) parentWidth / (float) parentHeight;
                // Fits the video inside the parent without cropping. For example, a 1920x1080
                // video (ratio 1.78) in a 1080x1920 frame (ratio 0.56) is the wider of the two, so
                // width becomes 1080 and height 1080/1.78, about 607.
                if (f1 > f2) {
                    layoutParams.width = parentWidth;
                    layoutParams.height = (int) ((float) parentWidth / f1);
                } else {
                    layoutParams.width = (int) ((float) parentHeight * f1);
                    layoutParams.height = parentHeight;
                }
                binding.videoView.setLayoutParams(layoutParams);

                if (isStarted) {
                    videoStart();
                }
                Log.d("videoView", "videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);
            });

            // Looping is off, so the play button comes back at the end, and tapping it calls
            // videoStart again.
            binding.videoView.setOnCompletionListener(mediaPlayer -> {
                binding.ivPlay.setVisibility(View.VISIBLE);
            });
        } catch (Exception e) {
            binding.ivLoading.setVisibility(View.GONE);
            Log.e("VideoPlay", "Play video error", e);
        }
    }

    public void onClick(View view) {
        binding.ivThumb.setVisibility(View.GONE);
        binding.ivPlay.setVisibility(View.GONE);
        videoStart();
    }

    /**
     * 开始播放视频
     */
    public void videoStart() {
        binding.videoView.start();
    }

    /**
     * 暂停播放视频
     */
    public void videoPause() {
        if (binding != null && binding.videoView.isPlaying()) {
            binding.videoView.pause();
            // Rewinds after pausing so that the next onStart plays from the beginning.
            binding.videoView.seekTo(0);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStarted = true;
        if (!isPrepared) {
            initVideo();
        } else {
            videoStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStarted = false;
        videoPause();
        // Hidden so the button does not show while playback resumes on its own in onStart.
        binding.ivPlay.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            if (binding.videoView.isPlaying()) {
                binding.videoView.stop();
            }
            binding.videoView.release();
        }
    }
}
