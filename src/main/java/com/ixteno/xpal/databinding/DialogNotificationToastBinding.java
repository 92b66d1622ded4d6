/*
 * Gives typed access to the views of the dialog_notification_toast layout. inflate builds the view
 * tree and hands its root to bind. bind looks up five child views by ID and passes them, with the
 * root, to the private constructor. A binding can only be built through inflate or bind, so every
 * field is non-null once an instance exists.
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

public final class DialogNotificationToastBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts whatever view it receives to
   * RelativeLayout, so the layout root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogNtfAppIcon;

  @NonNull
  public final ImageView dialogNtfAvatar;

  @NonNull
  public final View dialogNtfClick;

  @NonNull
  public final RelativeLayout dialogNtfFrame;

  @NonNull
  public final TextView dialogNtfMessage;

  private DialogNotificationToastBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogNtfAppIcon, @NonNull ImageView dialogNtfAvatar,
      @NonNull View dialogNtfClick, @NonNull RelativeLayout dialogNtfFrame,
      @NonNull TextView dialogNtfMessage) {
    this.rootView = rootView;
    this.dialogNtfAppIcon = dialogNtfAppIcon;
    this.dialogNtfAvatar = dialogNtfAvatar;
    this.dialogNtfClick = dialogNtfClick;
    this.dialogNtfFrame = dialogNtfFrame;
    this.dialogNtfMessage = dialogNtfMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationToastBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams, and the
    // tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the parent
    // without adding the view; attaching is done by hand below, and a true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_notification_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationToastBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup, so when a lookup returns null and the block is
    // left, id still names the absent view; lookups run in field order, so only the first missing
    // one is reported.
    missingId: {
      id = R.id.dialog_ntf_app_icon;
      ImageView dialogNtfAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogNtfAppIcon == null) {
        break missingId;
      }

      id = R.id.dialog_ntf_avatar;
      ImageView dialogNtfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dialogNtfAvatar == null) {
        break missingId;
      }

      id = R.id.dialog_ntf_click;
      View dialogNtfClick = ViewBindings.findChildViewById(rootView, id);
      if (dialogNtfClick == null) {
        break missingId;
      }

      id = R.id.dialog_ntf_frame;
      RelativeLayout dialogNtfFrame = ViewBindings.findChildViewById(rootView, id);
      if (dialogNtfFrame == null) {
        break missingId;
      }

      id = R.id.dialog_ntf_message;
      TextView dialogNtfMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogNtfMessage == null) {
        break missingId;
      }

      return new DialogNotificationToastBinding((RelativeLayout) rootView, dialogNtfAppIcon,
          dialogNtfAvatar, dialogNtfClick, dialogNtfFrame, dialogNtfMessage);
    }
    // getResourceName gives the full package:type/entry form, for example ending in
    // id/dialog_ntf_click when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
