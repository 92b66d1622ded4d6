/*
 * Binds the dialog_play_tip layout: bind requires two TextViews and two ImageViews under a
 * RelativeLayout root. Both inflate overloads end in bind, so one missing view fails the whole
 * inflation.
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

public final class DialogPlayTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dlgPlayBtn;

  @NonNull
  public final ImageView dlgPlayClose;

  @NonNull
  public final ImageView dlgPlayIcon;

  @NonNull
  public final TextView dlgPlayTip;

  private DialogPlayTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView dlgPlayBtn,
      @NonNull ImageView dlgPlayClose, @NonNull ImageView dlgPlayIcon,
      @NonNull TextView dlgPlayTip) {
    this.rootView = rootView;
    this.dlgPlayBtn = dlgPlayBtn;
    this.dlgPlayClose = dlgPlayClose;
    this.dlgPlayIcon = dlgPlayIcon;
    this.dlgPlayTip = dlgPlayTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_play_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root even after it was added to parent, so an exception from bind leaves
    // the view attached.
    return bind(root);
  }

  @NonNull
  public static DialogPlayTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dlg_play_btn;
      // findChildViewById searches beneath rootView and does not match rootView itself, so an ID
      // placed on the root would not be found.
      TextView dlgPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (dlgPlayBtn == null) {
        break missingId;
      }

      id = R.id.dlg_play_close;
      ImageView dlgPlayClose = ViewBindings.findChildViewById(rootView, id);
      if (dlgPlayClose == null) {
        break missingId;
      }

      id = R.id.dlg_play_icon;
      ImageView dlgPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (dlgPlayIcon == null) {
        break missingId;
      }

      id = R.id.dlg_play_tip;
      TextView dlgPlayTip = ViewBindings.findChildViewById(rootView, id);
      if (dlgPlayTip == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast throws ClassCastException for
      // any other root type.
      return new DialogPlayTipBinding((RelativeLayout) rootView, dlgPlayBtn, dlgPlayClose,
          dlgPlayIcon, dlgPlayTip);
    }
    // The exception type is NullPointerException even though nothing was dereferenced; the message
    // carries the resource name of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
