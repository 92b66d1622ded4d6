/*
 * Binds the four children of a RelativeLayout row, one avatar image and three text views, to final
 * fields. inflate creates the tree from layout_multi_vibe_item, optionally adds it to a parent,
 * and always ends in bind. bind looks the children up in a fixed order and stops at the first one
 * missing, so the exception names only that ID. The root cast comes after all lookups succeed.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class LayoutMultiVibeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView miVibeAvatar;

  @NonNull
  public final TextView miVibeContent;

  @NonNull
  public final TextView miVibeLocation;

  @NonNull
  public final TextView miVibeNickAge;

  private LayoutMultiVibeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView miVibeAvatar, @NonNull TextView miVibeContent,
      @NonNull TextView miVibeLocation, @NonNull TextView miVibeNickAge) {
    this.rootView = rootView;
    this.miVibeAvatar = miVibeAvatar;
    this.miVibeContent = miVibeContent;
    this.miVibeLocation = miVibeLocation;
    this.miVibeNickAge = miVibeNickAge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiVibeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiVibeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by addView and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_multi_vibe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiVibeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the ID in id before the lookup, so at a break id names the view that
      // failed.
      id = R.id.mi_vibe_avatar;
      ImageView miVibeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (miVibeAvatar == null) {
        break missingId;
      }

      id = R.id.mi_vibe_content;
      TextView miVibeContent = ViewBindings.findChildViewById(rootView, id);
      if (miVibeContent == null) {
        break missingId;
      }

      // Example: if mi_vibe_avatar and mi_vibe_content are found but mi_vibe_location is not, the
      // break leaves id equal to mi_vibe_location, and mi_vibe_nick_age is never looked up.
      id = R.id.mi_vibe_location;
      TextView miVibeLocation = ViewBindings.findChildViewById(rootView, id);
      if (miVibeLocation == null) {
        break missingId;
      }

      id = R.id.mi_vibe_nick_age;
      TextView miVibeNickAge = ViewBindings.findChildViewById(rootView, id);
      if (miVibeNickAge == null) {
        break missingId;
      }

      // Cast only after all four children are found, so a root that is not a RelativeLayout throws
      // ClassCastException here and not earlier.
      return new LayoutMultiVibeItemBinding((RelativeLayout) rootView, miVibeAvatar, miVibeContent,
          miVibeLocation, miVibeNickAge);
    }
    // Resolves the failing ID to a name of the form package:id/entry and throws
    // NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
