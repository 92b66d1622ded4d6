/*
 * Binds the chat media popup layout: a RelativeLayout root with four RelativeLayout entries
 * (album, camera, grip, video), plus an icon, a label and a vip image that belong with video. Both
 * inflate overloads send the inflated root through bind, which checks all seven ids in a fixed
 * order and throws on the first that is absent. The resulting binding keeps each found view in a
 * public final field, so later access needs no further id lookup.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class PopmenuChatMediaBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout chatMediaAlbum;

    @NonNull
    public final RelativeLayout chatMediaCamera;

    @NonNull
    public final RelativeLayout chatMediaGrip;

    @NonNull
    public final RelativeLayout chatMediaVideo;

    @NonNull
    public final ImageView chatMediaVideoIcon;

    @NonNull
    public final TextView chatMediaVideoLabel;

    @NonNull
    public final ImageView chatMediaVideoVip;

    /**
     * The constructor is private, so the only way to obtain an instance is through bind, which
     * guarantees every argument is non-null.
     */
    private PopmenuChatMediaBinding(@NonNull RelativeLayout rootView,
                                    @NonNull RelativeLayout chatMediaAlbum, @NonNull RelativeLayout chatMediaCamera,
                                    @NonNull RelativeLayout chatMediaGrip, @NonNull RelativeLayout chatMediaVideo,
                                    @NonNull ImageView chatMediaVideoIcon, @NonNull TextView chatMediaVideoLabel,
                                    @NonNull ImageView chatMediaVideoVip) {
        this.rootView = rootView;
        this.chatMediaAlbum = chatMediaAlbum;
        this.chatMediaCamera = chatMediaCamera;
        this.chatMediaGrip = chatMediaGrip;
        this.chatMediaVideo = chatMediaVideo;
        this.chatMediaVideoIcon = chatMediaVideoIcon;
        this.chatMediaVideoLabel = chatMediaVideoLabel;
        this.chatMediaVideoVip = chatMediaVideoVip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopmenuChatMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopmenuChatMediaBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false; when a parent is passed, it only shapes the root's
        // layout params. Attaching happens below through addView, which throws if attachToParent
        // is true with a null parent.
        View root = inflater.inflate(R.layout.popmenu_chat_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopmenuChatMediaBinding bind(@NonNull View rootView) {
        int id;
        // This labeled block gives failures a single exit: each null lookup records its id and
        // breaks to the throw after the block. For example, if chat_media_grip is absent, album
        // and camera are found, id becomes chat_media_grip, and the video views are never looked
        // up.
        missingId: {
            RelativeLayout chatMediaAlbum = ViewBindings.findChildViewById(rootView, R.id.chat_media_album);
            if (chatMediaAlbum == null) {
                id = R.id.chat_media_album;
                break missingId;
            }

            RelativeLayout chatMediaCamera = ViewBindings.findChildViewById(rootView, R.id.chat_media_camera);
            if (chatMediaCamera == null) {
                id = R.id.chat_media_camera;
                break missingId;
            }

            RelativeLayout chatMediaGrip = ViewBindings.findChildViewById(rootView, R.id.chat_media_grip);
            if (chatMediaGrip == null) {
                id = R.id.chat_media_grip;
                break missingId;
            }

            RelativeLayout chatMediaVideo = ViewBindings.findChildViewById(rootView, R.id.chat_media_video);
            if (chatMediaVideo == null) {
                id = R.id.chat_media_video;
                break missingId;
            }

            // The three video child views are looked up from rootView, not from chatMediaVideo, so
            // the search covers the whole tree beneath the root.
            ImageView chatMediaVideoIcon = ViewBindings.findChildViewById(rootView, R.id.chat_media_video_icon);
            if (chatMediaVideoIcon == null) {
                id = R.id.chat_media_video_icon;
                break missingId;
            }

            TextView chatMediaVideoLabel = ViewBindings.findChildViewById(rootView, R.id.chat_media_video_label);
            if (chatMediaVideoLabel == null) {
                id = R.id.chat_media_video_label;
                break missingId;
            }

            ImageView chatMediaVideoVip = ViewBindings.findChildViewById(rootView, R.id.chat_media_video_vip);
            if (chatMediaVideoVip == null) {
                id = R.id.chat_media_video_vip;
                break missingId;
            }

            return new PopmenuChatMediaBinding((RelativeLayout) rootView, chatMediaAlbum,
                    chatMediaCamera, chatMediaGrip, chatMediaVideo, chatMediaVideoIcon,
                    chatMediaVideoLabel, chatMediaVideoVip);
        }

        // id holds whichever lookup failed first, and getResourceName expands it to the
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
