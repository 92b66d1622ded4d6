/*
 * Wraps a RelativeLayout row that holds one UnsupportMessageView, so callers get typed references
 * without searching the tree again. Both inflate overloads end in bind. bind casts the root, looks
 * up the single child by ID, and either builds the holder or throws an exception that names the
 * missing ID.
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
import com.ixteno.xpal.ui.widget.message.UnsupportMessageView;

public final class LayoutMessageListUnsupportItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both arguments, so this is
   * the row container itself and not a child.
   */
  @NonNull
  public final RelativeLayout messageListFrame;

  @NonNull
  public final UnsupportMessageView messageListItem;

  private LayoutMessageListUnsupportItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout messageListFrame, @NonNull UnsupportMessageView messageListItem) {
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
  public static LayoutMessageListUnsupportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageListUnsupportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout params, and the addView below does
    // the attaching; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_message_list_unsupport_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageListUnsupportItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-ID error.
      RelativeLayout messageListFrame = (RelativeLayout) rootView;

      id = R.id.message_list_item;
      UnsupportMessageView messageListItem = ViewBindings.findChildViewById(rootView, id);
      if (messageListItem == null) {
        break missingId;
      }

      return new LayoutMessageListUnsupportItemBinding((RelativeLayout) rootView,
          messageListFrame, messageListItem);
    }
    // Reached only through the break, with id still holding the ID that was not found;
    // getResourceName turns it into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
