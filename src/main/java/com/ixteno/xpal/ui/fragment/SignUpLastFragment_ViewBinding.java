/*
 * Binds a SignUpLastFragment to its layout: eight views become fragment fields, the about-me input
 * gets a text watcher that forwards each change, and four views get debouncing click listeners
 * that call the fragment. The avatar image and the add icon both route to onAvatarClick. unbind
 * nulls the fields, then removes the watcher and listeners in the order they were added, and
 * throws on a second call.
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

public class SignUpLastFragment_ViewBinding implements Unbinder {
  private SignUpLastFragment target;

  private View view2131297089;

  private View view2131297088;

  private View view2131297087;

  private TextWatcher view2131297087TextWatcher;

  private View view2131297085;

  private View view2131297082;

  public SignUpLastFragment_ViewBinding(final SignUpLastFragment target, View source) {
    this.target = target;

    View view;
    // avatarBgView has no listener, so only the fragment field holds it.
    target.avatarBgView = Utils.findRequiredViewAsType(source, R.id.sign_up_5_avatar_bg, "field 'avatarBgView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sign_up_5_avatar, "field 'avatarView' and method 'onAvatarClick'");
    target.avatarView = Utils.castView(view, R.id.sign_up_5_avatar, "field 'avatarView'", ImageView.class);
    view2131297089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_5_next_button, "field 'nextButton' and method 'onDoneButtonClick'");
    target.nextButton = view;
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneButtonClick(p0);
      }
    });
    target.nextIcon = Utils.findRequiredViewAsType(source, R.id.sign_up_5_next_icon, "field 'nextIcon'", ImageView.class);
    target.nextButtonCountDown = Utils.findRequiredViewAsType(source, R.id.sign_up_5_next_countdown, "field 'nextButtonCountDown'", TextView.class);
    // The watcher passes the whole current text to onAboutMeChanged on every edit; aboutCountView,
    // bound just after, gets no listener here.
    view = Utils.findRequiredView(source, R.id.sign_up_5_about_input, "field 'aboutMeInput' and method 'onAboutMeChanged'");
    target.aboutMeInput = Utils.castView(view, R.id.sign_up_5_about_input, "field 'aboutMeInput'", EditText.class);
    view2131297087 = view;
    view2131297087TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2,
          int p3) {
        target.onAboutMeChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2,
          int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131297087TextWatcher);
    target.aboutCountView = Utils.findRequiredViewAsType(source, R.id.sign_up_5_about_count, "field 'aboutCountView'", TextView.class);
    // The add icon reuses onAvatarClick, so tapping it or the avatar runs the same handler; p0 is
    // the icon rather than the avatar, which lets the handler tell them apart.
    view = Utils.findRequiredView(source, R.id.sign_up_5_add_icon, "field 'addIcon' and method 'onAvatarClick'");
    target.addIcon = view;
    view2131297085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_5_back_button, "method 'onBackArrowClick'");
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackArrowClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpLastFragment target = this.target;
    // The first unbind leaves target null, so a second one fails here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarBgView = null;
    target.avatarView = null;
    target.nextButton = null;
    target.nextIcon = null;
    target.nextButtonCountDown = null;
    target.aboutMeInput = null;
    target.aboutCountView = null;
    target.addIcon = null;

    // Each click listener holds the fragment and is detached before its view reference is cleared.
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
    ((TextView) view2131297087).removeTextChangedListener(view2131297087TextWatcher);
    // The watcher reference is dropped only after removeTextChangedListener has been given that
    // same instance.
    view2131297087TextWatcher = null;
    view2131297087 = null;
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
  }
}
