/*
 * Binds the voice message layout, whose root LinearLayout itself serves as chatMessageVoice and
 * holds a required ImageView and TextView. Either inflate overload ends in bind, which checks the
 * two children in order and throws on the first one absent. Otherwise it returns a binding whose
 * fields all point into the same view tree.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class LayoutVoiceMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout chatMessageVoice;

    @NonNull
    public final ImageView chatMessageVoiceIcon;

    @NonNull
    public final TextView chatMessageVoiceLength;

    private LayoutVoiceMessageBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout chatMessageVoice, @NonNull ImageView chatMessageVoiceIcon,
            @NonNull TextView chatMessageVoiceLength) {
        this.rootView = rootView;
        this.chatMessageVoice = chatMessageVoice;
        this.chatMessageVoiceIcon = chatMessageVoiceIcon;
        this.chatMessageVoiceLength = chatMessageVoiceLength;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; with a non-null parent the inflater only uses it to
        // build the root's layout params. The addView call below does the attaching, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_voice_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVoiceMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // No lookup is needed here because the root view is the chat_message_voice element, so
            // this field and rootView refer to the same object. The cast fails with
            // ClassCastException if bind receives anything but a LinearLayout.
            LinearLayout chatMessageVoice = (LinearLayout) rootView;

            ImageView chatMessageVoiceIcon = ViewBindings.findChildViewById(rootView, R.id.chat_message_voice_icon);
            if (chatMessageVoiceIcon == null) {
                id = R.id.chat_message_voice_icon;
                break missingId;
            }

            // This lookup is reached only when the icon was found; a missing length view alone
            // still aborts the whole bind.
            TextView chatMessageVoiceLength = ViewBindings.findChildViewById(rootView, R.id.chat_message_voice_length);
            if (chatMessageVoiceLength == null) {
                id = R.id.chat_message_voice_length;
                break missingId;
            }

            return new LayoutVoiceMessageBinding((LinearLayout) rootView, chatMessageVoice,
                    chatMessageVoiceIcon, chatMessageVoiceLength);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
