/*
 * Connects a SignUpFirstFragment to its layout: the email and password inputs get text watchers
 * that pass each new text to the fragment, and the eye icon, next button and login view get
 * debouncing click listeners. Views with a listener are kept in fields here along with the two
 * watchers, because unbind must hand the same watcher instance back to removeTextChangedListener.
 * unbind throws if called a second time.
 */
package com.ixteno.xpal.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixteno.xpal.R;

public class SignUpFirstFragment_ViewBinding implements Unbinder {
  private SignUpFirstFragment target;

  private View view2131297075;

  private TextWatcher view2131297075TextWatcher;

  private View view2131297077;

  private TextWatcher view2131297077TextWatcher;

  private View view2131297080;

  private View view2131297079;

  private View view2131297078;

  public SignUpFirstFragment_ViewBinding(final SignUpFirstFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView comes first and castView after because the raw View is kept for the
    // listener field while the fragment field needs the EditText type; castView throws if the view
    // has another type.
    view = Utils.findRequiredView(source, R.id.sign_up_1_email_input, "field 'emailInput' and method 'onEmailChange'");
    target.emailInput = Utils.castView(view, R.id.sign_up_1_email_input, "field 'emailInput'", EditText.class);
    view2131297075 = view;
    // Only onTextChanged forwards, handing the fragment the full current text p0 on every edit;
    // the start, before and count arguments are ignored, and the other two callbacks do nothing.
    view2131297075TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2,
          int p3) {
        target.onEmailChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2,
          int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131297075TextWatcher);
    view = Utils.findRequiredView(source, R.id.sign_up_1_pwd_input, "field 'passwordInput' and method 'onPasswordChange'");
    target.passwordInput = Utils.castView(view, R.id.sign_up_1_pwd_input, "field 'passwordInput'", EditText.class);
    view2131297077 = view;
    view2131297077TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2,
          int p3) {
        target.onPasswordChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2,
          int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131297077TextWatcher);
    // onPasswordEyeClick takes no arguments, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.sign_up_1_pwd_eye, "field 'passwordEyeIcon' and method 'onPasswordEyeClick'");
    target.passwordEyeIcon = Utils.castView(view, R.id.sign_up_1_pwd_eye, "field 'passwordEyeIcon'", ImageView.class);
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordEyeClick();
      }
    });
    // nextButton is stored as a plain View, so no cast is made; the countdown text and icon bound
    // next are fields without listeners.
    view = Utils.findRequiredView(source, R.id.sign_up_1_next_button, "field 'nextButton' and method 'onNextButtonClick'");
    target.nextButton = view;
    view2131297079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick(p0);
      }
    });
    target.nextButtonCountDown = Utils.findRequiredViewAsType(source, R.id.sign_up_1_next_countdown, "field 'nextButtonCountDown'", TextView.class);
    target.nextIcon = Utils.findRequiredViewAsType(source, R.id.sign_up_1_next_icon, "field 'nextIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sign_up_1_login, "method 'onLoginClick'");
    view2131297078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpFirstFragment target = this.target;
    // The first unbind set target to null, so repeating the call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailInput = null;
    target.passwordInput = null;
    target.passwordEyeIcon = null;
    target.nextButton = null;
    target.nextButtonCountDown = null;
    target.nextIcon = null;

    ((TextView) view2131297075).removeTextChangedListener(view2131297075TextWatcher);
    // The watcher field is cleared only after removal, since removeTextChangedListener needs the
    // same instance that was added.
    view2131297075TextWatcher = null;
    view2131297075 = null;
    ((TextView) view2131297077).removeTextChangedListener(view2131297077TextWatcher);
    view2131297077TextWatcher = null;
    view2131297077 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
  }
}
