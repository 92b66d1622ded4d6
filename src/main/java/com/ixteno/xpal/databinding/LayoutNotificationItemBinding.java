/*
 * Binds the notification row of layout_notification_item: a RelativeLayout holding an avatar
 * image, a message text and a time text. inflate builds the tree, attaches it if asked, and hands
 * the root to bind. bind finds the three children in order: avatar, message, time. It throws on
 * the first that is missing and casts the root only after all three are found.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class LayoutNotificationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notificationItemAvatar;

  @NonNull
  public final TextView notificationItemMessage;

  @NonNull
  public final TextView notificationItemTime;

  /**
   * Private, so every holder comes from bind, which has already checked each view for null.
   */
  private LayoutNotificationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView notificationItemAvatar, @NonNull TextView notificationItemMessage,
      @NonNull TextView notificationItemTime) {
    this.rootView = rootView;
    this.notificationItemAvatar = notificationItemAvatar;
    this.notificationItemMessage = notificationItemMessage;
    this.notificationItemTime = notificationItemTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attachment happens through the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds exactly the ID that failed.
      id = R.id.notification_item_avatar;
      ImageView notificationItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemAvatar == null) {
        break missingId;
      }

      id = R.id.notification_item_message;
      TextView notificationItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemMessage == null) {
        break missingId;
      }

      // Example: with the avatar and message found but notification_item_time missing, the break
      // leaves id set to notification_item_time, and the error names that ID.
      id = R.id.notification_item_time;
      TextView notificationItemTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemTime == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all children
      // have been found.
      return new LayoutNotificationItemBinding((RelativeLayout) rootView, notificationItemAvatar,
          notificationItemMessage, notificationItemTime);
    }
    // getResourceName needs rootView's resources to hold this ID, and yields a name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
