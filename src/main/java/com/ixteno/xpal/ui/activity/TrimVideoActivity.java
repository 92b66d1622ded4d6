/*
 * Lets the user pick a window of at most MAX_MS from a video and returns it to the caller.
 * onCreate reads the duration and rotation, puts a looping VideoView where the GL surface was and
 * builds the frame strip. The strip's scroll listener turns its pixel offset into start. While the
 * activity is resumed, playLoop reads start every 100 ms to keep the preview inside the window.
 * onDone either hands back the original path or cuts the window on a worker thread with cut and
 * returns the new file.
 */
package com.ixteno.xpal.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixteno.xpal.R;
import com.ixteno.xpal.databinding.ActivityTrimVideoBinding;
import com.ixteno.xpal.databinding.LayoutVideoThumbItemBinding;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.ui.widget.dialog.LoadingIndicator;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.FileUtils;
import com.ixteno.xpal.util.UiViewHelper;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Cuts a video from the album down to at most MAX_MS. The frame strip below the preview spans
 * MAX_MS over its width; scrolling it moves the start. The cut (or the video itself when short
 * enough) is returned under the extra "file".
 */
public class TrimVideoActivity extends BaseActivity {

    /**
     * The camera records at most 10 s too.
     */
    private static final long MAX_MS = 10_000;

    private ActivityTrimVideoBinding binding;
    private VideoView videoView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String path;
    /**
     * Length in ms from the metadata; it stays 0 when the metadata cannot be read.
     */
    private long duration;
    /**
     * Degrees from the metadata, 0 when absent; it is written to the cut as its orientation hint
     * so the cut plays the same way up as the source.
     */
    private int rotation;
    /**
     * Start of the chosen window in ms, set only by the strip's scroll listener and read on the
     * main thread by playLoop and onDone.
     */
    private long start;
    /**
     * Running sum of the strip's horizontal scroll deltas, that is, its pixel offset from the left
     * edge.
     */
    private int scrolled;

    /**
     * Keeps the preview inside the chosen part and moves the position mark along the strip.
     */
    private final Runnable playLoop = new Runnable() {
        @Override
        public void run() {
            int position = videoView.getCurrentPosition();
            // A position outside the window on either side, including the player looping back to
            // 0, jumps back to start.
            if (position < start || position >= start + length()) {
                videoView.seekTo((int) start);
            } else {
                // Maps ms to pixels at MAX_MS per strip width: on a 1080 px strip, 2500 ms past
                // start moves the mark 2500 * 1080 / 10000 = 270 px.
                binding.positionIcon.setTranslationX((position - start) * binding.videoThumbListview.getWidth() / (float) MAX_MS);
            }
            // Re-posts itself, so it keeps running until onPause or onDestroy removes it.
            handler.postDelayed(this, 100);
        }
    };

    /**
     * The caller gets the outcome in onActivityResult under requestCode; on success the extra
     * "file" holds the path to use.
     */
    public static void startActivity(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, TrimVideoActivity.class);
        intent.putExtra("path", path);
        activity.startActivityForResult(intent, requestCode);
        AnimationProxy.setNextActivityTransition(activity, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrimVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UiViewHelper.setFullExcludeNavigationBar(this, R.id.trim_v_root);
        UiViewHelper.setStatusBarLightMode(this, false);

        path = getIntent().getStringExtra("path");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // The duration comes back as a string of milliseconds; a missing or malformed value
            // throws and lands in the catch below.
            duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            String degrees = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            rotation = degrees == null ? 0 : Integer.parseInt(degrees);
        } catch (RuntimeException e) {
            // Only a tip is shown; the screen stays open with duration and rotation left at their
            // defaults.
            DialogFactory.showTipMsg(this, R.string.open_image_failed);
        } finally {
            release(retriever);
        }

        // The preview plays in a VideoView over the GL surface's place.
        videoView = new VideoView(this);
        binding.glsurfaceview.setVisibility(View.GONE);
        binding.layoutSurfaceView.addView(videoView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setVideoPath(path);
        videoView.setOnPreparedListener(player -> player.setLooping(true));

        // The strip needs duration and path, so it is built only after the metadata has been read.
        initFrameStrip();
        binding.llCancel.setOnClickListener(v -> onBackPressed());
        binding.llOk.setOnClickListener(v -> onDone());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback and the loop start together on each resume, matching how onPause stops them.
        videoView.start();
        handler.post(playLoop);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(playLoop);
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Drops every pending callback on this handler, not only playLoop, before the player is
        // torn down.
        handler.removeCallbacksAndMessages(null);
        videoView.stopPlayback();
        super.onDestroy();
    }

    /**
     * The window is as long as the video up to MAX_MS: 6000 for a 6 s video, 10000 for a 25 s one.
     */
    private long length() {
        return Math.min(duration, MAX_MS);
    }

