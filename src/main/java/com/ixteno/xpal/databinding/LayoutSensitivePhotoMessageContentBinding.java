/*
 * Holds typed references to the views of a photo-message layout: a photo image plus a mask
 * container that carries an icon and a tip text. Both inflate overloads build the tree from
 * layout_sensitive_photo_message_content and pass the root to bind. bind looks up all four
 * children by id. If any is missing it throws NullPointerException naming the first one not found;
 * otherwise it returns an instance whose public final fields callers read directly.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class LayoutSensitivePhotoMessageContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView photoMsgImage;

    @NonNull
    public final RelativeLayout photoMsgMask;

    @NonNull
    public final ImageView photoMsgMaskIcon;

    @NonNull
    public final TextView photoMsgMaskTip;

    private LayoutSensitivePhotoMessageContentBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView photoMsgImage, @NonNull RelativeLayout photoMsgMask,
            @NonNull ImageView photoMsgMaskIcon, @NonNull TextView photoMsgMaskTip) {
        this.rootView = rootView;
        this.photoMsgImage = photoMsgImage;
        this.photoMsgMask = photoMsgMask;
        this.photoMsgMaskIcon = photoMsgMaskIcon;
        this.photoMsgMaskTip = photoMsgMaskTip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSensitivePhotoMessageContentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSensitivePhotoMessageContentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take layout params from the
        // parent while still returning the layout root, not the parent. Attaching is then done by
        // hand below. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_sensitive_photo_message_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSensitivePhotoMessageContentBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break out of this labeled block leaves id
        // naming the view that was not found. For example, if photo_msg_image and photo_msg_mask
        // are found but photo_msg_mask_icon is absent, the exception names photo_msg_mask_icon.
        missingId: {
            id = R.id.photo_msg_image;
            ImageView photoMsgImage = ViewBindings.findChildViewById(rootView, id);
            if (photoMsgImage == null) {
                break missingId;
            }

            id = R.id.photo_msg_mask;
            RelativeLayout photoMsgMask = ViewBindings.findChildViewById(rootView, id);
            if (photoMsgMask == null) {
                break missingId;
            }

            id = R.id.photo_msg_mask_icon;
            ImageView photoMsgMaskIcon = ViewBindings.findChildViewById(rootView, id);
            if (photoMsgMaskIcon == null) {
                break missingId;
            }

            id = R.id.photo_msg_mask_tip;
            TextView photoMsgMaskTip = ViewBindings.findChildViewById(rootView, id);
            if (photoMsgMaskTip == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded, so no field is null; the cast throws
            // ClassCastException if the root is not a FrameLayout.
            return new LayoutSensitivePhotoMessageContentBinding((FrameLayout) rootView,
                    photoMsgImage, photoMsgMask, photoMsgMaskIcon, photoMsgMaskTip);
        }
        // Reached only through a break; the numeric id is turned into its resource name so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
