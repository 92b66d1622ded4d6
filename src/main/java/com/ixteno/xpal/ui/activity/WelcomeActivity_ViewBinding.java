/*
 * Binds WelcomeActivity to its layout. A bottom tip text and an agreement icon are stored in
 * activity fields, and debounced click listeners on the icon and on the sign-up and login buttons
 * forward to the activity. unbind clears the two fields and the three listeners, and it throws if
 * called twice.
 */
package com.ixteno.xpal.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixteno.xpal.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  /**
   * A null value here means unbind has already run.
   */
  private WelcomeActivity target;

  private View agreementClickView;

  private View signUpClickView;

  private View loginClickView;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // The lookups search the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.bottomTipView = Utils.findRequiredViewAsType(source, R.id.welcome_bottom_tip, "field 'bottomTipView'", TextView.class);
    // The agreement icon serves as both a field and a click target, so it is found once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.welcome_agreement_icon, "field 'agreementIcon' and method 'onAgreementClick'");
    target.agreementIcon = Utils.castView(view, R.id.welcome_agreement_icon, "field 'agreementIcon'", ImageView.class);
    agreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreementClick();
      }
    });
    // Sign-up and login have no activity field. signUpClickView and loginClickView hold them only
    // so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.sign_up_button, "method 'onSignUp'");
    signUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onLogin'");
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise hit the listener fields after they
    // were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomTipView = null;
    target.agreementIcon = null;

    // Detaching the listeners drops their captured reference to the activity.
    agreementClickView.setOnClickListener(null);
    agreementClickView = null;
    signUpClickView.setOnClickListener(null);
    signUpClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
