/*
 * Binds the private photo request row: a RelativeLayout root, kept also as messageListFrame,
 * around a PhotoRequestView child found under message_list_item. Creation always runs through
 * bind, either directly or after inflate, and it throws with the missing ID's resource name when
 * that child is absent.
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
import com.ixteno.xpal.ui.widget.message.PhotoRequestView;

public final class LayoutMessageListPrivatePhotoReqItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout messageListFrame;

  @NonNull
  public final PhotoRequestView messageListItem;

  private LayoutMessageListPrivatePhotoReqItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout messageListFrame, @NonNull PhotoRequestView messageListItem) {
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
  public static LayoutMessageListPrivatePhotoReqItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageListPrivatePhotoReqItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is split from inflation: the inflater gets parent only for layout params, and
    // addView below runs just when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_message_list_private_photo_req_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageListPrivatePhotoReqItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, so a root that is not a RelativeLayout fails with ClassCastException before
      // the child lookup; the frame needs no missing-ID check because it is the root itself.
      RelativeLayout messageListFrame = (RelativeLayout) rootView;

      id = R.id.message_list_item;
      PhotoRequestView messageListItem = ViewBindings.findChildViewById(rootView, id);
      if (messageListItem == null) {
        break missingId;
      }

      return new LayoutMessageListPrivatePhotoReqItemBinding((RelativeLayout) rootView,
          messageListFrame, messageListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
