/*
 * Gives final, typed references to the seven required children of the dialog_upper_notify layout.
 * inflate creates the tree and passes its root to bind. bind searches for each id in declaration
 * order and stops at the first absent one with a NullPointerException that names it. Only when all
 * seven are found does bind cast the root to RelativeLayout and build the binding, so an instance
 * always holds non-null views.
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

public final class DialogUpperNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dlgNtfAvatar;

  /**
   * This field and dlgNtfCheckFr are RelativeLayout containers; bind needs the views under their
   * ids to be of that class.
   */
  @NonNull
  public final RelativeLayout dlgNtfAvatarFr;

  @NonNull
  public final TextView dlgNtfCheck;

  @NonNull
  public final RelativeLayout dlgNtfCheckFr;

  @NonNull
  public final ImageView dlgNtfClose;

  @NonNull
  public final TextView dlgNtfContent;

  @NonNull
  public final ImageView dlgNtfLogo;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private DialogUpperNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dlgNtfAvatar, @NonNull RelativeLayout dlgNtfAvatarFr,
      @NonNull TextView dlgNtfCheck, @NonNull RelativeLayout dlgNtfCheckFr,
      @NonNull ImageView dlgNtfClose, @NonNull TextView dlgNtfContent,
      @NonNull ImageView dlgNtfLogo) {
    this.rootView = rootView;
    this.dlgNtfAvatar = dlgNtfAvatar;
    this.dlgNtfAvatarFr = dlgNtfAvatarFr;
    this.dlgNtfCheck = dlgNtfCheck;
    this.dlgNtfCheckFr = dlgNtfCheckFr;
    this.dlgNtfClose = dlgNtfClose;
    this.dlgNtfContent = dlgNtfContent;
    this.dlgNtfLogo = dlgNtfLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpperNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which leaves the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpperNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflating with attachToRoot false, so the inflater
    // returns the layout's root rather than parent.
    View root = inflater.inflate(R.layout.dialog_upper_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpperNotifyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.dlg_ntf_avatar;
      ImageView dlgNtfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dlgNtfAvatar == null) {
        break missingId;
      }

      id = R.id.dlg_ntf_avatar_fr;
      // The generic lookup casts to the declared type, so a view under dlg_ntf_avatar_fr that is
      // not a RelativeLayout throws ClassCastException instead of breaking out.
      RelativeLayout dlgNtfAvatarFr = ViewBindings.findChildViewById(rootView, id);
      if (dlgNtfAvatarFr == null) {
        break missingId;
      }

      id = R.id.dlg_ntf_check;
      TextView dlgNtfCheck = ViewBindings.findChildViewById(rootView, id);
      if (dlgNtfCheck == null) {
        break missingId;
      }

      id = R.id.dlg_ntf_check_fr;
      RelativeLayout dlgNtfCheckFr = ViewBindings.findChildViewById(rootView, id);
      if (dlgNtfCheckFr == null) {
        break missingId;
      }

      id = R.id.dlg_ntf_close;
      ImageView dlgNtfClose = ViewBindings.findChildViewById(rootView, id);
      if (dlgNtfClose == null) {
        break missingId;
      }

      id = R.id.dlg_ntf_content;
      TextView dlgNtfContent = ViewBindings.findChildViewById(rootView, id);
      if (dlgNtfContent == null) {
        break missingId;
      }

      id = R.id.dlg_ntf_logo;
      ImageView dlgNtfLogo = ViewBindings.findChildViewById(rootView, id);
      if (dlgNtfLogo == null) {
        break missingId;
      }

      return new DialogUpperNotifyBinding((RelativeLayout) rootView, dlgNtfAvatar, dlgNtfAvatarFr,
          dlgNtfCheck, dlgNtfCheckFr, dlgNtfClose, dlgNtfContent, dlgNtfLogo);
    }
    // For example, with dlg_ntf_avatar through dlg_ntf_check_fr present but dlg_ntf_close absent,
    // id is R.id.dlg_ntf_close, and the message ends in id/dlg_ntf_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
