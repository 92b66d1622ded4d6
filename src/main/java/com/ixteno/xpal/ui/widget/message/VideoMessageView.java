/*
 * Parses a video message's JSON body, then fills the content area with a Glide-loaded thumbnail
 * and an m:ss duration label. The thumbnail is sized to keep the video's aspect ratio inside a 150
 * x 200 dp box, and a tap opens VideoPlayActivity with the media URL. A body that fails to parse
 * makes the render throw InvisibleException to its caller instead of drawing anything. The locked
 * path shows a full-box placeholder whose tap posts ClickLockMessageEvent with the sender id.
 * Padding is zeroed so either view reaches the edges of the content area.
 */
package com.ixteno.xpal.ui.widget.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.ixteno.xpal.R;
import com.ixteno.xpal.database.entity.Message;
import com.ixteno.xpal.databinding.LayoutLockedPhotoMessageBinding;
import com.ixteno.xpal.databinding.LayoutVideoMessageContentBinding;
import com.ixteno.xpal.event.ClickLockMessageEvent;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.ui.activity.VideoPlayActivity;
import com.ixteno.xpal.util.Common;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * A video message. The body is JSON with file_id, duration (ms), width and height, all strings.
 * It shows a frame of the video sized to the video's shape, with its length; a tap plays it with
 * sound.
 */
public class VideoMessageView extends BaseMessageView {
    private static final int MAX_W_DP = 150;
    private static final int MAX_H_DP = 200;

    public VideoMessageView(Context context) {
        super(context);
    }

    public VideoMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void renderContentView(Message msg, boolean isOwner) throws InvisibleException {
        String fileId;
        long duration;
        int width;
        int height;
        // Only file_id is required, because getString throws for a missing key. The numeric fields
        // use optString, which gives "" when a key is absent, and parseLong turns that into 0.
        try {
            JSONObject json = new JSONObject(msg.message);
            fileId = json.getString("file_id");
            duration = parseLong(json.optString("duration"));
            width = (int) parseLong(json.optString("width"));
            height = (int) parseLong(json.optString("height"));
        } catch (JSONException | NullPointerException e) {
            throw new InvisibleException("Unreadable video message: " + msg.message);
        }
        String url = MediaUtils.getMediaUrl(fileId, 10, msg.sender);
        LayoutVideoMessageContentBinding b = LayoutVideoMessageContentBinding.inflate(LayoutInflater.from(getContext()));
        // The frame keeps the video's shape inside 150 x 200 dp; unknown sizes use the full box.
        float scale = width > 0 && height > 0 ? Math.min(MAX_W_DP / (float) width, MAX_H_DP / (float) height) : 0;
        // Example: a 1920 x 1080 video gives scale min(150/1920, 200/1080) = 0.078125, so 150 x
        // 84.375 dp before conversion to px. A width or height of 0 leaves scale at 0 and uses the
        // whole 150 x 200 box.
        int w = scale > 0 ? Common.dip2px(width * scale) : Common.dip2px(MAX_W_DP);
        int h = scale > 0 ? Common.dip2px(height * scale) : Common.dip2px(MAX_H_DP);
        b.getRoot().setLayoutParams(new RelativeLayout.LayoutParams(w, h));
        Glide.with(getContext()).load(url).centerCrop().placeholder(R.drawable.empty_image).into(b.vMsgThumbnail);
        // Milliseconds are cut to whole seconds, so 125,900 ms becomes 125 s and shows as 2:05.
        // Minutes are not split into hours: 3,700 s shows as 61:40.
        long seconds = duration / 1000;
        b.vMsgDuration.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
        b.getRoot().setOnClickListener(v -> VideoPlayActivity.startActivity(getContext(), url, true));
        // The thumbnail takes the place of the bubble background rather than sitting on top of it.
        contentView.setBackground(null);
        contentView.removeAllViews();
        contentView.addView(b.getRoot());
    }

    /**
     * Parses through double, so "12.0" or "3.5e3" are accepted and cut toward zero. An empty, null
     * or non-numeric string gives 0, which the sizing code treats as an unknown size.
     */
    private static long parseLong(String value) {
        try {
            return (long) Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    @Override
    protected void renderLockedContent(Message msg) {
        // The locked placeholder does not read the body, so it always takes the full 150 x 200 dp
        // box. For the tap to post its event, the sender string must parse as a long.
        LayoutLockedPhotoMessageBinding b = LayoutLockedPhotoMessageBinding.inflate(LayoutInflater.from(getContext()));
        b.getRoot().setLayoutParams(new RelativeLayout.LayoutParams(Common.dip2px(MAX_W_DP), Common.dip2px(MAX_H_DP)));
        b.chatPhotoMessage.setImageResource(R.drawable.empty_image);
        b.getRoot().setOnClickListener(v ->
                EventBus.getDefault().post(new ClickLockMessageEvent(Long.parseLong(msg.sender))));
        contentView.setBackground(null);
        contentView.removeAllViews();
        contentView.addView(b.getRoot());
    }

    @Override
    protected void setContentViewPadding() {
        contentView.setPadding(0, 0, 0, 0);
    }
}
