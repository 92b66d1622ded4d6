/*
 * Binds the photo message row, a RelativeLayout root that doubles as messageListFrame and contains
 * a PhotoMessageView under message_list_item. inflate supplies the root and bind checks it; a
 * missing child ends in a NullPointerException naming the ID rather than a null field.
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
import com.ixteno.xpal.ui.widget.message.PhotoMessageView;

public final class LayoutMessageListPhotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout messageListFrame;

  @NonNull
  public final PhotoMessageView messageListItem;

  private LayoutMessageListPhotoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout messageListFrame, @NonNull PhotoMessageView messageListItem) {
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
  public static LayoutMessageListPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageListPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the row layout params matching that parent without
    // adding it; the flag check then adds it, needing a non-null parent.
    View root = inflater.inflate(R.layout.layout_message_list_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageListPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout messageListFrame = (RelativeLayout) rootView;

      id = R.id.message_list_item;
      // The found view is returned as the requested type without a check, so if message_list_item
      // is some other view type a ClassCastException is thrown at this assignment instead of
      // reaching the missing-ID path.
      PhotoMessageView messageListItem = ViewBindings.findChildViewById(rootView, id);
      if (messageListItem == null) {
        break missingId;
      }

      return new LayoutMessageListPhotoItemBinding((RelativeLayout) rootView, messageListFrame,
          messageListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
