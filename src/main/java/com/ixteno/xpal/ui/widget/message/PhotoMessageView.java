/*
 * Both modes load the same URL, built by MediaUtils.getMediaUrl from the body and the sender, into
 * a fixed 150 by 200 dp frame. The unlocked mode rounds the corners with GlideRoundTransform(10)
 * and opens the photo browser on a tap. The locked mode blurs the image and posts
 * ClickLockMessageEvent instead. Both drop the bubble background and replace its children. Only
 * the unlocked mode rejects an empty body.
 */
package com.ixteno.xpal.ui.widget.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.ixteno.xpal.R;
import com.ixteno.xpal.database.entity.Message;
import com.ixteno.xpal.databinding.LayoutLockedPhotoMessageBinding;
import com.ixteno.xpal.event.ClickLockMessageEvent;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.image.BlurTransformation;
import com.ixteno.xpal.ui.image.GlideRoundTransform;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;

import org.greenrobot.eventbus.EventBus;

/**
 * A photo message (the body is the photo's media id): a rounded thumbnail that opens the photo
 * full screen. While locked, the photo is blurred and a tap asks for the upgrade.
 */
public class PhotoMessageView extends BaseMessageView {
    public PhotoMessageView(Context context) {
        super(context);
    }

    public PhotoMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void renderContentView(Message msg, boolean isOwner) throws InvisibleException {
        // Without a media id there is nothing to load, so the view signals InvisibleException
        // instead of showing an empty placeholder.
        if (Common.empty(msg.message)) {
            throw new InvisibleException("Photo message without a photo id");
        }
        // A plain ImageView is built in code with its size set explicitly, because it has no
        // layout resource to take dimensions from.
        ImageView image = new ImageView(getContext());
        image.setLayoutParams(new RelativeLayout.LayoutParams(Common.dip2px(150), Common.dip2px(200)));
        Glide.with(getContext()).load(MediaUtils.getMediaUrl(msg.message, 1, msg.sender))
                .transform(new GlideRoundTransform(10)).placeholder(R.drawable.empty_image).into(image);
        // The context must be a BaseActivity for this cast.
        image.setOnClickListener(v ->
                BusiLogic.openPhotoBrowser((BaseActivity) getContext(), msg.sender, msg.message, 1));
        // With the background cleared, the rounded thumbnail is not framed by the bubble drawable.
        contentView.setBackground(null);
        contentView.removeAllViews();
        contentView.addView(image);
    }

    @Override
    protected void renderLockedContent(Message msg) {
        LayoutLockedPhotoMessageBinding b = LayoutLockedPhotoMessageBinding.inflate(LayoutInflater.from(getContext()));
        // Inflated without a parent, the root has no layout params, so the fixed size is set here.
        b.getRoot().setLayoutParams(new RelativeLayout.LayoutParams(Common.dip2px(150), Common.dip2px(200)));
        Glide.with(getContext()).load(MediaUtils.getMediaUrl(msg.message, 1, msg.sender))
                .transform(new BlurTransformation(getContext())).placeholder(R.drawable.empty_image)
                .into(b.chatPhotoMessage);
        // The sender must parse as a long, or the tap throws NumberFormatException.
        b.getRoot().setOnClickListener(v ->
                EventBus.getDefault().post(new ClickLockMessageEvent(Long.parseLong(msg.sender))));
        contentView.setBackground(null);
        // Old children are removed first so a reused row does not stack previews.
        contentView.removeAllViews();
        contentView.addView(b.getRoot());
    }

    @Override
    protected void setContentViewPadding() {
        // The photo fills the bubble.
        contentView.setPadding(0, 0, 0, 0);
    }
}
