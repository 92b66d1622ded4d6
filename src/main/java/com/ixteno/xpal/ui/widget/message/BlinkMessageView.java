/*
 * Each render inflates a fixed 150 by 200 dp layout through inflateContent, which replaces
 * whatever the bubble held before. renderState draws one of two looks: the blurred photo with the
 * lighting mark, or the mask over a cleared image. renderContentView chooses the look from the
 * stored preference and attaches the one-time open handler. renderLockedContent uses the same
 * layout in its unopened look, but a tap there posts ClickLockMessageEvent instead of opening the
 * photo.
 */
package com.ixteno.xpal.ui.widget.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.ixteno.xpal.R;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.database.entity.Message;
import com.ixteno.xpal.databinding.LayoutBlinkMessageContentBinding;
import com.ixteno.xpal.event.ClickLockMessageEvent;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.image.BlurTransformation;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.SharedPreferenceUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * A view-once ("blink") photo: shown blurred under a flash mark. The receiver may open it once;
 * opening it tells the sender (whose row then shows "read") and leaves an empty frame behind.
 * Opened blink photos are remembered in the "blink_viewed" preferences by message id.
 */
public class BlinkMessageView extends BaseMessageView {
    private static final String SP_VIEWED = "blink_viewed";

    public BlinkMessageView(Context context) {
        super(context);
    }

    public BlinkMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void renderContentView(Message msg, boolean isOwner) throws InvisibleException {
        // The body carries the photo's media id; with none there is nothing to load or open.
        if (Common.empty(msg.message)) {
            throw new InvisibleException("Blink message without a photo id");
        }
        LayoutBlinkMessageContentBinding b = inflateContent();
        // The preference is read only for the receiver, so the sender always sees the blurred
        // look. Only a stored 1 counts as opened.
        boolean viewed = !isOwner && SharedPreferenceUtils.getIntData(SP_VIEWED, String.valueOf(msg.id)) == 1;
        renderState(b, msg, viewed);
        // Only the receiver of an unopened photo gets a tap handler; the sender's row has none.
        if (!isOwner && !viewed) {
            b.getRoot().setOnClickListener(v -> {
                // Stored before reporting and opening, so any later render of this row reads it as
                // opened.
                SharedPreferenceUtils.updatePreference(SP_VIEWED, String.valueOf(msg.id), 1);
                // Only a message that has its server id can be reported as read.
                if (msg.id > 0) {
                    XpalApp.getMessageService().markMessageAsRead(msg.sender, String.valueOf(msg.id));
                }
                // The context must be a BaseActivity for this cast.
                BusiLogic.openPhotoBrowser((BaseActivity) getContext(), msg.sender, msg.message, 1);
                renderState(b, msg, true);
                // Drops this handler so a second tap on the same view does nothing.
                b.getRoot().setOnClickListener(null);
            });
        }
    }

    private void renderState(LayoutBlinkMessageContentBinding b, Message msg, boolean viewed) {
        b.blinkMsgImageMask.setVisibility(VISIBLE);
        // The mask stays visible in both looks; only the lighting mark follows the viewed state.
        b.blinkMsgLighting.setVisibility(viewed ? GONE : VISIBLE);
        if (viewed) {
            // Cancels any Glide load still pending for this view, so a late blurred image cannot
            // land on the emptied frame.
            Glide.with(getContext()).clear(b.blinkMsgImage);
            b.blinkMsgImage.setImageDrawable(null);
        } else {
            Glide.with(getContext()).load(MediaUtils.getMediaUrl(msg.message, 1, msg.sender))
                    .transform(new BlurTransformation(getContext())).placeholder(R.drawable.empty_image)
                    .into(b.blinkMsgImage);
        }
    }

    @Override
    protected void renderLockedContent(Message msg) {
        LayoutBlinkMessageContentBinding b = inflateContent();
        renderState(b, msg, false);
        // The sender must parse as a long, or the tap throws NumberFormatException.
        b.getRoot().setOnClickListener(v ->
                EventBus.getDefault().post(new ClickLockMessageEvent(Long.parseLong(msg.sender))));
    }

    private LayoutBlinkMessageContentBinding inflateContent() {
        LayoutBlinkMessageContentBinding b = LayoutBlinkMessageContentBinding.inflate(LayoutInflater.from(getContext()));
        // Inflated without a parent, the root has no layout params of its own, so the size is set
        // here.
        b.getRoot().setLayoutParams(new RelativeLayout.LayoutParams(Common.dip2px(150), Common.dip2px(200)));
        contentView.setBackground(null);
        // Clears the previous content first so that reused rows do not stack views.
        contentView.removeAllViews();
        contentView.addView(b.getRoot());
        return b;
    }

    @Override
    protected void setContentViewPadding() {
        contentView.setPadding(0, 0, 0, 0);
    }
}
