/*
 * Plays a video through a MediaPlayer into this TextureView's surface, scaled to cover the view.
 * The surface and the player can arrive in either order: whichever comes second hands the surface
 * over, either in setDataSource or in onSurfaceTextureAvailable. The prepared flag gates start,
 * pause, seekTo and isPlaying, so those calls do nothing until playback is ready. Only the prepare
 * callback sets it, and setDataSource, stop and release clear it. updateTransform recomputes the
 * crop whenever the view, the surface or the video size changes.
 */
package com.ixteno.xpal.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Video player view that fills its bounds with the video, cropping the overflow around the
 * centre. It drives its own MediaPlayer: setDataSource, then the options, then prepareAsync; the
 * player calls back once it can start. Calls made in a state the player cannot take are ignored.
 */
public class CenterCropVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    private MediaPlayer player;
    private Surface surface;
    private boolean prepared = false;
    private MediaPlayer.OnCompletionListener completionListener;

    public CenterCropVideoView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public CenterCropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setDataSource(String path) throws IOException {
        if (player == null) {
            player = new MediaPlayer();
        } else {
            // When the player is reused, reset puts it back in the idle state, which is the state
            // setDataSource needs.
            player.reset();
        }
        prepared = false;
        player.setDataSource(path);
        // If there is no surface yet, onSurfaceTextureAvailable attaches it later.
        if (surface != null) {
            player.setSurface(surface);
        }
        player.setOnVideoSizeChangedListener((mp, w, h) -> updateTransform());
        // The wrapper reads the field only when playback completes, so setOnCompletionListener
        // works whether it is called before or after this method.
        player.setOnCompletionListener(mp -> {
            if (completionListener != null) {
                completionListener.onCompletion(mp);
            }
        });
    }

    public void setLooping(boolean looping) {
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public void setVolume(float left, float right) {
        if (player != null) {
            player.setVolume(left, right);
        }
    }

    public void prepareAsync(MediaPlayer.OnPreparedListener listener) {
        if (player == null) {
            return;
        }
        player.setOnPreparedListener(mp -> {
            // This is set before the caller's listener runs, so that listener can call start right
            // away.
            prepared = true;
            updateTransform();
            if (listener != null) {
                listener.onPrepared(mp);
            }
        });
        player.prepareAsync();
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void start() {
        if (player != null && prepared) {
            player.start();
        }
    }

    public void pause() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public void seekTo(int msec) {
        if (player != null && prepared) {
            player.seekTo(msec);
        }
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    /**
     * A stopped player needs a new setDataSource and prepareAsync before it plays again.
     */
    public void stop() {
        if (player != null && prepared) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                Log.w("CenterCropVideo", "Stop failed", e);
            }
        }
        // This is cleared even when stop threw, so start stays a no-op until the next
        // prepareAsync.
        prepared = false;
    }

    public void release() {
        if (player != null) {
            player.release();
            // Dropping the reference makes later calls no-ops and lets setDataSource build a fresh
            // player.
            player = null;
        }
        prepared = false;
    }

    private void updateTransform() {
        if (player == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int videoW = player.getVideoWidth();
        int videoH = player.getVideoHeight();
        if (videoW == 0 || videoH == 0) {
            return;
        }
        float viewW = getWidth();
        float viewH = getHeight();
        // TextureView stretches the frame to fill the view, so the matrix scales from the view
        // size to the covering size. For example, a 1080x1920 view showing 1920x1080 video gives
        // scale max(0.5625, 1.778) = 1.778. That scales x by 1920*1.778/1080 = 3.16 and y by 1.0
        // around the centre, which crops the sides.
        float scale = Math.max(viewW / videoW, viewH / videoH);
        Matrix matrix = new Matrix();
        matrix.setScale(videoW * scale / viewW, videoH * scale / viewH, viewW / 2, viewH / 2);
        setTransform(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before prepare the video size is unknown, so there is nothing to fit yet.
        if (prepared) {
            updateTransform();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
        updateTransform();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        if (player != null) {
            player.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself. The player was
        // detached from the Surface before that Surface was released.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
    }
}
