/*
 * Exposes the fragment_forget_password_reset layout as a holder for nine typed child views, two of
 * them EditTexts, plus a RelativeLayout root. Every inflate path ends in bind, which looks up the
 * nine IDs in sequence and calls the private constructor only when none is missing. A missing ID
 * stops the sequence and raises an exception that names it. Fields are final and need no setup
 * call before use.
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

public final class FragmentForgetPasswordResetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView forgetConfirmPwdTitle;

  @NonNull
  public final RelativeLayout forgetDoneButton;

  @NonNull
  public final ImageView forgetDoneIcon;

  @NonNull
  public final TextView forgetNewPwdTitle;

  @NonNull
  public final ImageView forgetPasswordBack;

  /**
   * This field and forgetPasswordPasswordInput are separate EditTexts with distinct IDs. bind
   * looks up this one first because of alphabetical ID order, so it is reported first when both
   * are absent.
   */
  @NonNull
  public final EditText forgetPasswordPasswordConfirmInput;

  @NonNull
  public final EditText forgetPasswordPasswordInput;

  @NonNull
  public final LinearLayout signInFr;

  @NonNull
  public final TextView signInTopTitle;

  /**
   * Private and used only by bind after all nine views have been found, so no field can be null.
   */
  private FragmentForgetPasswordResetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView forgetConfirmPwdTitle, @NonNull RelativeLayout forgetDoneButton,
      @NonNull ImageView forgetDoneIcon, @NonNull TextView forgetNewPwdTitle,
      @NonNull ImageView forgetPasswordBack, @NonNull EditText forgetPasswordPasswordConfirmInput,
      @NonNull EditText forgetPasswordPasswordInput, @NonNull LinearLayout signInFr,
      @NonNull TextView signInTopTitle) {
    this.rootView = rootView;
    this.forgetConfirmPwdTitle = forgetConfirmPwdTitle;
    this.forgetDoneButton = forgetDoneButton;
    this.forgetDoneIcon = forgetDoneIcon;
    this.forgetNewPwdTitle = forgetNewPwdTitle;
    this.forgetPasswordBack = forgetPasswordBack;
    this.forgetPasswordPasswordConfirmInput = forgetPasswordPasswordConfirmInput;
    this.forgetPasswordPasswordInput = forgetPasswordPasswordInput;
    this.signInFr = signInFr;
    this.signInTopTitle = signInTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root for bind while taking
    // layout parameters from parent when one is given.
    View root = inflater.inflate(R.layout.fragment_forget_password_reset, parent, false);
    if (attachToParent) {
      // parent cannot be null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPasswordResetBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early exit it holds the ID of the missing view.
    int id;
    // Any null lookup leaves this block before the constructor runs, and the following lines only
    // build the exception. The order of lookups decides which missing ID is reported when several
    // are absent.
    missingId: {
      id = R.id.forget_confirm_pwd_title;
      TextView forgetConfirmPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgetConfirmPwdTitle == null) {
        break missingId;
      }

      id = R.id.forget_done_button;
      RelativeLayout forgetDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (forgetDoneButton == null) {
        break missingId;
      }

      id = R.id.forget_done_icon;
      ImageView forgetDoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (forgetDoneIcon == null) {
        break missingId;
      }

      id = R.id.forget_new_pwd_title;
      TextView forgetNewPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgetNewPwdTitle == null) {
        break missingId;
      }

      id = R.id.forget_password_back;
      ImageView forgetPasswordBack = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordBack == null) {
        break missingId;
      }

      id = R.id.forget_password_password_confirm_input;
      // The assignment casts to EditText. Another view type under this ID throws
      // ClassCastException here rather than the missing-ID message.
      EditText forgetPasswordPasswordConfirmInput = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordPasswordConfirmInput == null) {
        break missingId;
      }

      id = R.id.forget_password_password_input;
      EditText forgetPasswordPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordPasswordInput == null) {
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

      // The root cast runs only after all nine lookups pass, and a non-RelativeLayout root throws
      // ClassCastException.
      return new FragmentForgetPasswordResetBinding((RelativeLayout) rootView,
          forgetConfirmPwdTitle, forgetDoneButton, forgetDoneIcon, forgetNewPwdTitle,
          forgetPasswordBack, forgetPasswordPasswordConfirmInput, forgetPasswordPasswordInput,
          signInFr, signInTopTitle);
    }
    // Example: if forget_new_pwd_title is missing, three lookups succeed first. The message then
    // ends in id/forget_new_pwd_title, and the last five views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
