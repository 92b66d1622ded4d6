/*
 * The static revealed set is shared by every instance and keyed by message id. Once a photo is
 * revealed, it stays revealed across recycled rows and re-renders for as long as the process
 * lives. renderContentView shows the photo directly to its sender or when its id is already
 * revealed, and otherwise shows it blurred. A tap on the mask adds the id and redraws in place.
 * The locked mode blurs the photo and turns a mask tap into ClickLockMessageEvent.
 */
package com.ixteno.xpal.ui.widget.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.ixteno.xpal.R;
import com.ixteno.xpal.database.entity.Message;
import com.ixteno.xpal.databinding.LayoutSensitivePhotoMessageContentBinding;
import com.ixteno.xpal.event.ClickLockMessageEvent;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.image.BlurTransformation;
import com.ixteno.xpal.ui.image.GlideRoundTransform;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;

import org.greenrobot.eventbus.EventBus;

import java.util.HashSet;
import java.util.Set;

/**
 * A photo flagged as sensitive: it arrives blurred under a warning mask. Tapping the mask shows
 * the photo (remembered while the app runs); tapping the shown photo opens it full screen.
 */
public class SensitivePhotoMessageView extends BaseMessageView {
    /**
     * Ids are only ever added, never removed, so the set grows by one per revealed message.
     */
    private static final Set<Long> revealed = new HashSet<>();

    public SensitivePhotoMessageView(Context context) {
        super(context);
    }

    public SensitivePhotoMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void renderContentView(Message msg, boolean isOwner) throws InvisibleException {
        // Without a media id there is nothing to load, so the row is reported invisible.
        if (Common.empty(msg.message)) {
            throw new InvisibleException("Photo message without a photo id");
        }
        LayoutSensitivePhotoMessageContentBinding b = inflateContent();
        // The sender always sees their own photo unblurred.
        boolean shown = isOwner || revealed.contains(msg.id);
        render(b, msg, shown);
        // The handler stays set even when the photo is shown, but the mask is then GONE and cannot
        // be tapped.
        b.photoMsgMask.setOnClickListener(v -> {
            revealed.add(msg.id);
            // Redraws the same binding, which reloads the URL with rounded corners and hides the
            // mask.
            render(b, msg, true);
        });
    }

    private void render(LayoutSensitivePhotoMessageContentBinding b, Message msg, boolean shown) {
        String url = MediaUtils.getMediaUrl(msg.message, 1, msg.sender);
        // One URL with two transforms: rounded corners of radius 10 when shown, and a blur
        // otherwise.
        Glide.with(getContext()).load(url)
                .transform(shown ? new GlideRoundTransform(10) : new BlurTransformation(getContext()))
                .placeholder(R.drawable.empty_image).into(b.photoMsgImage);
        b.photoMsgMask.setVisibility(shown ? GONE : VISIBLE);
        // Passing null clears a handler from an earlier shown render, so a blurred photo cannot
        // open the browser.
        b.photoMsgImage.setOnClickListener(shown ? v ->
                BusiLogic.openPhotoBrowser((BaseActivity) getContext(), msg.sender, msg.message, 1) : null);
    }

    @Override
    protected void renderLockedContent(Message msg) {
        LayoutSensitivePhotoMessageContentBinding b = inflateContent();
        // The locked path does not check for an empty body.
        Glide.with(getContext()).load(MediaUtils.getMediaUrl(msg.message, 1, msg.sender))
                .transform(new BlurTransformation(getContext())).placeholder(R.drawable.empty_image)
                .into(b.photoMsgImage);
        // The sender must parse as a long, or the tap throws NumberFormatException.
        b.photoMsgMask.setOnClickListener(v ->
                EventBus.getDefault().post(new ClickLockMessageEvent(Long.parseLong(msg.sender))));
    }

    private LayoutSensitivePhotoMessageContentBinding inflateContent() {
        LayoutSensitivePhotoMessageContentBinding b =
                LayoutSensitivePhotoMessageContentBinding.inflate(LayoutInflater.from(getContext()));
        // Inflated without a parent, the root has no layout params, so the fixed 150 by 200 dp
        // size is set here.
        b.getRoot().setLayoutParams(new RelativeLayout.LayoutParams(Common.dip2px(150), Common.dip2px(200)));
        contentView.setBackground(null);
        // Old children are removed first so that reused rows do not stack content.
        contentView.removeAllViews();
        contentView.addView(b.getRoot());
        return b;
    }

    @Override
    protected void setContentViewPadding() {
        contentView.setPadding(0, 0, 0, 0);
    }
}
