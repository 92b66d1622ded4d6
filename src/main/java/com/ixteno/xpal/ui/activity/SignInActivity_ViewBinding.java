/*
 * Binds the sign-in screen's email and password inputs, login button and icon to SignInActivity
 * fields, and forwards every text change in the two inputs to the activity. Taps on the login,
 * back and forgot-password views are routed to its handlers. The constructor attaches two
 * TextWatchers and three click listeners. unbind clears the fields, then removes the watchers
 * using the same instances it stored, and throws if called again.
 */
package com.ixteno.xpal.ui.activity;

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

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View emailListenerView;

  /**
   * The exact instance is kept because removeTextChangedListener removes only the watcher object
   * passed to it. A newly created watcher would leave this one attached.
   */
  private TextWatcher emailTextWatcher;

  private View passwordListenerView;

  private TextWatcher passwordTextWatcher;

  private View loginListenerView;

  private View backListenerView;

  private View forgetPasswordListenerView;

  public SignInActivity_ViewBinding(SignInActivity target) {
    // Searches the whole window, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sign_in_email_input, "field 'emailInput' and method 'onEmailChange'");
    target.emailInput = Utils.castView(view, R.id.sign_in_email_input, "field 'emailInput'", EditText.class);
    emailListenerView = view;
    emailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // p0 is the full current text, so the activity receives the whole email after each change,
        // not just the inserted part. The start and count arguments are ignored.
        target.onEmailChange(p0);
      }

      // Only onTextChanged forwards anything; the before and after callbacks are left empty.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(emailTextWatcher);
    view = Utils.findRequiredView(source, R.id.sign_in_pwd_input, "field 'passwordInput' and method 'onPasswordChange'");
    target.passwordInput = Utils.castView(view, R.id.sign_in_pwd_input, "field 'passwordInput'", EditText.class);
    passwordListenerView = view;
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPasswordChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    // loginButton is kept as a plain View, so any view type with this id is accepted.
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'loginButton' and method 'onLoginClick'");
    target.loginButton = view;
    loginListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    target.loginIcon = Utils.findRequiredViewAsType(source, R.id.sign_in_icon, "field 'loginIcon'", ImageView.class);
    // The back and forgot-password views have no activity field. The listener fields here are the
    // only references unbind can use to detach them.
    view = Utils.findRequiredView(source, R.id.sign_in_back, "method 'onBackClick'");
    backListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_forget_password, "method 'onForgetPassword'");
    forgetPasswordListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPassword();
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailInput = null;
    target.passwordInput = null;
    target.loginButton = null;
    target.loginIcon = null;

    ((TextView) emailListenerView).removeTextChangedListener(emailTextWatcher);
    // The watchers are removed through emailListenerView and passwordListenerView, because the
    // activity's input fields were already nulled above.
    emailTextWatcher = null;
    emailListenerView = null;
    ((TextView) passwordListenerView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordListenerView = null;
    loginListenerView.setOnClickListener(null);
    loginListenerView = null;
    backListenerView.setOnClickListener(null);
    backListenerView = null;
    forgetPasswordListenerView.setOnClickListener(null);
    forgetPasswordListenerView = null;
  }
}
