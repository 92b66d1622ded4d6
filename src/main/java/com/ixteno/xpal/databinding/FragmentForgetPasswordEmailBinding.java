/*
 * Binds the fragment_forget_password_email layout to a holder for eight typed child views, one of
 * them an EditText, plus a RelativeLayout root. Creation always flows from inflate to bind and
 * then to the private constructor. bind checks IDs one by one and builds the holder only when all
 * eight exist; a missing one raises an exception with its resource name. After that the holder is
 * read-only, and its fields can be used in any order.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class FragmentForgetPasswordEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final EditText forgetEmailInput;

  @NonNull
  public final RelativeLayout forgetEmailNextButton;

  @NonNull
  public final ImageView forgetEmailNextIcon;

  @NonNull
  public final ImageView forgetPasswordBack;

  @NonNull
  public final TextView signInEmail;

  @NonNull
  public final LinearLayout signInFr;

  @NonNull
  public final TextView signInTopTitle;

  /**
   * Reached only from bind with eight verified views; it just stores them.
   */
  private FragmentForgetPasswordEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emailTitle, @NonNull EditText forgetEmailInput,
      @NonNull RelativeLayout forgetEmailNextButton, @NonNull ImageView forgetEmailNextIcon,
      @NonNull ImageView forgetPasswordBack, @NonNull TextView signInEmail,
      @NonNull LinearLayout signInFr, @NonNull TextView signInTopTitle) {
    this.rootView = rootView;
    this.emailTitle = emailTitle;
    this.forgetEmailInput = forgetEmailInput;
    this.forgetEmailNextButton = forgetEmailNextButton;
    this.forgetEmailNextIcon = forgetEmailNextIcon;
    this.forgetPasswordBack = forgetPasswordBack;
    this.signInEmail = signInEmail;
    this.signInFr = signInFr;
    this.signInTopTitle = signInTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false gives the root proper layout parameters and
    // still returns the root itself for bind.
    View root = inflater.inflate(R.layout.fragment_forget_password_email, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPasswordEmailBinding bind(@NonNull View rootView) {
    // Assigned before every search, so when the block is left early it names the missing view.
    int id;
    // A null result jumps past the constructor to the error path. Lookups follow alphabetical ID
    // order and halt at the first gap.
    missingId: {
      id = R.id.email_title;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.forget_email_input;
      // This assignment casts to EditText. A view of another type under forget_email_input throws
      // ClassCastException here instead of the missing-ID error.
      EditText forgetEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (forgetEmailInput == null) {
        break missingId;
      }

      id = R.id.forget_email_next_button;
      RelativeLayout forgetEmailNextButton = ViewBindings.findChildViewById(rootView, id);
      if (forgetEmailNextButton == null) {
        break missingId;
      }

      id = R.id.forget_email_next_icon;
      ImageView forgetEmailNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (forgetEmailNextIcon == null) {
        break missingId;
      }

      id = R.id.forget_password_back;
      ImageView forgetPasswordBack = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordBack == null) {
        break missingId;
      }

      id = R.id.sign_in_email;
      TextView signInEmail = ViewBindings.findChildViewById(rootView, id);
      if (signInEmail == null) {
        break missingId;
      }

      id = R.id.sign_in_fr;
      LinearLayout signInFr = ViewBindings.findChildViewById(rootView, id);
      if (signInFr == null) {
        break missingId;
      }

      id = R.id.sign_in_top_title;
      TextView signInTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInTopTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout is reached only when every lookup succeeded, and it fails with
      // ClassCastException for any other root type.
      return new FragmentForgetPasswordEmailBinding((RelativeLayout) rootView, emailTitle,
          forgetEmailInput, forgetEmailNextButton, forgetEmailNextIcon, forgetPasswordBack,
          signInEmail, signInFr, signInTopTitle);
    }
    // Example: with sign_in_email absent, five lookups succeed and id stays at sign_in_email. The
    // message ends in id/sign_in_email, and the last two views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
