/*
 * Binds the views of the layout_chat_message_user layout to typed final fields. It follows the
 * same inflate-then-bind path as LayoutChatMessageOwnerBinding, but it has a chatMessageRisk text
 * view and no read-status views. bind checks nine child ids in a fixed order and throws on the
 * first one that is missing. A returned binding therefore always has every field filled, with the
 * RelativeLayout root available from getRoot.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class LayoutChatMessageUserBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, after a cast that requires a RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatMessageAvatar;

  @NonNull
  public final RelativeLayout chatMessageContent;

  @NonNull
  public final ImageView chatMessageLike;

  @NonNull
  public final LinearLayout chatMessageMain;

  @NonNull
  public final RelativeLayout chatMessageMask;

  @NonNull
  public final ImageView chatMessageMaskIcon;

  @NonNull
  public final TextView chatMessageRisk;

  @NonNull
  public final TextView chatMessageTime;

  @NonNull
  public final ImageView chatMessageVip;

  /**
   * Private, so the only way in is through bind, after its null checks.
   */
  private LayoutChatMessageUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatMessageAvatar, @NonNull RelativeLayout chatMessageContent,
      @NonNull ImageView chatMessageLike, @NonNull LinearLayout chatMessageMain,
      @NonNull RelativeLayout chatMessageMask, @NonNull ImageView chatMessageMaskIcon,
      @NonNull TextView chatMessageRisk, @NonNull TextView chatMessageTime,
      @NonNull ImageView chatMessageVip) {
    this.rootView = rootView;
    this.chatMessageAvatar = chatMessageAvatar;
    this.chatMessageContent = chatMessageContent;
    this.chatMessageLike = chatMessageLike;
    this.chatMessageMain = chatMessageMain;
    this.chatMessageMask = chatMessageMask;
    this.chatMessageMaskIcon = chatMessageMaskIcon;
    this.chatMessageRisk = chatMessageRisk;
    this.chatMessageTime = chatMessageTime;
    this.chatMessageVip = chatMessageVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMessageUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left unattached and gets no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMessageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params match the parent type. Passing false
    // keeps the returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_chat_message_user, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, and the first missing id ends the search. For example, if
   * chat_message_risk is absent, the exception names chat_message_risk, and chat_message_time and
   * chat_message_vip are never looked up.
   */
  @NonNull
  public static LayoutChatMessageUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.chat_message_avatar;
      ImageView chatMessageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageAvatar == null) {
        break missingId;
      }

      id = R.id.chat_message_content;
      RelativeLayout chatMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageContent == null) {
        break missingId;
      }

      id = R.id.chat_message_like;
      ImageView chatMessageLike = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageLike == null) {
        break missingId;
      }

      id = R.id.chat_message_main;
      LinearLayout chatMessageMain = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageMain == null) {
        break missingId;
      }

      id = R.id.chat_message_mask;
      RelativeLayout chatMessageMask = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageMask == null) {
        break missingId;
      }

      id = R.id.chat_message_mask_icon;
      ImageView chatMessageMaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageMaskIcon == null) {
        break missingId;
      }

      id = R.id.chat_message_risk;
      TextView chatMessageRisk = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageRisk == null) {
        break missingId;
      }

      id = R.id.chat_message_time;
      TextView chatMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageTime == null) {
        break missingId;
      }

      id = R.id.chat_message_vip;
      ImageView chatMessageVip = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageVip == null) {
        break missingId;
      }

      // Reached only after all nine child views were found. The cast here is where a root that is
      // not a RelativeLayout would fail.
      return new LayoutChatMessageUserBinding((RelativeLayout) rootView, chatMessageAvatar,
          chatMessageContent, chatMessageLike, chatMessageMain, chatMessageMask, chatMessageMaskIcon,
          chatMessageRisk, chatMessageTime, chatMessageVip);
    }
    // id was set just before the failed lookup, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
