/*
 * Gives typed access to the views of the dialog_match_success layout: a RelativeLayout root
 * holding two RelativeLayout groups, four ImageView children and three TextView children. Callers
 * either inflate, which builds the tree and immediately passes it to bind, or call bind on a tree
 * they already have. bind checks the nine IDs in a fixed order, so a binding exists only when all
 * nine were found. Its fields never change afterwards.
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

public final class DialogMatchSuccessBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * dialogMatchAvatars and dialogMatchSuccessAvatars come from separate IDs, and both must be
     * present for bind to succeed.
     */
    @NonNull
    public final RelativeLayout dialogMatchAvatars;

    @NonNull
    public final ImageView dialogMatchClose;

    @NonNull
    public final RelativeLayout dialogMatchSuccessAvatars;

    @NonNull
    public final TextView dialogMatchSuccessMatchCancelBtn;

    @NonNull
    public final TextView dialogMatchSuccessMatchChatBtn;

    @NonNull
    public final TextView dialogMatchSuccessMatchTip;

    @NonNull
    public final ImageView dialogMatchSuccessMyAvatar;

    @NonNull
    public final ImageView dialogMatchSuccessTitle;

    @NonNull
    public final ImageView dialogMatchSuccessUserAvatar;

    /**
     * Private, so the only way to get an instance is bind, after each of the nine lookups has
     * returned non-null.
     */
    private DialogMatchSuccessBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout dialogMatchAvatars, @NonNull ImageView dialogMatchClose,
            @NonNull RelativeLayout dialogMatchSuccessAvatars,
            @NonNull TextView dialogMatchSuccessMatchCancelBtn,
            @NonNull TextView dialogMatchSuccessMatchChatBtn,
            @NonNull TextView dialogMatchSuccessMatchTip,
            @NonNull ImageView dialogMatchSuccessMyAvatar,
            @NonNull ImageView dialogMatchSuccessTitle,
            @NonNull ImageView dialogMatchSuccessUserAvatar) {
        this.rootView = rootView;
        this.dialogMatchAvatars = dialogMatchAvatars;
        this.dialogMatchClose = dialogMatchClose;
        this.dialogMatchSuccessAvatars = dialogMatchSuccessAvatars;
        this.dialogMatchSuccessMatchCancelBtn = dialogMatchSuccessMatchCancelBtn;
        this.dialogMatchSuccessMatchChatBtn = dialogMatchSuccessMatchChatBtn;
        this.dialogMatchSuccessMatchTip = dialogMatchSuccessMatchTip;
        this.dialogMatchSuccessMyAvatar = dialogMatchSuccessMyAvatar;
        this.dialogMatchSuccessTitle = dialogMatchSuccessTitle;
        this.dialogMatchSuccessUserAvatar = dialogMatchSuccessUserAvatar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMatchSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflater has no container to build layout params for the
        // root, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMatchSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, so the parent only guides layout
        // params. The root is attached by addView only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_match_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMatchSuccessBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // Breaking out of this block bypasses the return and reaches the throw, with id still set
        // to the ID just searched for. If every earlier view exists but
        // dialog_match_success_match_tip does not, the message names that tip ID, and the three
        // avatar and title lookups after it never run.
        missingId: {
            id = R.id.dialog_match_avatars;
            RelativeLayout dialogMatchAvatars = ViewBindings.findChildViewById(rootView, id);
            if (dialogMatchAvatars == null) {
                break missingId;
            }

            id = R.id.dialog_match_close;
            ImageView dialogMatchClose = ViewBindings.findChildViewById(rootView, id);
            if (dialogMatchClose == null) {
                break missingId;
            }

            id = R.id.dialog_match_success_avatars;
            RelativeLayout dialogMatchSuccessAvatars = ViewBindings.findChildViewById(rootView, id);
            if (dialogMatchSuccessAvatars == null) {
                break missingId;
            }

            id = R.id.dialog_match_success_match_cancel_btn;
            TextView dialogMatchSuccessMatchCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogMatchSuccessMatchCancelBtn == null) {
                break missingId;
            }

            id = R.id.dialog_match_success_match_chat_btn;
            TextView dialogMatchSuccessMatchChatBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogMatchSuccessMatchChatBtn == null) {
                break missingId;
            }

            id = R.id.dialog_match_success_match_tip;
            TextView dialogMatchSuccessMatchTip = ViewBindings.findChildViewById(rootView, id);
            if (dialogMatchSuccessMatchTip == null) {
                break missingId;
            }

            id = R.id.dialog_match_success_my_avatar;
            ImageView dialogMatchSuccessMyAvatar = ViewBindings.findChildViewById(rootView, id);
            if (dialogMatchSuccessMyAvatar == null) {
                break missingId;
            }

            id = R.id.dialog_match_success_title;
            ImageView dialogMatchSuccessTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogMatchSuccessTitle == null) {
                break missingId;
            }

            id = R.id.dialog_match_success_user_avatar;
            ImageView dialogMatchSuccessUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (dialogMatchSuccessUserAvatar == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the view given to bind is not a
            // RelativeLayout, even when every child was found.
            return new DialogMatchSuccessBinding((RelativeLayout) rootView, dialogMatchAvatars,
                    dialogMatchClose, dialogMatchSuccessAvatars, dialogMatchSuccessMatchCancelBtn,
                    dialogMatchSuccessMatchChatBtn, dialogMatchSuccessMatchTip,
                    dialogMatchSuccessMyAvatar, dialogMatchSuccessTitle, dialogMatchSuccessUserAvatar);
        }
        // getResourceName gives the package:type/entry form, so the message carries the readable
        // ID name instead of its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
