/*
 * Lets the user record, play back, delete and upload a voice introduction. The incoming intent
 * carries any existing intro id and its length in seconds, and renderVoiceView picks record or
 * play mode from them. Touching the icon records while held when no clip is ready, and toggles
 * playback once one is. Three flags drive this: isReady (a clip exists to play), playLocal (a new
 * recording has not been saved yet) and isLoading (a playback start is pending). Saving uploads
 * through BusiLogic, stores the returned id in the profile and preferences, and returns the id and
 * length to the caller; deleting clears all three.
 */
package com.ixteno.xpal.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.databinding.FragmentVoiceIntroBinding;
import com.ixteno.xpal.media.SimpleAudioPlayer;
import com.ixteno.xpal.media.SimpleAudioRecorder;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.DateUtils;
import com.ixteno.xpal.util.SharedPreferenceUtils;
import com.ixteno.xpal.util.ToastUtil;
import com.ixteno.xpal.util.UiViewHelper;

import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.EasyPermissions;

public class VoiceIntroActivity extends BaseActivity {
    private FragmentVoiceIntroBinding binding;
    /**
     * Shared player instance; it is released in onDestroy.
     */
    private final SimpleAudioPlayer voicePlayer = SimpleAudioPlayer.getInstance();
    private SimpleAudioRecorder voiceRecorder;
    private Timer mTimer;

