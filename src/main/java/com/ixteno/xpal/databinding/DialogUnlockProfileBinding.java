/*
 * Collects the seven required children of the dialog_unlock_profile layout into final fields after
 * checking that each one exists. inflate produces the tree from that layout and hands its root to
 * bind. bind searches for each id in turn and, once all seven are present, casts the root to
 * RelativeLayout and calls the private constructor. A missing id stops the call with a
 * NullPointerException that names it.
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

public final class DialogUnlockProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dlgClose;

  /**
   * Unlike the other fields this is a container; bind needs the view under R.id.dlg_main to be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout dlgMain;

  @NonNull
  public final ImageView dlgRateIcon;

  @NonNull
  public final TextView dlgSayHi;

  @NonNull
  public final TextView dlgTip;

  @NonNull
  public final TextView dlgTitle;

  @NonNull
  public final TextView dlgUpgrade;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private DialogUnlockProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dlgClose,
      @NonNull RelativeLayout dlgMain, @NonNull ImageView dlgRateIcon, @NonNull TextView dlgSayHi,
      @NonNull TextView dlgTip, @NonNull TextView dlgTitle, @NonNull TextView dlgUpgrade) {
    this.rootView = rootView;
    this.dlgClose = dlgClose;
    this.dlgMain = dlgMain;
    this.dlgRateIcon = dlgRateIcon;
    this.dlgSayHi = dlgSayHi;
    this.dlgTip = dlgTip;
    this.dlgTitle = dlgTitle;
    this.dlgUpgrade = dlgUpgrade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so no layout params from a container are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, so bind gets the view it casts.
    View root = inflater.inflate(R.layout.dialog_unlock_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.dlg_close;
      ImageView dlgClose = ViewBindings.findChildViewById(rootView, id);
      if (dlgClose == null) {
        break missingId;
      }

      id = R.id.dlg_main;
      // The result type is inferred from the variable, so a view with this id that is not a
      // RelativeLayout throws ClassCastException here instead of giving the missing-view message.
      RelativeLayout dlgMain = ViewBindings.findChildViewById(rootView, id);
      if (dlgMain == null) {
        break missingId;
      }

      id = R.id.dlg_rate_icon;
      ImageView dlgRateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dlgRateIcon == null) {
        break missingId;
      }

      id = R.id.dlg_say_hi;
      TextView dlgSayHi = ViewBindings.findChildViewById(rootView, id);
      if (dlgSayHi == null) {
        break missingId;
      }

      id = R.id.dlg_tip;
      TextView dlgTip = ViewBindings.findChildViewById(rootView, id);
      if (dlgTip == null) {
        break missingId;
      }

      id = R.id.dlg_title;
      TextView dlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgTitle == null) {
        break missingId;
      }

      id = R.id.dlg_upgrade;
      TextView dlgUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (dlgUpgrade == null) {
        break missingId;
      }

      return new DialogUnlockProfileBinding((RelativeLayout) rootView, dlgClose, dlgMain,
          dlgRateIcon, dlgSayHi, dlgTip, dlgTitle, dlgUpgrade);
    }
    // id still holds the lookup that broke out. For example, it is R.id.dlg_rate_icon when
    // dlg_close and dlg_main were found but dlg_rate_icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
