/*
 * Binds the activity_welcome layout to typed fields. inflate builds the tree and hands its root to
 * bind, which looks up the five child views by id in field order and throws naming the first id
 * not found. Only after all five lookups does it cast the root to RelativeLayout, storing it both
 * as rootView and as the public welcomeRoot.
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

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView signUpButton;

  @NonNull
  public final ImageView welcomeAgreementIcon;

  @NonNull
  public final ImageView welcomeBg;

  @NonNull
  public final TextView welcomeBottomTip;

  /**
   * Not looked up by id; set from the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout welcomeRoot;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView loginButton,
      @NonNull TextView signUpButton, @NonNull ImageView welcomeAgreementIcon,
      @NonNull ImageView welcomeBg, @NonNull TextView welcomeBottomTip,
      @NonNull RelativeLayout welcomeRoot) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.signUpButton = signUpButton;
    this.welcomeAgreementIcon = welcomeAgreementIcon;
    this.welcomeBg = welcomeBg;
    this.welcomeBottomTip = welcomeBottomTip;
    this.welcomeRoot = welcomeRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that the inflated root, not the parent, comes back; the attaching
    // happens just below.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still set to the id it tried, so the code after the block
    // can name it; the return is the only other exit.
    missingId: {
      id = R.id.login_button;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      TextView signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.welcome_agreement_icon;
      ImageView welcomeAgreementIcon = ViewBindings.findChildViewById(rootView, id);
      if (welcomeAgreementIcon == null) {
        break missingId;
      }

      id = R.id.welcome_bg;
      ImageView welcomeBg = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBg == null) {
        break missingId;
      }

      id = R.id.welcome_bottom_tip;
      TextView welcomeBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBottomTip == null) {
        break missingId;
      }

      // The cast comes after every lookup. A root that is not a RelativeLayout but holds all five
      // children therefore fails here with ClassCastException, not with the missing-view
      // exception.
      RelativeLayout welcomeRoot = (RelativeLayout) rootView;

      return new ActivityWelcomeBinding((RelativeLayout) rootView, loginButton, signUpButton,
          welcomeAgreementIcon, welcomeBg, welcomeBottomTip, welcomeRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
