/*
 * Binds the activity_login layout to eighteen typed child views under a RelativeLayout root: four
 * EditText inputs, ten TextViews, two ImageViews and two RelativeLayout containers. inflate builds
 * the view tree and hands it to bind, which resolves every child by ID in a fixed order. If all
 * are present it constructs a binding whose fields are final. Otherwise it throws naming the first
 * missing ID, so a layout edit that drops or renames one of these views fails at bind time rather
 * than later.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView signInBack;

  /**
   * Declared as a RelativeLayout rather than a Button. The layout's view with this ID must be a
   * RelativeLayout, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout signInButton;

  @NonNull
  public final EditText signInCodeInput;

  @NonNull
  public final TextView signInCodeSend;

  @NonNull
  public final TextView signInCodeTitle;

  @NonNull
  public final EditText signInEmailInput;

  @NonNull
  public final TextView signInEmailTitle;

  @NonNull
  public final TextView signInForgetPassword;

  @NonNull
  public final ImageView signInIcon;

  @NonNull
  public final TextView signInOpEmail;

  @NonNull
  public final TextView signInOpPhone;

  /**
   * Also a RelativeLayout container. It is looked up separately from signInPhoneNumber,
   * signInPhonePrefix and signInPhoneTitle, which bind finds by their own IDs.
   */
  @NonNull
  public final RelativeLayout signInPhone;

  @NonNull
  public final EditText signInPhoneNumber;

  @NonNull
  public final TextView signInPhonePrefix;

  @NonNull
  public final TextView signInPhoneTitle;

  @NonNull
  public final EditText signInPwdInput;

  @NonNull
  public final TextView signInPwdTitle;

  @NonNull
  public final TextView signInTopTitle;

  /**
   * Private so that instances come only from bind, which has already found each argument non-null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView signInBack,
      @NonNull RelativeLayout signInButton, @NonNull EditText signInCodeInput,
      @NonNull TextView signInCodeSend, @NonNull TextView signInCodeTitle,
      @NonNull EditText signInEmailInput, @NonNull TextView signInEmailTitle,
      @NonNull TextView signInForgetPassword, @NonNull ImageView signInIcon,
      @NonNull TextView signInOpEmail, @NonNull TextView signInOpPhone,
      @NonNull RelativeLayout signInPhone, @NonNull EditText signInPhoneNumber,
      @NonNull TextView signInPhonePrefix, @NonNull TextView signInPhoneTitle,
      @NonNull EditText signInPwdInput, @NonNull TextView signInPwdTitle,
      @NonNull TextView signInTopTitle) {
    this.rootView = rootView;
    this.signInBack = signInBack;
    this.signInButton = signInButton;
    this.signInCodeInput = signInCodeInput;
    this.signInCodeSend = signInCodeSend;
    this.signInCodeTitle = signInCodeTitle;
    this.signInEmailInput = signInEmailInput;
    this.signInEmailTitle = signInEmailTitle;
    this.signInForgetPassword = signInForgetPassword;
    this.signInIcon = signInIcon;
    this.signInOpEmail = signInOpEmail;
    this.signInOpPhone = signInOpPhone;
    this.signInPhone = signInPhone;
    this.signInPhoneNumber = signInPhoneNumber;
    this.signInPhonePrefix = signInPhonePrefix;
    this.signInPhoneTitle = signInPhoneTitle;
    this.signInPwdInput = signInPwdInput;
    this.signInPwdTitle = signInPwdTitle;
    this.signInTopTitle = signInTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. The view is added afterwards
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The eighteen lookups run top to bottom and stop at the first failure. If both
    // sign_in_code_send and sign_in_pwd_input were missing, id would hold sign_in_code_send, and
    // only that name would be reported; the second gap shows up only after the first is fixed.
    missingId: {
      id = R.id.sign_in_back;
      ImageView signInBack = ViewBindings.findChildViewById(rootView, id);
      if (signInBack == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      RelativeLayout signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_in_code_input;
      EditText signInCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (signInCodeInput == null) {
        break missingId;
      }

      id = R.id.sign_in_code_send;
      TextView signInCodeSend = ViewBindings.findChildViewById(rootView, id);
      if (signInCodeSend == null) {
        break missingId;
      }

      id = R.id.sign_in_code_title;
      TextView signInCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInCodeTitle == null) {
        break missingId;
      }

      id = R.id.sign_in_email_input;
      EditText signInEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (signInEmailInput == null) {
        break missingId;
      }

      id = R.id.sign_in_email_title;
      TextView signInEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInEmailTitle == null) {
        break missingId;
      }

      id = R.id.sign_in_forget_password;
      TextView signInForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (signInForgetPassword == null) {
        break missingId;
      }

      id = R.id.sign_in_icon;
      ImageView signInIcon = ViewBindings.findChildViewById(rootView, id);
      if (signInIcon == null) {
        break missingId;
      }

      id = R.id.sign_in_op_email;
      TextView signInOpEmail = ViewBindings.findChildViewById(rootView, id);
      if (signInOpEmail == null) {
        break missingId;
      }

      id = R.id.sign_in_op_phone;
      TextView signInOpPhone = ViewBindings.findChildViewById(rootView, id);
      if (signInOpPhone == null) {
        break missingId;
      }

      // A type mismatch also surfaces at lookups like this one. The generic result is cast to
      // RelativeLayout on assignment, so a view of another type throws ClassCastException instead
      // of the missing-ID error.
      id = R.id.sign_in_phone;
      RelativeLayout signInPhone = ViewBindings.findChildViewById(rootView, id);
      if (signInPhone == null) {
        break missingId;
      }

      id = R.id.sign_in_phone_number;
      EditText signInPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (signInPhoneNumber == null) {
        break missingId;
      }

      id = R.id.sign_in_phone_prefix;
      TextView signInPhonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (signInPhonePrefix == null) {
        break missingId;
      }

      id = R.id.sign_in_phone_title;
      TextView signInPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInPhoneTitle == null) {
        break missingId;
      }

      id = R.id.sign_in_pwd_input;
      EditText signInPwdInput = ViewBindings.findChildViewById(rootView, id);
      if (signInPwdInput == null) {
        break missingId;
      }

      id = R.id.sign_in_pwd_title;
      TextView signInPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInPwdTitle == null) {
        break missingId;
      }

      id = R.id.sign_in_top_title;
      TextView signInTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInTopTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments are positional and must match the
      // constructor's parameter order, which mixes several TextView and EditText parameters that
      // the compiler cannot tell apart if two are swapped.
      return new ActivityLoginBinding((RelativeLayout) rootView, signInBack, signInButton,
          signInCodeInput, signInCodeSend, signInCodeTitle, signInEmailInput, signInEmailTitle,
          signInForgetPassword, signInIcon, signInOpEmail, signInOpPhone, signInPhone,
          signInPhoneNumber, signInPhonePrefix, signInPhoneTitle, signInPwdInput, signInPwdTitle,
          signInTopTitle);
    }
    // getResourceName yields a package:id/name string. The message therefore reads like "Missing
    // required view with ID: com.ixteno.xpal:id/sign_in_back" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
