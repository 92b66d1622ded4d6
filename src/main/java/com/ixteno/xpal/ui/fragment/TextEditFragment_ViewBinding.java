/*
 * Binds a TextEditFragment to its layout. It stores the title, input and counter views in the
 * fragment, forwards each text change of the input to onTextChange, and routes clicks on cancel
 * and done to onCancel and onDone with the clicked view. The watcher and the two clickable views
 * are kept here so unbind can detach them; unbind may run once, and a second call throws.
 */
package com.ixteno.xpal.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixteno.xpal.R;

public class TextEditFragment_ViewBinding implements Unbinder {
  private TextEditFragment target;

  private View boundEditInputView;

  private TextWatcher boundEditInputWatcher;

  private View boundCancelView;

  private View boundDoneView;

  public TextEditFragment_ViewBinding(final TextEditFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.text_edit_title, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_edit_input, "field 'editInput' and method 'onTextChange'");
    target.editInput = Utils.castView(view, R.id.text_edit_input, "field 'editInput'", EditText.class);
    boundEditInputView = view;
    // Only the new text is passed on; the start, before and count values of onTextChanged are
    // dropped, and the before and after callbacks do nothing.
    boundEditInputWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(boundEditInputWatcher);
    target.counterView = Utils.findRequiredViewAsType(source, R.id.text_edit_counter, "field 'counterView'", TextView.class);
    // Cancel and done have no fragment fields, so only these saved references let unbind reach
    // them.
    view = Utils.findRequiredView(source, R.id.text_edit_cancel, "method 'onCancel'");
    boundCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_edit_done, "method 'onDone'");
    boundDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TextEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first. The watcher is then removed through boundEditInputView, which
    // still holds the input after editInput is nulled.
    target.titleView = null;
    target.editInput = null;
    target.counterView = null;

    ((TextView) boundEditInputView).removeTextChangedListener(boundEditInputWatcher);
    boundEditInputWatcher = null;
    boundEditInputView = null;
    boundCancelView.setOnClickListener(null);
    boundCancelView = null;
    boundDoneView.setOnClickListener(null);
    boundDoneView = null;
  }
}
