/*
 * Binds the locked photo message layout, whose one required child is an image view found under the
 * chat_photo_message ID. inflate builds the tree and passes it to bind; bind alone checks the
 * child and constructs the binding, throwing with the resource name when the child is missing.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class LayoutLockedPhotoMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatPhotoMessage;

  private LayoutLockedPhotoMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatPhotoMessage) {
    this.rootView = rootView;
    this.chatPhotoMessage = chatPhotoMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockedPhotoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockedPhotoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is left false at inflate time so the parent only supplies layout params; the flag
    // then decides whether addView runs, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_locked_photo_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockedPhotoMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_photo_message;
      ImageView chatPhotoMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatPhotoMessage == null) {
        break missingId;
      }

      // The root itself is cast, not searched for, so it must be a RelativeLayout.
      return new LayoutLockedPhotoMessageBinding((RelativeLayout) rootView, chatPhotoMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
