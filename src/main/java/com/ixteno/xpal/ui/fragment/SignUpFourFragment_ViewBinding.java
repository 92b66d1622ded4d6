/*
 * Binds a SignUpFourFragment to its layout: the location text, next button and next icon become
 * fragment fields, and four views get debouncing click listeners that call the fragment. unbind
 * clears the fields, removes each listener and throws if repeated.
 */
package com.ixteno.xpal.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixteno.xpal.R;

public class SignUpFourFragment_ViewBinding implements Unbinder {
  private SignUpFourFragment target;

  private View view2131297092;

  private View view2131297094;

  private View view2131297095;

  private View view2131297091;

  public SignUpFourFragment_ViewBinding(final SignUpFourFragment target, View source) {
    this.target = target;

    View view;
    // The location text is both stored and clickable; onLocationClick receives no view argument,
    // unlike onNext and onBack.
    view = Utils.findRequiredView(source, R.id.sign_up_4_loc_text, "field 'locTextView' and method 'onLocationClick'");
    target.locTextView = Utils.castView(view, R.id.sign_up_4_loc_text, "field 'locTextView'", TextView.class);
    view2131297092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_4_next_button, "field 'nextButton' and method 'onNext'");
    target.nextButton = view;
    view2131297094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext(p0);
      }
    });
    target.nextIcon = Utils.findRequiredViewAsType(source, R.id.sign_up_4_next_icon, "field 'nextIcon'", ImageView.class);
    // The clear button has no fragment field, so view2131297095 is its only reference, which
    // unbind needs to detach the listener.
    view = Utils.findRequiredView(source, R.id.sign_up_4_loc_clear, "method 'onClear'");
    view2131297095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_4_back_button, "method 'onBack'");
    view2131297091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpFourFragment target = this.target;
    // A repeat unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locTextView = null;
    target.nextButton = null;
    target.nextIcon = null;

    // Listeners capture the fragment, so they are removed before the views are released.
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
  }
}