    private String voiceIntro;
    /**
     * Length in seconds; it is multiplied by 1000 wherever a millisecond value is needed (timer
     * text, upload).
     */
    private long recordVoiceLength;
    /**
     * True once a clip exists, either loaded or newly recorded for at least 5 s; this switches the
     * icon touch from recording to playback.
     */
    private boolean isReady = false;
    /**
     * True while a new recording is unsaved; it picks the back-press prompt and the playVoice
     * overload. renderVoiceView in onCreate resets it to false.
     */
    private boolean playLocal = true;
    /**
     * Set between asking to play and onStart/onError, so extra taps in that gap are ignored.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.showFullScreen(this);
        UiViewHelper.setStatusBarLightMode(this,true);
        binding = FragmentVoiceIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        voiceIntro = intent.getStringExtra("voice_intro");
        // A missing extra gives 0, and renderVoiceView then shows record mode.
        recordVoiceLength = intent.getIntExtra("voice_time", 0);
        // The view posts this to the main thread, so the permission check runs 1 s after the
        // screen is laid out.
        binding.voiceIntroSave.postDelayed(this::checkRecordPermission, 1000);
        initAudioRecorder();
        initEvents();
        renderVoiceView(voiceIntro, (int) recordVoiceLength);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Detaches this activity from the recorder instance so later status updates no longer
        // reach its views.
        voiceRecorder.setOnAudioStatusUpdateListener(null);
        voicePlayer.release();
    }

    @Override
    public void onBackPressed() {
        // An unsaved local recording exists, so ask whether to save or discard it before leaving;
        // a discarded one leaves as if there had been none.
        if (playLocal) {
            DialogFactory.showAlertDialog(this, getResources().getString(R.string.save_changes_or_not), R.string.save, this::uploadVoice,
                    R.string.no,
                    () -> {
                        playLocal = false;
                        onBackPressed();
                    });
        } else {
            // Only an empty intro, for example after a delete, is reported back with an empty id
            // and length 0; otherwise the activity closes without setting a result.
            if (Common.empty(voiceIntro)) {
                Intent intent = new Intent();
                intent.putExtra("voice_intro", "");
                intent.putExtra("voice_time", 0);
                setResult(RESULT_OK, intent);
            }
            close();
        }
    }

    private void close() {
        finish();
        AnimationProxy.setNextActivityTransition(this,AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }

    //----------------- Events ---------------------//
    boolean onVoiceIconTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (!isReady) {
                    binding.voiceIntroTime.setTextColor(getResources().getColor(R.color.circular_red));
                    voiceRecorder.startRecord();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!isReady) {
                    stopVoiceRecord();
                } else {
                    // A playback start is already pending, so a second start is not issued.
                    if (isLoading) return true;
                    if (voicePlayer.isAudioPlaying()) {
                        voicePlayer.stopVoicePlaying(new SimpleAudioPlayer.OnAudioPlayListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onStop() {
                                if (mTimer != null) {
                                    mTimer.cancel();
                                }
                                binding.voiceIntroIcon.setImageResource(R.drawable.voice_play_m);
                                binding.voiceIntroDel.setVisibility(View.VISIBLE);
                                // Resets the timer to the full clip length, e.g. 30 s shows 30,000
                                // ms.
                                setTimerText(recordVoiceLength * 1000);
                            }

                            @Override
                            public void onError() {
                                if (mTimer != null) {
                                    mTimer.cancel();
                                }
                                binding.voiceIntroIcon.setImageResource(R.drawable.voice_play_m);
                                binding.voiceIntroDel.setVisibility(View.VISIBLE);
                                setTimerText(recordVoiceLength * 1000);
                            }
                        });
                    } else {
                        // Set before the play call so taps are ignored until onStart or onError
                        // clears it.
                        isLoading = true;
                        binding.voiceIntroLoading.setVisibility(View.VISIBLE);
                        SimpleAudioPlayer.OnAudioPlayListener listener = new SimpleAudioPlayer.OnAudioPlayListener() {
                            @Override
                            public void onStart() {
                                isLoading = false;
                                binding.voiceIntroLoading.setVisibility(View.GONE);
                                binding.voiceIntroDel.setVisibility(View.GONE);
                                binding.voiceIntroIcon.setImageResource(R.drawable.voice_pause_m);
                                // Every 100 ms, shows the time left. recordVoiceLength is in
                                // seconds and the position is in ms. For example, a 30 s clip at
                                // 12,400 ms shows 17,600 ms, clamped at 0. The text is set on
                                // the main thread.
                                TimerTask task = new TimerTask() {
                                    public void run() {
                                        long position = voicePlayer.getCurrentPlayPosition();
                                        runOnUiThread(() -> setTimerText(Math.max(recordVoiceLength * 1000 - position, 0)));
                                    }
                                };
                                // A new Timer is made on each start; stop and error cancel it.
                                mTimer = new Timer();
                                mTimer.schedule(task, 100, 100);
                            }

                            @Override
                            public void onStop() {
                                binding.voiceIntroIcon.setImageResource(R.drawable.voice_play_m);
                                binding.voiceIntroDel.setVisibility(View.VISIBLE);
                                mTimer.cancel();
                                setTimerText(recordVoiceLength * 1000);
                            }

                            @Override
                            public void onError() {
                                isLoading = false;
                                if (mTimer != null) {
                                    mTimer.cancel();
                                }
                                setTimerText(recordVoiceLength * 1000);
                                binding.voiceIntroLoading.setVisibility(View.GONE);
                                binding.voiceIntroDel.setVisibility(View.VISIBLE);
                                binding.voiceIntroIcon.setImageResource(R.drawable.voice_play_m);
                                ToastUtil.showLong(R.string.play_voice_intro_failed);
                            }
                        };
                        // An unsaved recording uses the listener-only overload; a saved intro is
                        // played by its id together with the profile id and 7.
                        if (playLocal) {
                            voicePlayer.playVoice(listener);
                        } else {
                            voicePlayer.playVoice(voiceIntro, UserInfoHolder.getInstance().getProfile().getId(),
                                    7, listener);
                        }
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Clears the intro in memory, in the profile and in preferences, then returns to record mode
     * before BusiLogic.resetVoiceIntro runs.
     */
    void onVoiceDelete() {
        voiceIntro = "";
        recordVoiceLength = 0;
        updateLocalVoiceInfo("", 0);
        renderVoiceView(voiceIntro, 0);
        BusiLogic.resetVoiceIntro(this);
    }

    //------------- Private methods ---------------//
    private void initEvents() {
        binding.voiceIntroIcon.setOnTouchListener(this::onVoiceIconTouch);
        binding.voiceIntroBack.setOnClickListener(view -> onBackPressed());
        binding.voiceIntroDel.setOnClickListener(view -> onVoiceDelete());
        binding.voiceIntroSave.setOnClickListener(view -> uploadVoice());
    }

