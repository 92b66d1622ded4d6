/*
 * Binds the plain message list row: a RelativeLayout root, exposed as both getRoot and
 * messageListFrame, holding a ChatMessageView found under message_list_item. Both inflate
 * overloads end in bind, the only caller of the private constructor.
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
import com.ixteno.xpal.ui.widget.message.ChatMessageView;

public final class LayoutMessageListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout messageListFrame;

  @NonNull
  public final ChatMessageView messageListItem;

  private LayoutMessageListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout messageListFrame, @NonNull ChatMessageView messageListItem) {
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
  public static LayoutMessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only shapes layout params; the view is added to it afterwards, and only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_message_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout messageListFrame = (RelativeLayout) rootView;

      id = R.id.message_list_item;
      // Typed to ChatMessageView; the other row bindings in this package use the same
      // message_list_item ID with a different view type, so the cast depends on which layout was
      // inflated.
      ChatMessageView messageListItem = ViewBindings.findChildViewById(rootView, id);
      if (messageListItem == null) {
        break missingId;
      }

      return new LayoutMessageListItemBinding((RelativeLayout) rootView, messageListFrame,
          messageListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
