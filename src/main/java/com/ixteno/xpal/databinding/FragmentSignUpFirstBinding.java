/*
 * Binds the views of the fragment_sign_up_first layout, whose root must be a RelativeLayout, to
 * twenty-two typed final fields. The two inflate overloads create the tree and pass it to bind.
 * bind alone resolves each child id in turn, stops at the first absent one, and calls the private
 * constructor only when all are found. Several fields share the TextView and EditText types, so
 * what tells them apart is the id each was looked up by, not its class.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

/**
 * Holds no state besides the view references and has no setters, so a caller that needs other
 * views must bind a new tree.
 */
public final class FragmentSignUpFirstBinding implements ViewBinding {
  /**
   * The layout root itself; bind casts it to RelativeLayout and getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout signUp1BackButton;

  @NonNull
  public final ImageView signUp1BackIcon;

  @NonNull
  public final EditText signUp1CodeInput;

  @NonNull
  public final TextView signUp1CodeSend;

  @NonNull
  public final TextView signUp1CodeTitle;

  @NonNull
  public final EditText signUp1EmailInput;

  @NonNull
  public final TextView signUp1EmailTitle;

  @NonNull
  public final TextView signUp1Login;

  /**
   * Declared as FrameLayout, while signUp1BackButton and signUp1Phone are RelativeLayout; each
   * field's class must match the view carrying its id in the layout, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout signUp1NextButton;

  @NonNull
  public final TextView signUp1NextCountdown;

  @NonNull
  public final ImageView signUp1NextIcon;

  @NonNull
  public final RelativeLayout signUp1Phone;

  @NonNull
  public final EditText signUp1PhoneNumber;

  @NonNull
  public final TextView signUp1PhonePrefix;

  @NonNull
  public final TextView signUp1PhoneTitle;

  @NonNull
  public final ImageView signUp1PwdEye;

  @NonNull
  public final EditText signUp1PwdInput;

  @NonNull
  public final TextView signUp1PwdTitle;

  @NonNull
  public final TextView signUp1Title;

  @NonNull
  public final LinearLayout signUp1Top;

  @NonNull
  public final TextView signUpOpEmail;

  @NonNull
  public final TextView signUpOpPhone;

  /**
   * Takes the root plus twenty-two views, and only bind calls it, after checking each one is
   * non-null. Eleven parameters are TextView and four are EditText, so a swap between them
   * compiles and binds the wrong views.
   */
  private FragmentSignUpFirstBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout signUp1BackButton, @NonNull ImageView signUp1BackIcon,
      @NonNull EditText signUp1CodeInput, @NonNull TextView signUp1CodeSend,
      @NonNull TextView signUp1CodeTitle, @NonNull EditText signUp1EmailInput,
      @NonNull TextView signUp1EmailTitle, @NonNull TextView signUp1Login,
      @NonNull FrameLayout signUp1NextButton, @NonNull TextView signUp1NextCountdown,
      @NonNull ImageView signUp1NextIcon, @NonNull RelativeLayout signUp1Phone,
      @NonNull EditText signUp1PhoneNumber, @NonNull TextView signUp1PhonePrefix,
      @NonNull TextView signUp1PhoneTitle, @NonNull ImageView signUp1PwdEye,
      @NonNull EditText signUp1PwdInput, @NonNull TextView signUp1PwdTitle,
      @NonNull TextView signUp1Title, @NonNull LinearLayout signUp1Top,
      @NonNull TextView signUpOpEmail, @NonNull TextView signUpOpPhone) {
    this.rootView = rootView;
    this.signUp1BackButton = signUp1BackButton;
    this.signUp1BackIcon = signUp1BackIcon;
    this.signUp1CodeInput = signUp1CodeInput;
    this.signUp1CodeSend = signUp1CodeSend;
    this.signUp1CodeTitle = signUp1CodeTitle;
    this.signUp1EmailInput = signUp1EmailInput;
    this.signUp1EmailTitle = signUp1EmailTitle;
    this.signUp1Login = signUp1Login;
    this.signUp1NextButton = signUp1NextButton;
    this.signUp1NextCountdown = signUp1NextCountdown;
    this.signUp1NextIcon = signUp1NextIcon;
    this.signUp1Phone = signUp1Phone;
    this.signUp1PhoneNumber = signUp1PhoneNumber;
    this.signUp1PhonePrefix = signUp1PhonePrefix;
    this.signUp1PhoneTitle = signUp1PhoneTitle;
    this.signUp1PwdEye = signUp1PwdEye;
    this.signUp1PwdInput = signUp1PwdInput;
    this.signUp1PwdTitle = signUp1PwdTitle;
    this.signUp1Title = signUp1Title;
    this.signUp1Top = signUp1Top;
    this.signUpOpEmail = signUpOpEmail;
    this.signUpOpPhone = signUpOpPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the returned root has no
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root instead of the parent,
    // and a non-null parent serves only to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_sign_up_first, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null; otherwise the
      // root becomes the parent's last child before any view is checked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpFirstBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves the failing id behind; a layout
      // lacking sign_up_1_login passes the first seven checks and stops at the eighth with id set
      // to R.id.sign_up_1_login.
      id = R.id.sign_up_1_back_button;
      // The search covers only the descendants of rootView, and the local's type is enforced by a
      // cast on assignment, so a view with this id but another class throws ClassCastException
      // instead of taking the missing path.
      RelativeLayout signUp1BackButton = ViewBindings.findChildViewById(rootView, id);
      if (signUp1BackButton == null) {
        break missingId;
      }

      id = R.id.sign_up_1_back_icon;
      ImageView signUp1BackIcon = ViewBindings.findChildViewById(rootView, id);
      if (signUp1BackIcon == null) {
        break missingId;
      }

      id = R.id.sign_up_1_code_input;
      EditText signUp1CodeInput = ViewBindings.findChildViewById(rootView, id);
      if (signUp1CodeInput == null) {
        break missingId;
      }

      id = R.id.sign_up_1_code_send;
      TextView signUp1CodeSend = ViewBindings.findChildViewById(rootView, id);
      if (signUp1CodeSend == null) {
        break missingId;
      }

      id = R.id.sign_up_1_code_title;
      TextView signUp1CodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (signUp1CodeTitle == null) {
        break missingId;
      }

      id = R.id.sign_up_1_email_input;
      EditText signUp1EmailInput = ViewBindings.findChildViewById(rootView, id);
      if (signUp1EmailInput == null) {
        break missingId;
      }

      id = R.id.sign_up_1_email_title;
      TextView signUp1EmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (signUp1EmailTitle == null) {
        break missingId;
      }

      id = R.id.sign_up_1_login;
      TextView signUp1Login = ViewBindings.findChildViewById(rootView, id);
      if (signUp1Login == null) {
        break missingId;
      }

      id = R.id.sign_up_1_next_button;
      FrameLayout signUp1NextButton = ViewBindings.findChildViewById(rootView, id);
      if (signUp1NextButton == null) {
        break missingId;
      }

      id = R.id.sign_up_1_next_countdown;
      TextView signUp1NextCountdown = ViewBindings.findChildViewById(rootView, id);
      if (signUp1NextCountdown == null) {
        break missingId;
      }

      id = R.id.sign_up_1_next_icon;
      ImageView signUp1NextIcon = ViewBindings.findChildViewById(rootView, id);
      if (signUp1NextIcon == null) {
        break missingId;
      }

      id = R.id.sign_up_1_phone;
      RelativeLayout signUp1Phone = ViewBindings.findChildViewById(rootView, id);
      if (signUp1Phone == null) {
        break missingId;
      }

      id = R.id.sign_up_1_phone_number;
      EditText signUp1PhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (signUp1PhoneNumber == null) {
        break missingId;
      }

      id = R.id.sign_up_1_phone_prefix;
      TextView signUp1PhonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (signUp1PhonePrefix == null) {
        break missingId;
      }

      id = R.id.sign_up_1_phone_title;
      TextView signUp1PhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (signUp1PhoneTitle == null) {
        break missingId;
      }

      id = R.id.sign_up_1_pwd_eye;
      ImageView signUp1PwdEye = ViewBindings.findChildViewById(rootView, id);
      if (signUp1PwdEye == null) {
        break missingId;
      }

      id = R.id.sign_up_1_pwd_input;
      EditText signUp1PwdInput = ViewBindings.findChildViewById(rootView, id);
      if (signUp1PwdInput == null) {
        break missingId;
      }

      id = R.id.sign_up_1_pwd_title;
      TextView signUp1PwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (signUp1PwdTitle == null) {
        break missingId;
      }

      id = R.id.sign_up_1_title;
      TextView signUp1Title = ViewBindings.findChildViewById(rootView, id);
      if (signUp1Title == null) {
        break missingId;
      }

      id = R.id.sign_up_1_top;
      LinearLayout signUp1Top = ViewBindings.findChildViewById(rootView, id);
      if (signUp1Top == null) {
        break missingId;
      }

      id = R.id.sign_up_op_email;
      TextView signUpOpEmail = ViewBindings.findChildViewById(rootView, id);
      if (signUpOpEmail == null) {
        break missingId;
      }

      id = R.id.sign_up_op_phone;
      TextView signUpOpPhone = ViewBindings.findChildViewById(rootView, id);
      if (signUpOpPhone == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a RelativeLayout fails here
      // with ClassCastException, after all child checks have passed.
      return new FragmentSignUpFirstBinding((RelativeLayout) rootView, signUp1BackButton,
          signUp1BackIcon, signUp1CodeInput, signUp1CodeSend, signUp1CodeTitle, signUp1EmailInput,
          signUp1EmailTitle, signUp1Login, signUp1NextButton, signUp1NextCountdown, signUp1NextIcon,
          signUp1Phone, signUp1PhoneNumber, signUp1PhonePrefix, signUp1PhoneTitle, signUp1PwdEye,
          signUp1PwdInput, signUp1PwdTitle, signUp1Title, signUp1Top, signUpOpEmail, signUpOpPhone);
    }
    // Resolves the id left by the failed step to its full resource name; an id unknown to the
    // resources throws Resources.NotFoundException instead of producing the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, so fixing it may reveal the next one on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
