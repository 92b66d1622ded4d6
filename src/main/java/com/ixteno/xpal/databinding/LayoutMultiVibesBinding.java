/*
 * Binds a RelativeLayout that shows three avatar images and one text view, exposing each as a
 * final field. The inflate overloads inflate layout_multi_vibes, optionally attach it, and pass
 * the root to bind. bind resolves m_vibe_avatar1, m_vibe_avatar2, m_vibe_avatar3 and then
 * m_vibe_num, in that order, and throws on the first one missing. It casts the root only once all
 * four are found.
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

public final class LayoutMultiVibesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mVibeAvatar1;

  @NonNull
  public final ImageView mVibeAvatar2;

  @NonNull
  public final ImageView mVibeAvatar3;

  @NonNull
  public final TextView mVibeNum;

  /**
   * Private, so holders come only from bind, where every view has already been checked for null.
   */
  private LayoutMultiVibesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mVibeAvatar1, @NonNull ImageView mVibeAvatar2,
      @NonNull ImageView mVibeAvatar3, @NonNull TextView mVibeNum) {
    this.rootView = rootView;
    this.mVibeAvatar1 = mVibeAvatar1;
    this.mVibeAvatar2 = mVibeAvatar2;
    this.mVibeAvatar3 = mVibeAvatar3;
    this.mVibeNum = mVibeNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiVibesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiVibesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the parent only lends layout params; addView
    // then attaches, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_multi_vibes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiVibesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so the break always reports the ID that was just tried.
      id = R.id.m_vibe_avatar1;
      ImageView mVibeAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (mVibeAvatar1 == null) {
        break missingId;
      }

      id = R.id.m_vibe_avatar2;
      ImageView mVibeAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (mVibeAvatar2 == null) {
        break missingId;
      }

      // Example: with both earlier avatars present and m_vibe_avatar3 absent, the break fires with
      // id equal to m_vibe_avatar3, and m_vibe_num is not searched.
      id = R.id.m_vibe_avatar3;
      ImageView mVibeAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (mVibeAvatar3 == null) {
        break missingId;
      }

      id = R.id.m_vibe_num;
      // The type comes from the variable, so a view with this ID that is not a TextView throws
      // ClassCastException on assignment.
      TextView mVibeNum = ViewBindings.findChildViewById(rootView, id);
      if (mVibeNum == null) {
        break missingId;
      }

      return new LayoutMultiVibesBinding((RelativeLayout) rootView, mVibeAvatar1, mVibeAvatar2,
          mVibeAvatar3, mVibeNum);
    }
    // Builds the message from the resource name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
