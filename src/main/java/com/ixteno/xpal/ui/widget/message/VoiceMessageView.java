/*
 * Renders a voice clip as a bubble whose width grows with voiceLength, showing a play or pause
 * icon and the length in seconds. Taps start or stop playback through the shared SimpleAudioPlayer
 * instance. The static playingId records which message last started a clip, so a view rebuilt
 * while its clip plays shows the pause icon. A tap on another message's bubble calls playVoice for
 * that message instead of stopping. A message with an empty body throws InvisibleException, and
 * the locked path shows a text placeholder whose tap posts ClickLockMessageEvent with the sender
 * id.
 */
package com.ixteno.xpal.ui.widget.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixteno.xpal.R;
import com.ixteno.xpal.database.entity.Message;
import com.ixteno.xpal.databinding.LayoutLockedMessageContentBinding;
import com.ixteno.xpal.databinding.LayoutVoiceMessageBinding;
import com.ixteno.xpal.event.ClickLockMessageEvent;
import com.ixteno.xpal.media.SimpleAudioPlayer;
import com.ixteno.xpal.util.Common;

import org.greenrobot.eventbus.EventBus;

/**
 * A voice message (the body is the clip's media id, voiceLength its seconds). The bubble grows
 * with the length; a tap plays the clip, a second tap stops it. One clip plays at a time.
 */
public class VoiceMessageView extends BaseMessageView {
    /** Media type of chat voice clips (their upload type). */
    private static final int VOICE_TYPE = 9;
    /** Id of the message whose clip is playing, or 0. */
    private static long playingId = 0;

    public VoiceMessageView(Context context) {
        super(context);
    }

    public VoiceMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void renderContentView(Message msg, boolean isOwner) throws InvisibleException {
        if (Common.empty(msg.message)) {
            throw new InvisibleException("Voice message without a clip id");
        }
        LayoutVoiceMessageBinding b = LayoutVoiceMessageBinding.inflate(LayoutInflater.from(getContext()));
        // 70dp plus 4dp a second, at most 200dp.
        int width = Common.dip2px(Math.min(200, 70 + 4 * Math.max(0, msg.voiceLength)));
        // Worked example for the width above: a 20 s clip gives 70 + 80 = 150 dp, and any clip of
        // 33 s or more hits the 200 dp cap. A negative length counts as 0.
        b.getRoot().setLayoutParams(new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT));
        b.chatMessageVoiceLength.setText(msg.voiceLength + "\"");
        SimpleAudioPlayer player = SimpleAudioPlayer.getInstance();
        // Both conditions must hold for the pause icon: this message was the last one started, and
        // the shared player still reports audio playing.
        boolean playing = playingId == msg.id && player.isAudioPlaying();
        b.chatMessageVoiceIcon.setImageResource(playing ? R.drawable.voice_pause_m : R.drawable.voice_play_m);
        // Each render gets its own listener, which updates that render's binding. done() clears
        // playingId only if it still names this message, so a stop reported for an older clip
        // cannot wipe the id of a clip started after it.
        SimpleAudioPlayer.OnAudioPlayListener listener = new SimpleAudioPlayer.OnAudioPlayListener() {
            @Override
            public void onStart() {
                b.chatMessageVoiceIcon.setImageResource(R.drawable.voice_pause_m);
            }

            @Override
            public void onStop() {
                done();
            }

            @Override
            public void onError() {
                done();
            }

            private void done() {
                if (playingId == msg.id) {
                    playingId = 0;
                }
                b.chatMessageVoiceIcon.setImageResource(R.drawable.voice_play_m);
            }
        };
        b.getRoot().setOnClickListener(v -> {
            // A second tap on the clip that is playing stops it. In every other case, including a
            // clip that has already finished, this id is recorded and the player is asked to play
            // msg.message from the sender.
            if (playingId == msg.id && player.isAudioPlaying()) {
                player.stopVoicePlaying(listener);
            } else {
                // Set before playVoice, so that if the player calls onStop or onError right away,
                // done() finds this id and clears it.
                playingId = msg.id;
                player.playVoice(msg.message, msg.sender, VOICE_TYPE, listener);
            }
        });
        contentView.removeAllViews();
        contentView.addView(b.getRoot());
    }

    @Override
    protected void renderLockedContent(Message msg) {
        LayoutLockedMessageContentBinding b = LayoutLockedMessageContentBinding.inflate(LayoutInflater.from(getContext()));
        b.lockMessage.setText(R.string.voice_msg);
        // The sender string must parse as a long for the tap to post its event.
        b.getRoot().setOnClickListener(v ->
                EventBus.getDefault().post(new ClickLockMessageEvent(Long.parseLong(msg.sender))));
        contentView.removeAllViews();
        contentView.addView(b.getRoot());
    }
}