    private void checkRecordPermission() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                DialogFactory.showRationale(this, R.string.check_record_prv);
            } else {
                // Request code 7001 identifies this request in the permission result.
                EasyPermissions.requestPermissions(this, getString(R.string.need_record_priv), 7001, Manifest.permission.RECORD_AUDIO);
            }
        }
    }

    /**
     * The parameters shadow the fields of the same name. An empty id or a length of 0 or less
     * gives record mode with Save hidden. Both branches clear playLocal, because whatever is
     * rendered here counts as already saved.
     */
    private void renderVoiceView(String voiceIntro, int recordVoiceLength) {
        if (Common.empty(voiceIntro) || recordVoiceLength <= 0) {
            showRecord();
            binding.voiceIntroSave.setVisibility(View.GONE);
            isReady = false;
            playLocal = false;
        } else {
            showPlay();
            isReady = true;
            playLocal = false;
        }
        // The 1000L literal keeps the product in long arithmetic.
        setTimerText(recordVoiceLength * 1000L);
    }

    private void setTimerText(long duration) {
        binding.voiceIntroTime.setText(DateUtils.formatVoiceTime(duration));
    }

    private void showPlay() {
        binding.voiceIntroIcon.setImageResource(R.drawable.voice_play_m);
        binding.voiceIntroDel.setVisibility(View.VISIBLE);
    }

    private void showRecord() {
        binding.voiceIntroIcon.setImageResource(R.drawable.voice_rec_m);
        binding.voiceIntroDel.setVisibility(View.GONE);
    }

    private void initAudioRecorder() {
        voiceRecorder = SimpleAudioRecorder.getInstance();
        voiceRecorder.setOnAudioStatusUpdateListener(new SimpleAudioRecorder.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {
                setTimerText(time);
                if (time >= 60 * 1000) {
                    // A clip this long passes the 5 s check and sets isReady, so later updates
                    // that reach this call change nothing.
                    stopVoiceRecord();
                }
            }

            @Override
            public void onStop() {
                // Restores the normal timer color that ACTION_DOWN turned red.
                binding.voiceIntroTime.setTextColor(getResources().getColor(R.color.black_333333));
            }
        });
    }

    private void stopVoiceRecord() {
        if (!isReady) {
            playLocal = true;
            // Integer division truncates, e.g. 4,900 gives 4 and is refused, while 5,300 gives 5
            // and is kept.
            recordVoiceLength = voiceRecorder.stopRecord() / 1000;
            // A clip under 5 s is refused and is no local recording to save; isReady stays
            // false, so the next press records again.
            if (recordVoiceLength < 5) {
                playLocal = false;
                setTimerText(0);
                DialogFactory.showAlertDialog(this, R.string.voice_too_short);
                return;
            }
            binding.voiceIntroSave.setVisibility(View.VISIBLE);
            isReady = true;
            playLocal = true;
            showPlay();
        }
    }

    private void uploadVoice() {
        // Sends the length in ms (5 s gives 5,000). On success the returned item_id becomes the
        // intro, is saved locally and sent back to the caller; if any step throws, the error is
        // logged and the screen stays open.
        BusiLogic.uploadVoice(this, 7, recordVoiceLength * 1000, result -> {
            try {
                voiceIntro = result.optString("item_id");
                updateLocalVoiceInfo(voiceIntro, recordVoiceLength);
                backTo();
            } catch (Exception e) {
                Log.e("VoiceIntro", "Update profile for voice intro failed.", e);
            }
        }, true);
    }

    /**
     * Keeps the in-memory profile and the "profile" preference store in step, under the same keys
     * the intent extras use.
     */
    private void updateLocalVoiceInfo(String voiceIntro, long recordVoiceLength) {
        UserInfoHolder.getInstance().getProfile().setVoiceIntro(voiceIntro);
        UserInfoHolder.getInstance().getProfile().setVoiceLength((int) recordVoiceLength);
        //update preference
        SharedPreferenceUtils.updatePreference("profile", "voice_intro", voiceIntro);
        SharedPreferenceUtils.updatePreference("profile", "voice_time", recordVoiceLength);
    }

    /**
     * Returns the new id and length to the caller and closes with a fade-out transition.
     */
    private void backTo() {
        Intent intent = new Intent();
        intent.putExtra("voice_intro", voiceIntro);
        intent.putExtra("voice_time", recordVoiceLength);
        setResult(RESULT_OK, intent);
        finish();
        AnimationProxy.setNextActivityTransition(this,AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }
}
