/*
 * Binds the ten child views of the fragment_sign_up_four layout, rooted at a RelativeLayout, to
 * typed final fields. inflate creates the tree and calls bind. bind resolves the ids one by one,
 * throws on the first absent one, and otherwise hands all views to the private constructor, after
 * which getRoot exposes the root.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class FragmentSignUpFourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout signUp4BackButton;

  @NonNull
  public final ImageView signUp4BackIcon;

  @NonNull
  public final ImageView signUp4LocClear;

  @NonNull
  public final ImageView signUp4LocIcon;

  @NonNull
  public final TextView signUp4LocText;

  @NonNull
  public final RelativeLayout signUp4NextButton;

  @NonNull
  public final ImageView signUp4NextIcon;

  @NonNull
  public final TextView signUp4Title;

  @NonNull
  public final TextView signUp4Title2;

  @NonNull
  public final LinearLayout signUp4Top;

  /**
   * Only bind calls this, so every argument has already been checked as non-null. signUp4Title and
   * signUp4Title2 share the TextView type with signUp4LocText, and four parameters are ImageView,
   * so keep bind's argument order in step with this list.
   */
  private FragmentSignUpFourBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout signUp4BackButton, @NonNull ImageView signUp4BackIcon,
      @NonNull ImageView signUp4LocClear, @NonNull ImageView signUp4LocIcon,
      @NonNull TextView signUp4LocText, @NonNull RelativeLayout signUp4NextButton,
      @NonNull ImageView signUp4NextIcon, @NonNull TextView signUp4Title,
      @NonNull TextView signUp4Title2, @NonNull LinearLayout signUp4Top) {
    this.rootView = rootView;
    this.signUp4BackButton = signUp4BackButton;
    this.signUp4BackIcon = signUp4BackIcon;
    this.signUp4LocClear = signUp4LocClear;
    this.signUp4LocIcon = signUp4LocIcon;
    this.signUp4LocText = signUp4LocText;
    this.signUp4NextButton = signUp4NextButton;
    this.signUp4NextIcon = signUp4NextIcon;
    this.signUp4Title = signUp4Title;
    this.signUp4Title2 = signUp4Title2;
    this.signUp4Top = signUp4Top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpFourBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so root is always the layout's own root view,
    // which bind needs; a parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_sign_up_four, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpFourBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks follow this order and stop at the first absent view, whose id stays in id.
      id = R.id.sign_up_4_back_button;
      // Searches below rootView only; the assignment casts to RelativeLayout, so a view with this
      // id but another class throws ClassCastException.
      RelativeLayout signUp4BackButton = ViewBindings.findChildViewById(rootView, id);
      if (signUp4BackButton == null) {
        break missingId;
      }

      id = R.id.sign_up_4_back_icon;
      ImageView signUp4BackIcon = ViewBindings.findChildViewById(rootView, id);
      if (signUp4BackIcon == null) {
        break missingId;
      }

      id = R.id.sign_up_4_loc_clear;
      ImageView signUp4LocClear = ViewBindings.findChildViewById(rootView, id);
      if (signUp4LocClear == null) {
        break missingId;
      }

      id = R.id.sign_up_4_loc_icon;
      ImageView signUp4LocIcon = ViewBindings.findChildViewById(rootView, id);
      if (signUp4LocIcon == null) {
        break missingId;
      }

      id = R.id.sign_up_4_loc_text;
      TextView signUp4LocText = ViewBindings.findChildViewById(rootView, id);
      if (signUp4LocText == null) {
        break missingId;
      }

      id = R.id.sign_up_4_next_button;
      RelativeLayout signUp4NextButton = ViewBindings.findChildViewById(rootView, id);
      if (signUp4NextButton == null) {
        break missingId;
      }

      id = R.id.sign_up_4_next_icon;
      ImageView signUp4NextIcon = ViewBindings.findChildViewById(rootView, id);
      if (signUp4NextIcon == null) {
        break missingId;
      }

      id = R.id.sign_up_4_title;
      TextView signUp4Title = ViewBindings.findChildViewById(rootView, id);
      if (signUp4Title == null) {
        break missingId;
      }

      id = R.id.sign_up_4_title2;
      TextView signUp4Title2 = ViewBindings.findChildViewById(rootView, id);
      if (signUp4Title2 == null) {
        break missingId;
      }

      id = R.id.sign_up_4_top;
      LinearLayout signUp4Top = ViewBindings.findChildViewById(rootView, id);
      if (signUp4Top == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentSignUpFourBinding((RelativeLayout) rootView, signUp4BackButton,
          signUp4BackIcon, signUp4LocClear, signUp4LocIcon, signUp4LocText, signUp4NextButton,
          signUp4NextIcon, signUp4Title, signUp4Title2, signUp4Top);
    }
    // For a missing sign_up_4_title2, all eight earlier checks pass and id ends as
    // R.id.sign_up_4_title2, which getResourceName expands to its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException carrying that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
