/*
 * Gives typed access to the two children of the dialog_draggable_main layout, a FrameLayout and a
 * RelativeLayout under a RelativeLayout root. inflate creates the tree and passes its root to
 * bind, while bind alone wraps a tree that already exists. Any missing child stops bind with a
 * NullPointerException naming that child's id.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class DialogDraggableMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout dialogDropBar;

  @NonNull
  public final RelativeLayout dialogDropContent;

  /**
   * Private; reached only from bind after both lookups have returned views.
   */
  private DialogDraggableMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout dialogDropBar, @NonNull RelativeLayout dialogDropContent) {
    this.rootView = rootView;
    this.dialogDropBar = dialogDropBar;
    this.dialogDropContent = dialogDropContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static DialogDraggableMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static DialogDraggableMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Asking the inflater not to attach makes it return the layout root, not parent; attaching, if
    // requested, is done by the next lines.
    View root = inflater.inflate(R.layout.dialog_draggable_main, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static DialogDraggableMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If dialog_drop_bar is absent, dialog_drop_content is never looked up and only the first id
      // is reported.
      id = R.id.dialog_drop_bar;
      FrameLayout dialogDropBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogDropBar == null) {
        break missingId;
      }

      id = R.id.dialog_drop_content;
      RelativeLayout dialogDropContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogDropContent == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast, after both
      // children were found.
      return new DialogDraggableMainBinding((RelativeLayout) rootView, dialogDropBar,
          dialogDropContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
