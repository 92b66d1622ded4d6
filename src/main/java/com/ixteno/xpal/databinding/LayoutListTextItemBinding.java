/*
 * Binds a layout_list_text_item tree whose root is itself the only text view, so no child lookup
 * is needed.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixteno.xpal.R;

/**
 * A view binding class for the layout file `layout_list_text_item.xml` in the `layout` directory
 */
public final class LayoutListTextItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView: the layout root doubles as the item text.
   */
  @NonNull
  public final TextView wrapLabelsItemText;

  private LayoutListTextItemBinding(@NonNull TextView rootView,
      @NonNull TextView wrapLabelsItemText) {
    this.rootView = rootView;
    this.wrapLabelsItemText = wrapLabelsItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the TextView itself, which bind then casts.
    View root = inflater.inflate(R.layout.layout_list_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListTextItemBinding bind(@NonNull View rootView) {
    // Null is rejected with a NullPointerException naming the parameter, even though the parameter
    // is annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here; no missing-id report is
    // possible since nothing is searched.
    TextView wrapLabelsItemText = (TextView) rootView;

    return new LayoutListTextItemBinding((TextView) rootView, wrapLabelsItemText);
  }
}
