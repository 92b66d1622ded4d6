/*
 * Binds the title, input and counter views of a text editing screen into TextEditActivity fields,
 * and forwards each change of the input's text to onTextChange. Taps on the cancel and done views
 * are routed to the activity. unbind clears the fields, removes the TextWatcher and both click
 * listeners, and throws if called a second time.
 */
package com.ixteno.xpal.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixteno.xpal.R;

public class TextEditActivity_ViewBinding implements Unbinder {
  private TextEditActivity target;

  private View inputListenerView;

  /**
   * Kept so unbind can remove this exact watcher instance from the input.
   */
  private TextWatcher inputTextWatcher;

  private View cancelListenerView;

  private View doneListenerView;

  public TextEditActivity_ViewBinding(TextEditActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public TextEditActivity_ViewBinding(final TextEditActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.text_edit_title, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_edit_input, "field 'editInput' and method 'onTextChange'");
    target.editInput = Utils.castView(view, R.id.text_edit_input, "field 'editInput'", EditText.class);
    inputListenerView = view;
    inputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // p0 is the whole current text after the change and the position arguments are ignored, so
        // the activity only ever sees the full text.
        target.onTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(inputTextWatcher);
    target.counterView = Utils.findRequiredViewAsType(source, R.id.text_edit_counter, "field 'counterView'", TextView.class);
    // The cancel and done views have no activity field; only this class keeps them, so unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.text_edit_cancel, "method 'onCancel'");
    cancelListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_edit_done, "method 'onDone'");
    doneListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  public void unbind() {
    TextEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.editInput = null;
    target.counterView = null;

    ((TextView) inputListenerView).removeTextChangedListener(inputTextWatcher);
    // The watcher is detached through inputListenerView, because editInput was already nulled
    // above.
    inputTextWatcher = null;
    inputListenerView = null;
    cancelListenerView.setOnClickListener(null);
    cancelListenerView = null;
    doneListenerView.setOnClickListener(null);
    doneListenerView = null;
  }
}
