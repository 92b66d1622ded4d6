/*
 * Binds the dialog_app_upgrade layout, rooted in a LinearLayout, to typed fields. inflate builds
 * the tree and passes its root to bind, which looks up the five child views by id in field order
 * and throws naming the first one absent. Otherwise bind casts the root and passes everything to
 * the private constructor.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class DialogAppUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout under the LinearLayout root. findChildViewById searches all descendants below
   * the root, so this view and the others are found however deeply they are nested.
   */
  @NonNull
  public final RelativeLayout dialogAppUpgradeContent;

  @NonNull
  public final TextView dialogAppUpgradeNo;

  @NonNull
  public final TextView dialogAppUpgradeTip;

  @NonNull
  public final TextView dialogAppUpgradeTitle;

  @NonNull
  public final TextView dialogAppUpgradeYes;

  private DialogAppUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout dialogAppUpgradeContent, @NonNull TextView dialogAppUpgradeNo,
      @NonNull TextView dialogAppUpgradeTip, @NonNull TextView dialogAppUpgradeTitle,
      @NonNull TextView dialogAppUpgradeYes) {
    this.rootView = rootView;
    this.dialogAppUpgradeContent = dialogAppUpgradeContent;
    this.dialogAppUpgradeNo = dialogAppUpgradeNo;
    this.dialogAppUpgradeTip = dialogAppUpgradeTip;
    this.dialogAppUpgradeTitle = dialogAppUpgradeTitle;
    this.dialogAppUpgradeYes = dialogAppUpgradeYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no LayoutParams from its layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root, not parent, is returned; addView below attaches it when
    // asked.
    View root = inflater.inflate(R.layout.dialog_app_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpgradeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed check breaks out with id still holding that lookup's id, which the code after the
    // block turns into a resource name.
    missingId: {
      id = R.id.dialog_app_upgrade_content;
      RelativeLayout dialogAppUpgradeContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppUpgradeContent == null) {
        break missingId;
      }

      id = R.id.dialog_app_upgrade_no;
      TextView dialogAppUpgradeNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppUpgradeNo == null) {
        break missingId;
      }

      id = R.id.dialog_app_upgrade_tip;
      TextView dialogAppUpgradeTip = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppUpgradeTip == null) {
        break missingId;
      }

      id = R.id.dialog_app_upgrade_title;
      TextView dialogAppUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppUpgradeTitle == null) {
        break missingId;
      }

      id = R.id.dialog_app_upgrade_yes;
      TextView dialogAppUpgradeYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppUpgradeYes == null) {
        break missingId;
      }

      // Cast after all lookups; a root other than a LinearLayout throws ClassCastException here.
      return new DialogAppUpgradeBinding((LinearLayout) rootView, dialogAppUpgradeContent,
          dialogAppUpgradeNo, dialogAppUpgradeTip, dialogAppUpgradeTitle, dialogAppUpgradeYes);
    }
    // Names the id in package:type/entry form for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
