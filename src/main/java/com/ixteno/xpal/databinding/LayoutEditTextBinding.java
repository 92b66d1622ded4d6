/*
 * Binds the layout_edit_text layout's two child views, an error TextView and an input EditText, to
 * final fields. The layout can be inflated through the inflate overloads or passed to bind
 * directly, and it must have a RelativeLayout root.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class LayoutEditTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView editTextLayoutError;

  @NonNull
  public final EditText editTextLayoutInput;

  /**
   * Private, so instances come only from bind, after both views have been found.
   */
  private LayoutEditTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView editTextLayoutError, @NonNull EditText editTextLayoutInput) {
    this.rootView = rootView;
    this.editTextLayoutError = editTextLayoutError;
    this.editTextLayoutInput = editTextLayoutInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and its layout params are not built for any
    // parent type.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params for that parent and keeps the returned view
    // as the layout root that bind needs.
    View root = inflater.inflate(R.layout.layout_edit_text, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The error view is checked before the input. If both are missing, the exception names
   * edit_text_layout_error.
   */
  @NonNull
  public static LayoutEditTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.edit_text_layout_error;
      TextView editTextLayoutError = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayoutError == null) {
        break missingId;
      }

      id = R.id.edit_text_layout_input;
      EditText editTextLayoutInput = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayoutInput == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new LayoutEditTextBinding((RelativeLayout) rootView, editTextLayoutError,
          editTextLayoutInput);
    }
    // id holds whichever of the two ids failed its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
