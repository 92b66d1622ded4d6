/*
 * Shows a fixed notice (R.string.unsupport_msg) in the text-message layout in place of any message
 * body, whatever the content or owner flag. The locked path calls the same render, so a locked
 * message of this kind shows the same notice rather than a locked placeholder.
 */
package com.ixteno.xpal.ui.widget.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.ixteno.xpal.R;
import com.ixteno.xpal.database.entity.Message;
import com.ixteno.xpal.databinding.LayoutTextMessageContentBinding;

/**
 * A message of a type this app version cannot show: a notice in its place, locked or not.
 */
public class UnsupportMessageView extends BaseMessageView {
    public UnsupportMessageView(Context context) {
        super(context);
    }

    public UnsupportMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void renderContentView(Message msg, boolean isOwner) {
        LayoutTextMessageContentBinding b = LayoutTextMessageContentBinding.inflate(LayoutInflater.from(getContext()));
        b.chatTextMessage.setText(R.string.unsupport_msg);
        // Clearing first means a second render of the same view leaves one notice instead of
        // stacking children.
        contentView.removeAllViews();
        contentView.addView(b.getRoot());
    }

    @Override
    protected void renderLockedContent(Message msg) {
        renderContentView(msg, false);
    }
}
