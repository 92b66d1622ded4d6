/*
 * Binds a message list row whose RelativeLayout root is exposed twice, as the root and as
 * messageListFrame, around one BlinkMessageView child. inflate creates the row and passes it to
 * bind, which casts the root and then looks up the message_list_item child, throwing with that
 * ID's name if it is absent.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.message.BlinkMessageView;

public final class LayoutMessageListBlinkPhotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final RelativeLayout messageListFrame;

  @NonNull
  public final BlinkMessageView messageListItem;

  private LayoutMessageListBlinkPhotoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout messageListFrame, @NonNull BlinkMessageView messageListItem) {
    this.rootView = rootView;
    this.messageListFrame = messageListFrame;
    this.messageListItem = messageListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageListBlinkPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageListBlinkPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_message_list_blink_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageListBlinkPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The frame is taken from the root by cast rather than by lookup, since findChildViewById
      // searches only below the view it is given; a non-RelativeLayout root throws
      // ClassCastException here before any lookup.
      RelativeLayout messageListFrame = (RelativeLayout) rootView;

      id = R.id.message_list_item;
      BlinkMessageView messageListItem = ViewBindings.findChildViewById(rootView, id);
      if (messageListItem == null) {
        break missingId;
      }

      return new LayoutMessageListBlinkPhotoItemBinding((RelativeLayout) rootView, messageListFrame,
          messageListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
