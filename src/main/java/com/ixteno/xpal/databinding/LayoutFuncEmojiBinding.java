/*
 * Holds typed references to the two required child views of the layout_func_emoji layout, rooted
 * at a RelativeLayout. Inflating goes through bind, which looks up each child by ID and builds the
 * instance only when both exist, so the fields are never null. Each found view must be of its
 * field's type.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.CircleIndicator;

import sj.keyboard.widget.EmoticonsFuncView;

public final class LayoutFuncEmojiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleIndicator funcEmojiIndicator;

  @NonNull
  public final EmoticonsFuncView funcEmojiView;

  private LayoutFuncEmojiBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleIndicator funcEmojiIndicator, @NonNull EmoticonsFuncView funcEmojiView) {
    this.rootView = rootView;
    this.funcEmojiIndicator = funcEmojiIndicator;
    this.funcEmojiView = funcEmojiView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuncEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuncEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflated root is returned; parent, if given, only sets
    // the root's layout params.
    View root = inflater.inflate(R.layout.layout_func_emoji, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuncEmojiBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // If func_emoji_indicator is found but func_emoji_view is not, id still holds
    // func_emoji_view's ID at the break, and that name goes into the message.
    missingId: {
      id = R.id.func_emoji_indicator;
      CircleIndicator funcEmojiIndicator = ViewBindings.findChildViewById(rootView, id);
      if (funcEmojiIndicator == null) {
        break missingId;
      }

      id = R.id.func_emoji_view;
      EmoticonsFuncView funcEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (funcEmojiView == null) {
        break missingId;
      }

      return new LayoutFuncEmojiBinding((RelativeLayout) rootView, funcEmojiIndicator,
          funcEmojiView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