    /**
     * One frame per second of video, each a MAX_MS-th of the strip wide, read on a worker thread.
     */
    private void initFrameStrip() {
        RecyclerView strip = binding.videoThumbListview;
        // One cell per started second, never fewer than one: 25 400 ms gives (25 400 + 999) / 1000
        // = 26 cells, and 0 ms gives 1.
        Bitmap[] frames = new Bitmap[(int) Math.max(1, (duration + 999) / 1000)];
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LayoutVideoThumbItemBinding item = LayoutVideoThumbItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // Each cell is a tenth of the strip's width, so ten seconds fill it: 1080 * 1000 /
                // 10000 = 108 px per second.
                item.getRoot().setLayoutParams(new RecyclerView.LayoutParams((int) (parent.getWidth() * 1000 / MAX_MS), ViewGroup.LayoutParams.MATCH_PARENT));
                item.thumb.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                item.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new RecyclerView.ViewHolder(item.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((ImageView) holder.itemView.findViewById(R.id.thumb)).setImageBitmap(frames[position]);
            }

            @Override
            public int getItemCount() {
                return frames.length;
            }
        };
        strip.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        strip.setAdapter(adapter);
        strip.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrolled += dx;
                // Pixels become ms at MAX_MS per strip width, clamped to [0, duration - length()].
                // For example, 540 px on a 1080 px strip gives 5000 ms, which a 12 000 ms video
                // clamps to 2000. For a video no longer than MAX_MS the upper bound is 0, so start
                // stays 0.
                start = Math.max(0, Math.min(duration - length(), scrolled * MAX_MS / Math.max(1, recyclerView.getWidth())));
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The preview seeks only once scrolling stops, not on every scroll step.
                    videoView.seekTo((int) start);
                }
            }
        });

        // Frames are read off the main thread with a second retriever; results are stored and
        // announced through runOnUiThread, so frames is written and read only on the UI thread.
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                // Stops early once the activity is destroyed.
                for (int i = 0; i < frames.length && !isDestroyed(); i++) {
                    // The time is in microseconds, one frame per second. The nearest key frame is
                    // taken, so a cell may show a frame a little off its second.
                    Bitmap frame = retriever.getFrameAtTime(i * 1_000_000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame != null) {
                        int index = i;
                        // Scaled to 120 px wide with the aspect kept: a 1920 x 1080 frame becomes
                        // 120 x 67.
                        Bitmap small = Bitmap.createScaledBitmap(frame, 120, 120 * frame.getHeight() / Math.max(1, frame.getWidth()), true);
                        runOnUiThread(() -> {
                            frames[index] = small;
                            adapter.notifyItemChanged(index);
                        });
                    }
                }
            } catch (RuntimeException ignored) {
                // The strip keeps empty cells for frames that cannot be read.
            } finally {
                release(retriever);
            }
        }).start();
    }

    private void onDone() {
        // A video already within MAX_MS needs no cut and is returned as it is.
        if (duration <= MAX_MS) {
            backWith(path);
            return;
        }
        LoadingIndicator loading = new LoadingIndicator(this);
        loading.show();
        File out = FileUtils.getLocalFile("trim_video.mp4", this);
        // start is copied here so scrolling during the cut cannot change the window being written.
        long from = start;
        new Thread(() -> {
            // The extractor works in microseconds: a start of 2000 ms cuts from 2 000 000 to 12
            // 000 000.
            boolean done = cut(path, out.getPath(), from * 1000, (from + length()) * 1000, rotation);
            runOnUiThread(() -> {
                loading.dismiss();
                if (done) {
                    backWith(out.getPath());
                } else {
                    DialogFactory.showTipMsg(this, R.string.failed);
                }
            });
        }).start();
    }

    private void backWith(String file) {
        setResult(RESULT_OK, new Intent().putExtra("file", file));
        finishAndBack();
    }

    /**
     * Copies the samples from the key frame at or before startUs up to endUs into a new MP4,
     * without re-encoding, so the cut may begin slightly before startUs.
     */
    private static boolean cut(String src, String dst, long startUs, long endUs, int rotation) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(src);
            muxer = new MediaMuxer(dst, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] tracks = new int[extractor.getTrackCount()];
            // The buffer is at least 1 MiB, raised to the largest max input size any track
            // declares, so one buffer holds every sample.
            int bufferSize = 1 << 20;
            for (int i = 0; i < tracks.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                // Every track is selected and added, so both audio and video are copied; tracks
                // maps each extractor track index to its muxer index.
                extractor.selectTrack(i);
                tracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            // MediaMuxer takes the orientation hint only before start.
            muxer.setOrientationHint(rotation);
            muxer.start();
            // Seeks to the key frame at or before startUs; base is that sample's time, so output
            // timestamps begin at 0.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            long base = extractor.getSampleTime();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Loops until readSampleData returns -1 at the end of the source or the current sample
            // lies past endUs.
            while ((info.size = extractor.readSampleData(buffer, 0)) >= 0 && extractor.getSampleTime() <= endUs) {
                // Samples timed before base, such as another track's samples just ahead of the key
                // frame, would get negative times and are skipped.
                if (extractor.getSampleTime() >= base) {
                    info.offset = 0;
                    info.presentationTimeUs = extractor.getSampleTime() - base;
                    // MediaExtractor's sync flag has the same value as MediaCodec's key-frame flag.
                    info.flags = extractor.getSampleFlags();
                    muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
                }
                extractor.advance();
            }
            // stop finishes the MP4; true is returned only after it succeeds.
            muxer.stop();
            return true;
        } catch (IOException | RuntimeException e) {
            // Any failure here, in setup or while writing, reports false to onDone.
            return false;
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (RuntimeException ignored) {
                    // Already failed above.
                }
            }
        }
    }

    /**
     * Release failures are swallowed so they cannot replace the outcome of the read.
     */
    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (IOException | RuntimeException ignored) {
            // Nothing left to free.
        }
    }
}
