/*
 * Previews a local video from a file path or content URI on a TextureView, with play, mute and
 * optional confirm controls. A player is built whenever the view's surface becomes available,
 * either through the listener installed in onStart or directly when the surface already exists. It
 * is torn down when that surface is destroyed, on stop while playing, and on destroy. In confirm
 * mode the file path and the measured size and length go back to the caller as the result.
 */
package com.ixteno.xpal.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.ixteno.xpal.R;
import com.ixteno.xpal.databinding.ActivityLocalVideoPlayBinding;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.UiViewHelper;

import java.io.File;

public class LocalVideoPlayActivity extends BaseActivity {
    private static final String TAG = "LocalVideoPreview";

    /**
     * Created per surface by initPlayer and set back to null whenever it is released, so null
     * means there is no usable player.
     */
    private MediaPlayer mPlayer;
    /**
     * Wraps the TextureView's SurfaceTexture; it is replaced and released together with the
     * player.
     */
    private Surface mSurface;
    private String mVideoPath;
    private Uri mVideoUri;
    private ActivityLocalVideoPlayBinding binding;
    /**
     * Kept across player rebuilds and applied to each new player once it is prepared.
     */
    private boolean isAudioOn = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLocalVideoPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UiViewHelper.setFullExcludeNavigationBar(this, R.id.fl);
        UiViewHelper.setStatusBarLightMode(this, false);

        init();
        initEvents();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener only fires on later surface changes, so when the surface already exists and
        // no player is left, the player is built directly here.
        initTextureView();
        if (mPlayer == null && binding.videoView.isAvailable()) {
            initPlayer(binding.videoView.getSurfaceTexture());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A playing player is stopped and released here, so returning to the screen prepares a new
        // one from the start.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }

    private void initEvents() {
        binding.videoClose.setOnClickListener(v -> {
            onBackPressed();
        });

        binding.ivPlay.setOnClickListener(v -> {
            binding.ivThumb.setVisibility(View.GONE);
            binding.ivPlay.setVisibility(View.GONE);
            // After completion, the same prepared player restarts from the beginning.
            mPlayer.start();
        });

        binding.audioSwitch.setOnClickListener(v -> {
            isAudioOn = !isAudioOn;
            binding.audioSwitch.setImageResource(isAudioOn ? R.drawable.ic_audio_on : R.drawable.ic_audio_off);
            setAudioStatus(isAudioOn);
        });

        binding.confirmBtn.setOnClickListener(v -> {
            Intent data = new Intent();
            // Size and duration are added only when a player exists; length is in whole seconds,
            // so 12500 ms gives 12.
            data.putExtra("file", mVideoPath);
            if (mPlayer != null) {
                data.putExtra("width", mPlayer.getVideoWidth());
                data.putExtra("height", mPlayer.getVideoHeight());
                data.putExtra("length", mPlayer.getDuration() / 1000);
            }
            setResult(Activity.RESULT_OK, data);
            onBackPressed();
        });
    }

    protected void init() {
        mVideoPath = getIntent().getStringExtra("path");
        // When uri is present, initPlayer uses it instead of path; the confirm result still
        // returns path.
        mVideoUri = getIntent().getParcelableExtra("uri");

        // confirm=true swaps the close button for the confirm row.
        if (getIntent().getBooleanExtra("confirm", false)) {
            binding.confirmFr.setVisibility(View.VISIBLE);
            binding.videoClose.setVisibility(View.GONE);
        }
    }

    private void initTextureView() {
        binding.videoView.setClipToOutline(true);
        binding.videoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                initPlayer(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Releasing here stops rendering into a surface that is going away; the next
                // available surface builds a fresh player.
                if (mPlayer != null) {
                    mPlayer.release();
                    mPlayer = null;
                }
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                // Returning true tells TextureView to release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    private void initPlayer(SurfaceTexture surface) {
        try {
            mPlayer = new MediaPlayer();
            if (mSurface != null) {
                // Any previous Surface is released before the new texture is wrapped.
                mSurface.release();
            }
            mSurface = new Surface(surface);
            mPlayer.setSurface(mSurface);
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            mPlayer.setDataSource(this, mVideoUri == null ? Uri.fromFile(new File(mVideoPath)) : mVideoUri);

            // Playback starts on its own once asynchronous preparation finishes.
            mPlayer.setOnPreparedListener((player) -> {
                setVideoFrameSize(player.getVideoWidth(), player.getVideoHeight());
                // A player rebuilt on a return to the screen keeps the chosen sound setting.
                setAudioStatus(isAudioOn);
                mPlayer.start();
            });

            mPlayer.setOnCompletionListener((player) -> {
                if (binding != null) {
                    binding.ivPlay.setVisibility(View.VISIBLE);
                    binding.ivThumb.setVisibility(View.VISIBLE);
                }
            });

            mPlayer.setOnErrorListener((player, what, extra) -> {
                Log.e(TAG, "onError - what: " + what + " | extra: " + extra);
                // Returning false makes MediaPlayer go on to call the completion listener, which
                // brings back the play button and thumbnail.
                return false;
            });

            mPlayer.prepareAsync();
        } catch (Exception e) {
            // Setup failures, such as an unreadable source, are only logged, and the player stays
            // unprepared.
            Log.e(TAG, e.toString());
        }
    }

    private void setVideoFrameSize(int videoWidth, int videoHeight) {
        ViewGroup.LayoutParams vdParams = binding.videoView.getLayoutParams();
        vdParams.width = UiViewHelper.getScreenWidth(this);
        // The height keeps the video's aspect ratio at full screen width: a 1280x720 video on a
        // 1080-pixel-wide screen gives 1080 * 720 / 1280 = 607.5, truncated to 607.
        vdParams.height = (int) (vdParams.width * videoHeight * 1.0f / videoWidth);
        binding.videoView.setLayoutParams(vdParams);
    }

    private void setAudioStatus(boolean on) {
        float vol = on ? 1.0f : 0.0f;
        try {
            // Sets the same level on both channels, where 0 mutes; errors, including those from a
            // null player, are caught and logged.
            mPlayer.setVolume(vol, vol);
        } catch (Exception e) {
            Log.e(TAG, "Set volume error", e);
        }
    }
}
