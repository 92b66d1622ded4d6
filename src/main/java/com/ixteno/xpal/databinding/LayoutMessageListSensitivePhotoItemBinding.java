/*
 * Binds the sensitive photo message row, whose RelativeLayout root serves as both getRoot and
 * messageListFrame and holds a SensitivePhotoMessageView under message_list_item. The parentless
 * inflate forwards with a null parent and no attaching, the full overload inflates and optionally
 * attaches, and both finish in bind, which validates the child and builds the binding.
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
import com.ixteno.xpal.ui.widget.message.SensitivePhotoMessageView;

public final class LayoutMessageListSensitivePhotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout messageListFrame;

  @NonNull
  public final SensitivePhotoMessageView messageListItem;

  private LayoutMessageListSensitivePhotoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout messageListFrame,
      @NonNull SensitivePhotoMessageView messageListItem) {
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
  public static LayoutMessageListSensitivePhotoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageListSensitivePhotoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the row's layout params only; addView below attaches it when asked, and a true
    // flag with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_message_list_sensitive_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageListSensitivePhotoItemBinding bind(@NonNull View rootView) {
    int id;
    // id stays set to message_list_item when the lookup fails, so the break lands on the error
    // path with the ID to name in the message.
    missingId: {
      RelativeLayout messageListFrame = (RelativeLayout) rootView;

      id = R.id.message_list_item;
      SensitivePhotoMessageView messageListItem = ViewBindings.findChildViewById(rootView, id);
      if (messageListItem == null) {
        break missingId;
      }

      return new LayoutMessageListSensitivePhotoItemBinding((RelativeLayout) rootView,
          messageListFrame, messageListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
