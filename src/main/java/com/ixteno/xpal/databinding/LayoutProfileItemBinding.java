/*
 * Wraps the layout_profile_item layout, binding three TextViews for the divider, title and value
 * under a RelativeLayout root. Both inflate overloads finish in bind. bind looks up each child by
 * id in the order divider, title, value and builds the instance only if all three exist. Otherwise
 * it throws with the resource name of the first missing id.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class LayoutProfileItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This view is typed as a TextView, so bind requires the profile_item_divider id to resolve to a
   * TextView-compatible view.
   */
  @NonNull
  public final TextView profileItemDivider;

  @NonNull
  public final TextView profileItemTitle;

  @NonNull
  public final TextView profileItemValue;

  /**
   * The constructor is private so all three references are guaranteed non-null by the checks in
   * bind.
   */
  private LayoutProfileItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView profileItemDivider, @NonNull TextView profileItemTitle,
      @NonNull TextView profileItemValue) {
    this.rootView = rootView;
    this.profileItemDivider = profileItemDivider;
    this.profileItemTitle = profileItemTitle;
    this.profileItemValue = profileItemValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a detached root that has no parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so that the returned
    // view is this layout's root, and attaching happens in the branch below.
    View root = inflater.inflate(R.layout.layout_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileItemBinding bind(@NonNull View rootView) {
    // id is always written before the lookup it names. For example, if only profile_item_value is
    // absent, id ends as R.id.profile_item_value after the first two lookups succeed.
    int id;
    missingId: {
      id = R.id.profile_item_divider;
      TextView profileItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileItemDivider == null) {
        break missingId;
      }

      id = R.id.profile_item_title;
      TextView profileItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileItemTitle == null) {
        break missingId;
      }

      id = R.id.profile_item_value;
      TextView profileItemValue = ViewBindings.findChildViewById(rootView, id);
      if (profileItemValue == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once all three lookups have succeeded.
      return new LayoutProfileItemBinding((RelativeLayout) rootView, profileItemDivider,
          profileItemTitle, profileItemValue);
    }
    // Resolving the name turns an opaque integer into a readable package:type/entry string for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
