/*
 * Binds the fragment_password_reset layout: a RelativeLayout root and six required children, two
 * of them EditText fields with separate IDs. Both inflate overloads inflate
 * R.layout.fragment_password_reset and pass the root to bind. bind looks up the six children in a
 * fixed order and stops at the first one it cannot find. Only a complete set reaches the private
 * constructor, so every public field of a returned binding is non-null.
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

public final class FragmentPasswordResetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView passwordResetBack;

  @NonNull
  public final TextView passwordResetDone;

  @NonNull
  public final EditText passwordResetPassword;

  /**
   * Bound by its own ID, password_reset_password_confirm, so it stays a distinct view from
   * passwordResetPassword even though both are EditText.
   */
  @NonNull
  public final EditText passwordResetPasswordConfirm;

  @NonNull
  public final LinearLayout passwordResetPasswordFr;

  @NonNull
  public final RelativeLayout passwordResetTopBar;

  /**
   * bind is the only caller, and it reaches this point only after all six lookups succeed.
   */
  private FragmentPasswordResetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView passwordResetBack, @NonNull TextView passwordResetDone,
      @NonNull EditText passwordResetPassword, @NonNull EditText passwordResetPasswordConfirm,
      @NonNull LinearLayout passwordResetPasswordFr,
      @NonNull RelativeLayout passwordResetTopBar) {
    this.rootView = rootView;
    this.passwordResetBack = passwordResetBack;
    this.passwordResetDone = passwordResetDone;
    this.passwordResetPassword = passwordResetPassword;
    this.passwordResetPasswordConfirm = passwordResetPasswordConfirm;
    this.passwordResetPasswordFr = passwordResetPasswordFr;
    this.passwordResetTopBar = passwordResetTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout parameters; attaching is left to the check below, so bind
    // always receives the inflated root, never the parent.
    View root = inflater.inflate(R.layout.fragment_password_reset, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordResetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the order back, done, password, password_confirm, password_fr, top_bar, and
      // id is updated before each one. If password_reset_password_confirm is absent, the message
      // names it even if password_reset_password_fr is missing too.
      id = R.id.password_reset_back;
      ImageView passwordResetBack = ViewBindings.findChildViewById(rootView, id);
      if (passwordResetBack == null) {
        break missingId;
      }

      id = R.id.password_reset_done;
      TextView passwordResetDone = ViewBindings.findChildViewById(rootView, id);
      if (passwordResetDone == null) {
        break missingId;
      }

      id = R.id.password_reset_password;
      // The generic result is cast to EditText at this assignment, so a view of another class with
      // this ID throws ClassCastException.
      EditText passwordResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (passwordResetPassword == null) {
        break missingId;
      }

      id = R.id.password_reset_password_confirm;
      EditText passwordResetPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (passwordResetPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.password_reset_password_fr;
      LinearLayout passwordResetPasswordFr = ViewBindings.findChildViewById(rootView, id);
      if (passwordResetPasswordFr == null) {
        break missingId;
      }

      id = R.id.password_reset_top_bar;
      RelativeLayout passwordResetTopBar = ViewBindings.findChildViewById(rootView, id);
      if (passwordResetTopBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout.
      return new FragmentPasswordResetBinding((RelativeLayout) rootView, passwordResetBack,
          passwordResetDone, passwordResetPassword, passwordResetPasswordConfirm,
          passwordResetPasswordFr, passwordResetTopBar);
    }
    // id holds the ID that was not found; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
