/*
 * Binds the layout_block_list_item layout to eight typed views under a RelativeLayout root: two
 * ImageViews, three TextViews and three RelativeLayouts. inflate builds the tree and hands it to
 * bind. bind resolves the ids one after another and stops at the first missing one with an
 * exception, so a returned binding always has every field set. The private constructor and final
 * fields mean the references never change after bind returns.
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

public final class LayoutBlockListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView blockListAge;

  @NonNull
  public final ImageView blockListAvatar;

  @NonNull
  public final RelativeLayout blockListGenderAge;

  @NonNull
  public final ImageView blockListGenderIcon;

  @NonNull
  public final TextView blockListLocation;

  @NonNull
  public final TextView blockListNick;

  @NonNull
  public final RelativeLayout blockListNickFr;

  @NonNull
  public final RelativeLayout blockListUnblock;

  /**
   * Takes eight views plus the root; bind passes them in the same order as its lookups.
   */
  private LayoutBlockListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView blockListAge, @NonNull ImageView blockListAvatar,
      @NonNull RelativeLayout blockListGenderAge, @NonNull ImageView blockListGenderIcon,
      @NonNull TextView blockListLocation, @NonNull TextView blockListNick,
      @NonNull RelativeLayout blockListNickFr, @NonNull RelativeLayout blockListUnblock) {
    this.rootView = rootView;
    this.blockListAge = blockListAge;
    this.blockListAvatar = blockListAvatar;
    this.blockListGenderAge = blockListGenderAge;
    this.blockListGenderIcon = blockListGenderIcon;
    this.blockListLocation = blockListLocation;
    this.blockListNick = blockListNick;
    this.blockListNickFr = blockListNickFr;
    this.blockListUnblock = blockListUnblock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on. Inflating detached keeps the returned view as the item root
    // that bind expects, and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_block_list_item, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlockListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // Order matters only for the error: the first absent id in this sequence is the one
      // reported.
      id = R.id.block_list_age;
      TextView blockListAge = ViewBindings.findChildViewById(rootView, id);
      if (blockListAge == null) {
        break missingId;
      }

      id = R.id.block_list_avatar;
      ImageView blockListAvatar = ViewBindings.findChildViewById(rootView, id);
      if (blockListAvatar == null) {
        break missingId;
      }

      id = R.id.block_list_gender_age;
      RelativeLayout blockListGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (blockListGenderAge == null) {
        break missingId;
      }

      id = R.id.block_list_gender_icon;
      ImageView blockListGenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockListGenderIcon == null) {
        break missingId;
      }

      id = R.id.block_list_location;
      TextView blockListLocation = ViewBindings.findChildViewById(rootView, id);
      if (blockListLocation == null) {
        break missingId;
      }

      id = R.id.block_list_nick;
      TextView blockListNick = ViewBindings.findChildViewById(rootView, id);
      if (blockListNick == null) {
        break missingId;
      }

      id = R.id.block_list_nick_fr;
      RelativeLayout blockListNickFr = ViewBindings.findChildViewById(rootView, id);
      if (blockListNickFr == null) {
        break missingId;
      }

      id = R.id.block_list_unblock;
      RelativeLayout blockListUnblock = ViewBindings.findChildViewById(rootView, id);
      if (blockListUnblock == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast throws ClassCastException if the layout root is not a
      // RelativeLayout.
      return new LayoutBlockListItemBinding((RelativeLayout) rootView, blockListAge,
          blockListAvatar, blockListGenderAge, blockListGenderIcon, blockListLocation,
          blockListNick, blockListNickFr, blockListUnblock);
    }
    // id keeps the value from the failed step. For example, with block_list_nick_fr missing, six
    // lookups succeed, the seventh breaks out, and block_list_unblock is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
