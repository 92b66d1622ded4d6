/*
 * Binds the dialog_rewind_tip layout. bind looks up nine child views beneath a RelativeLayout root
 * (four avatar ImageViews, a close ImageView, three TextViews and a nested RelativeLayout) and
 * hands them to the private constructor. Both inflate overloads build the view tree first and then
 * call bind, so the same ID checks apply whether the view was inflated here or elsewhere.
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

public final class DialogRewindTipBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as RelativeLayout, the type bind casts the incoming view to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four avatar fields map one to one onto rewind_avatar_1 through rewind_avatar_4.
   */
  @NonNull
  public final ImageView rewindAvatar1;

  @NonNull
  public final ImageView rewindAvatar2;

  @NonNull
  public final ImageView rewindAvatar3;

  @NonNull
  public final ImageView rewindAvatar4;

  @NonNull
  public final ImageView rewindClose;

  @NonNull
  public final TextView rewindGetVip;

  @NonNull
  public final TextView rewindTip;

  @NonNull
  public final TextView rewindTitle;

  @NonNull
  public final RelativeLayout rewindTop;

  private DialogRewindTipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rewindAvatar1, @NonNull ImageView rewindAvatar2,
      @NonNull ImageView rewindAvatar3, @NonNull ImageView rewindAvatar4,
      @NonNull ImageView rewindClose, @NonNull TextView rewindGetVip, @NonNull TextView rewindTip,
      @NonNull TextView rewindTitle, @NonNull RelativeLayout rewindTop) {
    this.rootView = rootView;
    this.rewindAvatar1 = rewindAvatar1;
    this.rewindAvatar2 = rewindAvatar2;
    this.rewindAvatar3 = rewindAvatar3;
    this.rewindAvatar4 = rewindAvatar4;
    this.rewindClose = rewindClose;
    this.rewindGetVip = rewindGetVip;
    this.rewindTip = rewindTip;
    this.rewindTitle = rewindTitle;
    this.rewindTop = rewindTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewindTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the result has no parent, and its root layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewindTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create LayoutParams for the root; a true attachToParent
    // with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_rewind_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewindTipBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks to the shared error path with id holding the ID just tried. For
    // example, if rewind_close is missing, the four avatars are found, id becomes
    // R.id.rewind_close and the exception names it; rewind_get_vip and the rest are never looked
    // up.
    missingId: {
      id = R.id.rewind_avatar_1;
      ImageView rewindAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (rewindAvatar1 == null) {
        break missingId;
      }

      id = R.id.rewind_avatar_2;
      ImageView rewindAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (rewindAvatar2 == null) {
        break missingId;
      }

      id = R.id.rewind_avatar_3;
      ImageView rewindAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (rewindAvatar3 == null) {
        break missingId;
      }

      id = R.id.rewind_avatar_4;
      ImageView rewindAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (rewindAvatar4 == null) {
        break missingId;
      }

      id = R.id.rewind_close;
      ImageView rewindClose = ViewBindings.findChildViewById(rootView, id);
      if (rewindClose == null) {
        break missingId;
      }

      id = R.id.rewind_get_vip;
      TextView rewindGetVip = ViewBindings.findChildViewById(rootView, id);
      if (rewindGetVip == null) {
        break missingId;
      }

      id = R.id.rewind_tip;
      TextView rewindTip = ViewBindings.findChildViewById(rootView, id);
      if (rewindTip == null) {
        break missingId;
      }

      id = R.id.rewind_title;
      TextView rewindTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewindTitle == null) {
        break missingId;
      }

      id = R.id.rewind_top;
      // rewind_top is a container, yet it is found the same way, because the lookup searches all
      // descendants of the root, not only direct children.
      RelativeLayout rewindTop = ViewBindings.findChildViewById(rootView, id);
      if (rewindTop == null) {
        break missingId;
      }

      return new DialogRewindTipBinding((RelativeLayout) rootView, rewindAvatar1, rewindAvatar2,
          rewindAvatar3, rewindAvatar4, rewindClose, rewindGetVip, rewindTip, rewindTitle,
          rewindTop);
    }
    // Throwing here means a layout lacking any required ID fails at bind time, before any field
    // could be read as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
