/*
 * Wraps the fragment_forget_password_code layout in a holder for twelve typed child views,
 * including one EditText, plus its RelativeLayout root. The one-argument inflate defers to the
 * three-argument one. That overload inflates the layout, optionally attaches it, and hands the
 * root to bind. bind resolves every ID in sequence and calls the private constructor only when all
 * twelve are found; otherwise it throws naming the first missing ID. Fields are final, and nothing
 * has to be called before they are read.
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

public final class FragmentForgetPasswordCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView forgetCodeConfrimTitle;

  @NonNull
  public final TextView forgetCodeEmail;

  @NonNull
  public final EditText forgetCodeInput;

  @NonNull
  public final RelativeLayout forgetCodeNextButton;

  @NonNull
  public final ImageView forgetCodeNextIcon;

  @NonNull
  public final TextView forgetCodeTitle;

  @NonNull
  public final ImageView forgetPasswordBack;

  @NonNull
  public final RelativeLayout forgetResendFr;

  @NonNull
  public final TextView forgetResendSec;

  @NonNull
  public final TextView forgetResendTitle;

  @NonNull
  public final LinearLayout signInFr;

  @NonNull
  public final TextView signInTopTitle;

  /**
   * Only bind calls this constructor, and only with twelve checked, non-null views. It assigns the
   * fields and nothing more.
   */
  private FragmentForgetPasswordCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView forgetCodeConfrimTitle, @NonNull TextView forgetCodeEmail,
      @NonNull EditText forgetCodeInput, @NonNull RelativeLayout forgetCodeNextButton,
      @NonNull ImageView forgetCodeNextIcon, @NonNull TextView forgetCodeTitle,
      @NonNull ImageView forgetPasswordBack, @NonNull RelativeLayout forgetResendFr,
      @NonNull TextView forgetResendSec, @NonNull TextView forgetResendTitle,
      @NonNull LinearLayout signInFr, @NonNull TextView signInTopTitle) {
    this.rootView = rootView;
    this.forgetCodeConfrimTitle = forgetCodeConfrimTitle;
    this.forgetCodeEmail = forgetCodeEmail;
    this.forgetCodeInput = forgetCodeInput;
    this.forgetCodeNextButton = forgetCodeNextButton;
    this.forgetCodeNextIcon = forgetCodeNextIcon;
    this.forgetCodeTitle = forgetCodeTitle;
    this.forgetPasswordBack = forgetPasswordBack;
    this.forgetResendFr = forgetResendFr;
    this.forgetResendSec = forgetResendSec;
    this.forgetResendTitle = forgetResendTitle;
    this.signInFr = signInFr;
    this.signInTopTitle = signInTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when a parent is given. This makes the inflater return the
    // layout root, which bind needs, while still taking layout parameters from the parent.
    View root = inflater.inflate(R.layout.fragment_forget_password_code, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, because addView is called on it
      // unconditionally.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPasswordCodeBinding bind(@NonNull View rootView) {
    // Each lookup sets this before searching, so after a break it identifies the view that was
    // missing.
    int id;
    // A null lookup breaks out of this block past the constructor, and only the exception path
    // follows the block. IDs are checked in alphabetical order, and only the first absent one is
    // reported.
    missingId: {
      id = R.id.forget_code_confrim_title;
      TextView forgetCodeConfrimTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgetCodeConfrimTitle == null) {
        break missingId;
      }

      id = R.id.forget_code_email;
      TextView forgetCodeEmail = ViewBindings.findChildViewById(rootView, id);
      if (forgetCodeEmail == null) {
        break missingId;
      }

      id = R.id.forget_code_input;
      // The view under forget_code_input must be an EditText or a subclass. Any other type throws
      // ClassCastException at this assignment rather than reaching the missing-ID message.
      EditText forgetCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (forgetCodeInput == null) {
        break missingId;
      }

      id = R.id.forget_code_next_button;
      RelativeLayout forgetCodeNextButton = ViewBindings.findChildViewById(rootView, id);
      if (forgetCodeNextButton == null) {
        break missingId;
      }

      id = R.id.forget_code_next_icon;
      ImageView forgetCodeNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (forgetCodeNextIcon == null) {
        break missingId;
      }

      id = R.id.forget_code_title;
      TextView forgetCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgetCodeTitle == null) {
        break missingId;
      }

      id = R.id.forget_password_back;
      ImageView forgetPasswordBack = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordBack == null) {
        break missingId;
      }

      id = R.id.forget_resend_fr;
      RelativeLayout forgetResendFr = ViewBindings.findChildViewById(rootView, id);
      if (forgetResendFr == null) {
        break missingId;
      }

      id = R.id.forget_resend_sec;
      TextView forgetResendSec = ViewBindings.findChildViewById(rootView, id);
      if (forgetResendSec == null) {
        break missingId;
      }

      id = R.id.forget_resend_title;
      TextView forgetResendTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgetResendTitle == null) {
        break missingId;
      }

      // sign_in_fr and sign_in_top_title also occur in the email and reset holders. Each bind
      // searches only beneath its own root, so the shared IDs do not collide.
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

      // rootView is cast only after all twelve lookups pass. A root of another type throws
      // ClassCastException here.
      return new FragmentForgetPasswordCodeBinding((RelativeLayout) rootView,
          forgetCodeConfrimTitle, forgetCodeEmail, forgetCodeInput, forgetCodeNextButton,
          forgetCodeNextIcon, forgetCodeTitle, forgetPasswordBack, forgetResendFr, forgetResendSec,
          forgetResendTitle, signInFr, signInTopTitle);
    }
    // Example: if forget_resend_fr is missing, seven lookups pass and id holds forget_resend_fr.
    // The message then ends with id/forget_resend_fr, and the last four lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
