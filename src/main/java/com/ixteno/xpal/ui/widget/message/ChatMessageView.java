/*
 * Shows a text message in a freshly inflated layout, replacing the bubble's children each time.
 * While the message is locked, only at most the first 40 characters are used, and each non-space
 * character becomes '*'. For example, "Hi there" becomes "** *****".
 */
package com.ixteno.xpal.ui.widget.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.ixteno.xpal.database.entity.Message;
import com.ixteno.xpal.databinding.LayoutLockedMessageContentBinding;
import com.ixteno.xpal.databinding.LayoutTextMessageContentBinding;
import com.ixteno.xpal.event.ClickLockMessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * A text message. While locked, the text is masked character by character and a tap asks for
 * the upgrade.
 */
public class ChatMessageView extends BaseMessageView {
    public ChatMessageView(Context context) {
        super(context);
    }

    public ChatMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void renderContentView(Message msg, boolean isOwner) {
        LayoutTextMessageContentBinding b = LayoutTextMessageContentBinding.inflate(LayoutInflater.from(getContext()));
        b.chatTextMessage.setText(msg.message);
        // Removing the old children first leaves exactly one content view when the row is bound
        // again.
        contentView.removeAllViews();
        contentView.addView(b.getRoot());
    }

    @Override
    protected void renderLockedContent(Message msg) {
        LayoutLockedMessageContentBinding b = LayoutLockedMessageContentBinding.inflate(LayoutInflater.from(getContext()));
        // A null body gives an empty mask instead of a NullPointerException.
        String text = msg.message == null ? "" : msg.message;
        // Keeps the shape of the text (its length and spaces) without its letters.
        b.lockMessage.setText(text.substring(0, Math.min(text.length(), 40)).replaceAll("\\S", "*"));
        // The sender must parse as a long, or the tap throws NumberFormatException.
        b.getRoot().setOnClickListener(v ->
                EventBus.getDefault().post(new ClickLockMessageEvent(Long.parseLong(msg.sender))));
        contentView.removeAllViews();
        contentView.addView(b.getRoot());
    }
}
