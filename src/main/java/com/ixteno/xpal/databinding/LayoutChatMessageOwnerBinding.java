/*
 * Binds the views of the layout_chat_message_owner layout to typed final fields, so callers can
 * reach them without their own findViewById calls. Callers either use one of the inflate
 * overloads, both of which end in bind, or pass an already inflated root straight to bind. bind
 * looks up every required child by id and throws if any one is absent. A binding object therefore
 * exists only when all eleven child fields hold a view. The root is kept in a private field and
 * exposed through getRoot.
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

public final class LayoutChatMessageOwnerBinding implements ViewBinding {
  /**
   * The layout's root as handed to bind. bind casts it to RelativeLayout, so a root of any other
   * type fails with a ClassCastException instead of producing a binding.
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
  public final RelativeLayout chatMessageRead;

  @NonNull
  public final ImageView chatMessageReadIcon;

  @NonNull
  public final TextView chatMessageReadTitle;

  @NonNull
  public final TextView chatMessageTime;

  @NonNull
  public final ImageView chatMessageVip;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutChatMessageOwnerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatMessageAvatar, @NonNull RelativeLayout chatMessageContent,
      @NonNull ImageView chatMessageLike, @NonNull LinearLayout chatMessageMain,
      @NonNull RelativeLayout chatMessageMask, @NonNull ImageView chatMessageMaskIcon,
      @NonNull RelativeLayout chatMessageRead, @NonNull ImageView chatMessageReadIcon,
      @NonNull TextView chatMessageReadTitle, @NonNull TextView chatMessageTime,
      @NonNull ImageView chatMessageVip) {
    this.rootView = rootView;
    this.chatMessageAvatar = chatMessageAvatar;
    this.chatMessageContent = chatMessageContent;
    this.chatMessageLike = chatMessageLike;
    this.chatMessageMain = chatMessageMain;
    this.chatMessageMask = chatMessageMask;
    this.chatMessageMaskIcon = chatMessageMaskIcon;
    this.chatMessageRead = chatMessageRead;
    this.chatMessageReadIcon = chatMessageReadIcon;
    this.chatMessageReadTitle = chatMessageReadTitle;
    this.chatMessageTime = chatMessageTime;
    this.chatMessageVip = chatMessageVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMessageOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent type to build layout params from, and the new
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMessageOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater builds the root's layout params for that parent type.
    // attachToRoot is always false so the call returns the layout's own root rather than the
    // parent, which is what bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_chat_message_owner, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched for under rootView in the fixed order below, and the first miss stops the
   * search. For example, if both chat_message_read_title and chat_message_time are absent, the
   * exception names only chat_message_read_title, and chat_message_vip is never checked.
   */
  @NonNull
  public static LayoutChatMessageOwnerBinding bind(@NonNull View rootView) {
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

      id = R.id.chat_message_read;
      RelativeLayout chatMessageRead = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageRead == null) {
        break missingId;
      }

      id = R.id.chat_message_read_icon;
      ImageView chatMessageReadIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageReadIcon == null) {
        break missingId;
      }

      id = R.id.chat_message_read_title;
      TextView chatMessageReadTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageReadTitle == null) {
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

      // Reached only when all eleven lookups found a view. This is also the point where the root
      // must really be a RelativeLayout.
      return new LayoutChatMessageOwnerBinding((RelativeLayout) rootView, chatMessageAvatar,
          chatMessageContent, chatMessageLike, chatMessageMain, chatMessageMask, chatMessageMaskIcon,
          chatMessageRead, chatMessageReadIcon, chatMessageReadTitle, chatMessageTime,
          chatMessageVip);
    }
    // getResourceName returns "package:type/entry", so the message reads like "Missing required
    // view with ID: com.ixteno.xpal:id/chat_message_time".
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the id whose lookup failed, because every step sets id before it searches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
