/*
 * Binds the location message row, keeping its RelativeLayout root both as the root and as
 * messageListFrame, plus the LocationMessageView child found under message_list_item. bind is the
 * single point that validates the tree: it casts the root, looks up the child and throws with the
 * ID's resource name if the lookup comes back null.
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
import com.ixteno.xpal.ui.widget.message.LocationMessageView;

public final class LayoutMessageListLocationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout messageListFrame;

  @NonNull
  public final LocationMessageView messageListItem;

  private LayoutMessageListLocationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout messageListFrame, @NonNull LocationMessageView messageListItem) {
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
  public static LayoutMessageListLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageListLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the row; addView below does it only on request, so a null
    // parent is allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.layout_message_list_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageListLocationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup for the frame: it is the root, so it cannot be missing, and id is set only for
      // the one child that can be.
      RelativeLayout messageListFrame = (RelativeLayout) rootView;

      id = R.id.message_list_item;
      LocationMessageView messageListItem = ViewBindings.findChildViewById(rootView, id);
      if (messageListItem == null) {
        break missingId;
      }

      return new LayoutMessageListLocationItemBinding((RelativeLayout) rootView, messageListFrame,
          messageListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
