/*
 * Wraps the dialog_vibe_intro layout and exposes seventeen child views as typed final fields.
 * These include three parallel groups, each holding a container plus its icon, subtitle and title.
 * The inflate overloads create the tree from the layout and hand its root to bind. bind checks
 * every ID in sequence and throws naming the first one missing; otherwise it builds the binding
 * through the private constructor. getRoot returns the same root view that bind received.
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

public final class DialogVibeIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dlgClose;

  /**
   * First of three containers with matching Icon, Subtitle and Title fields, bound from IDs
   * following the dlg_introN pattern for N from 1 to 3.
   */
  @NonNull
  public final RelativeLayout dlgIntro1;

  @NonNull
  public final ImageView dlgIntro1Icon;

  @NonNull
  public final TextView dlgIntro1Subtitle;

  @NonNull
  public final TextView dlgIntro1Title;

  @NonNull
  public final RelativeLayout dlgIntro2;

  @NonNull
  public final ImageView dlgIntro2Icon;

  @NonNull
  public final TextView dlgIntro2Subtitle;

  @NonNull
  public final TextView dlgIntro2Title;

  @NonNull
  public final RelativeLayout dlgIntro3;

  @NonNull
  public final ImageView dlgIntro3Icon;

  @NonNull
  public final TextView dlgIntro3Subtitle;

  @NonNull
  public final TextView dlgIntro3Title;

  @NonNull
  public final TextView dlgOk;

  @NonNull
  public final TextView dlgSubTitle;

  @NonNull
  public final TextView dlgTitle;

  @NonNull
  public final ImageView dlgTopImg;

  /**
   * Argument order must match the call in bind. Many neighbouring parameters share a type, such as
   * the TextView subtitle and title pairs, so swapping two of them would still compile but bind
   * the wrong views.
   */
  private DialogVibeIntroBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dlgClose,
      @NonNull RelativeLayout dlgIntro1, @NonNull ImageView dlgIntro1Icon,
      @NonNull TextView dlgIntro1Subtitle, @NonNull TextView dlgIntro1Title,
      @NonNull RelativeLayout dlgIntro2, @NonNull ImageView dlgIntro2Icon,
      @NonNull TextView dlgIntro2Subtitle, @NonNull TextView dlgIntro2Title,
      @NonNull RelativeLayout dlgIntro3, @NonNull ImageView dlgIntro3Icon,
      @NonNull TextView dlgIntro3Subtitle, @NonNull TextView dlgIntro3Title,
      @NonNull TextView dlgOk, @NonNull TextView dlgSubTitle, @NonNull TextView dlgTitle,
      @NonNull ImageView dlgTopImg) {
    this.rootView = rootView;
    this.dlgClose = dlgClose;
    this.dlgIntro1 = dlgIntro1;
    this.dlgIntro1Icon = dlgIntro1Icon;
    this.dlgIntro1Subtitle = dlgIntro1Subtitle;
    this.dlgIntro1Title = dlgIntro1Title;
    this.dlgIntro2 = dlgIntro2;
    this.dlgIntro2Icon = dlgIntro2Icon;
    this.dlgIntro2Subtitle = dlgIntro2Subtitle;
    this.dlgIntro2Title = dlgIntro2Title;
    this.dlgIntro3 = dlgIntro3;
    this.dlgIntro3Icon = dlgIntro3Icon;
    this.dlgIntro3Subtitle = dlgIntro3Subtitle;
    this.dlgIntro3Title = dlgIntro3Title;
    this.dlgOk = dlgOk;
    this.dlgSubTitle = dlgSubTitle;
    this.dlgTitle = dlgTitle;
    this.dlgTopImg = dlgTopImg;
  }

  /**
   * Returns the exact view passed to bind, cast to RelativeLayout, so the binding and that view
   * tree always refer to the same objects.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVibeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVibeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root rather than parent; adding it
    // afterwards still lets parent's layout params apply. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_vibe_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVibeIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from dlg_close to dlg_top_img, and id always holds the ID being searched. If
    // both dlg_intro2_icon and dlg_ok are missing, the break happens at dlg_intro2_icon, which
    // comes first, so only that one is reported.
    missingId: {
      id = R.id.dlg_close;
      ImageView dlgClose = ViewBindings.findChildViewById(rootView, id);
      if (dlgClose == null) {
        break missingId;
      }

      id = R.id.dlg_intro1;
      RelativeLayout dlgIntro1 = ViewBindings.findChildViewById(rootView, id);
      if (dlgIntro1 == null) {
        break missingId;
      }

      id = R.id.dlg_intro1_icon;
      ImageView dlgIntro1Icon = ViewBindings.findChildViewById(rootView, id);
      if (dlgIntro1Icon == null) {
        break missingId;
      }

      id = R.id.dlg_intro1_subtitle;
      TextView dlgIntro1Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgIntro1Subtitle == null) {
        break missingId;
      }

      id = R.id.dlg_intro1_title;
      TextView dlgIntro1Title = ViewBindings.findChildViewById(rootView, id);
      if (dlgIntro1Title == null) {
        break missingId;
      }

      id = R.id.dlg_intro2;
      RelativeLayout dlgIntro2 = ViewBindings.findChildViewById(rootView, id);
      if (dlgIntro2 == null) {
        break missingId;
      }

      id = R.id.dlg_intro2_icon;
      ImageView dlgIntro2Icon = ViewBindings.findChildViewById(rootView, id);
      if (dlgIntro2Icon == null) {
        break missingId;
      }

      id = R.id.dlg_intro2_subtitle;
      TextView dlgIntro2Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgIntro2Subtitle == null) {
        break missingId;
      }

      id = R.id.dlg_intro2_title;
      TextView dlgIntro2Title = ViewBindings.findChildViewById(rootView, id);
      if (dlgIntro2Title == null) {
        break missingId;
      }

      id = R.id.dlg_intro3;
      RelativeLayout dlgIntro3 = ViewBindings.findChildViewById(rootView, id);
      if (dlgIntro3 == null) {
        break missingId;
      }

      id = R.id.dlg_intro3_icon;
      ImageView dlgIntro3Icon = ViewBindings.findChildViewById(rootView, id);
      if (dlgIntro3Icon == null) {
        break missingId;
      }

      id = R.id.dlg_intro3_subtitle;
      TextView dlgIntro3Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgIntro3Subtitle == null) {
        break missingId;
      }

      id = R.id.dlg_intro3_title;
      TextView dlgIntro3Title = ViewBindings.findChildViewById(rootView, id);
      if (dlgIntro3Title == null) {
        break missingId;
      }

      id = R.id.dlg_ok;
      TextView dlgOk = ViewBindings.findChildViewById(rootView, id);
      if (dlgOk == null) {
        break missingId;
      }

      id = R.id.dlg_sub_title;
      TextView dlgSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgSubTitle == null) {
        break missingId;
      }

      id = R.id.dlg_title;
      TextView dlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgTitle == null) {
        break missingId;
      }

      id = R.id.dlg_top_img;
      ImageView dlgTopImg = ViewBindings.findChildViewById(rootView, id);
      if (dlgTopImg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. A different root class throws
      // ClassCastException here, after all seventeen child lookups have succeeded.
      return new DialogVibeIntroBinding((RelativeLayout) rootView, dlgClose, dlgIntro1, dlgIntro1Icon,
          dlgIntro1Subtitle, dlgIntro1Title, dlgIntro2, dlgIntro2Icon, dlgIntro2Subtitle,
          dlgIntro2Title, dlgIntro3, dlgIntro3Icon, dlgIntro3Subtitle, dlgIntro3Title, dlgOk,
          dlgSubTitle, dlgTitle, dlgTopImg);
    }
    // Converts the leftover integer ID to a package:id/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
