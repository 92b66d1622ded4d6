/*
 * Connects a SignUpSecondFragment to the views of its layout. The constructor looks up each
 * required view under the given source view, stores it in the fragment's fields, and attaches
 * click listeners and text watchers that forward events to the fragment's handler methods. Each
 * view that gets a listener is also kept in a private field here, so unbind can detach exactly
 * those listeners later. The constructor must run once the layout exists, and unbind may run once
 * afterwards; a second call throws. The three birth-date inputs share one click handler, but each
 * has its own text-change handler.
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

public class SignUpSecondFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private SignUpSecondFragment target;

  private View boundNickInputView;

  /**
   * The exact watcher instance added to the nick input, kept because removeTextChangedListener
   * needs that same object to detach it.
   */
  private TextWatcher boundNickInputWatcher;

  private View boundMaleButtonView;

  private View boundFemaleButtonView;

  private View boundBirthDayView;

  private TextWatcher boundBirthDayWatcher;

  private View boundBirthMonthView;

  private TextWatcher boundBirthMonthWatcher;

  private View boundBirthYearView;

  private TextWatcher boundBirthYearWatcher;

  private View boundNextButtonView;

  private View boundBackButtonView;

  /**
   * Butter Knife's Utils throws IllegalStateException if any listed ID is missing from source or a
   * view has the wrong type; the quoted description in each lookup is what appears in that
   * message. Fields of target are written directly from this class, so they cannot be private.
   */
  public SignUpSecondFragment_ViewBinding(final SignUpSecondFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sign_up_2_nick_input, "field 'nickInput' and method 'onNickChange'");
    target.nickInput = Utils.castView(view, R.id.sign_up_2_nick_input, "field 'nickInput'", EditText.class);
    boundNickInputView = view;
    // Only onTextChanged forwards to the fragment; beforeTextChanged and afterTextChanged do
    // nothing. Arguments follow the TextWatcher order text, start, before, count: typing one
    // character after "ab" gives ("abc", 2, 0, 1).
    boundNickInputWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNickChange(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(boundNickInputWatcher);
    // The gender choices are stored as plain View, so no type check is done on them.
    view = Utils.findRequiredView(source, R.id.sign_up_2_gender_male, "field 'maleButton' and method 'onMaleSelect'");
    target.maleButton = view;
    boundMaleButtonView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // runs a re-enable step posted with the first click, so a quick double tap calls onMaleSelect
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaleSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_2_gender_female, "field 'femaleButton' and method 'onFemaleSelect'");
    target.femaleButton = view;
    boundFemaleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFemaleSelect();
      }
    });
    // Day, month and year are TextViews, not EditTexts, and a click on any of the three calls
    // onBirthDayClick; each still gets its own watcher, so day, month and year changes reach
    // separate handlers.
    view = Utils.findRequiredView(source, R.id.sign_up_2_birth_day, "field 'birthDayInput', method 'onBirthDayClick', and method 'onBirthDayChange'");
    target.birthDayInput = Utils.castView(view, R.id.sign_up_2_birth_day, "field 'birthDayInput'", TextView.class);
    boundBirthDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthDayClick();
      }
    });
    boundBirthDayWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onBirthDayChange(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(boundBirthDayWatcher);
    // Month repeats the day pattern: the shared onBirthDayClick for clicks and its own
    // onBirthMonthChange watcher.
    view = Utils.findRequiredView(source, R.id.sign_up_2_birth_month, "field 'birthMonthInput', method 'onBirthDayClick', and method 'onBirthMonthChange'");
    target.birthMonthInput = Utils.castView(view, R.id.sign_up_2_birth_month, "field 'birthMonthInput'", TextView.class);
    boundBirthMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthDayClick();
      }
    });
    boundBirthMonthWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onBirthMonthChange(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(boundBirthMonthWatcher);
    view = Utils.findRequiredView(source, R.id.sign_up_2_birth_year, "field 'birthYearInput', method 'onBirthDayClick', and method 'onBirthYearChange'");
    target.birthYearInput = Utils.castView(view, R.id.sign_up_2_birth_year, "field 'birthYearInput'", TextView.class);
    boundBirthYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthDayClick();
      }
    });
    boundBirthYearWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onBirthYearChange(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(boundBirthYearWatcher);
    // nextButton is both stored on the fragment and bound to onNextButtonClick, the only handler
    // in this class that receives the clicked view.
    view = Utils.findRequiredView(source, R.id.sign_up_2_next_button, "field 'nextButton' and method 'onNextButtonClick'");
    target.nextButton = view;
    boundNextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick(p0);
      }
    });
    // nextIcon is looked up only for the field; no listener is attached, so unbind just clears the
    // field.
    target.nextIcon = Utils.findRequiredViewAsType(source, R.id.sign_up_2_next_icon, "field 'nextIcon'", ImageView.class);
    // The back button has no fragment field, so boundBackButtonView is the only reference through
    // which unbind can reach it.
    view = Utils.findRequiredView(source, R.id.sign_up_2_back_button, "method 'onBackClick'");
    boundBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local and the field is nulled before the rest of the work, so a second
    // call hits the check and throws.
    SignUpSecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the layout once the bindings
    // end.
    target.nickInput = null;
    target.maleButton = null;
    target.femaleButton = null;
    target.birthDayInput = null;
    target.birthMonthInput = null;
    target.birthYearInput = null;
    target.nextButton = null;
    target.nextIcon = null;

    ((TextView) boundNickInputView).removeTextChangedListener(boundNickInputWatcher);
    boundNickInputWatcher = null;
    boundNickInputView = null;
    // Each listener is removed before its saved view is nulled. The anonymous listeners hold the
    // fragment, so any view that outlives this binding would otherwise keep it reachable.
    boundMaleButtonView.setOnClickListener(null);
    boundMaleButtonView = null;
    boundFemaleButtonView.setOnClickListener(null);
    boundFemaleButtonView = null;
    // The birth inputs carry both a click listener and a watcher, and both must be detached.
    boundBirthDayView.setOnClickListener(null);
    ((TextView) boundBirthDayView).removeTextChangedListener(boundBirthDayWatcher);
    boundBirthDayWatcher = null;
    boundBirthDayView = null;
    boundBirthMonthView.setOnClickListener(null);
    ((TextView) boundBirthMonthView).removeTextChangedListener(boundBirthMonthWatcher);
    boundBirthMonthWatcher = null;
    boundBirthMonthView = null;
    boundBirthYearView.setOnClickListener(null);
    ((TextView) boundBirthYearView).removeTextChangedListener(boundBirthYearWatcher);
    boundBirthYearWatcher = null;
    boundBirthYearView = null;
    boundNextButtonView.setOnClickListener(null);
    boundNextButtonView = null;
    boundBackButtonView.setOnClickListener(null);
    boundBackButtonView = null;
  }
}
