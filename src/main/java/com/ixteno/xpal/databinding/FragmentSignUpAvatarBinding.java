/*
 * Binds the views of the fragment_sign_up_avatar layout to typed fields, so callers reach them
 * without looking them up by id. inflate builds the layout and passes its root to bind, and bind
 * can also be called on an existing tree. bind looks up seven child views in a fixed order, stops
 * at the first one it cannot find and throws with that view's name; otherwise it casts the root to
 * RelativeLayout and builds an immutable binding through the private constructor.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class FragmentSignUpAvatarBinding implements ViewBinding {
  /**
   * This field is private and returned by getRoot as the RelativeLayout that bind cast the root
   * to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is filled by bind from the view with the matching id and is never null once
   * the binding exists.
   */
  @NonNull
  public final LinearLayout signUp4Top;

  @NonNull
  public final ImageView signUpAP1;

  @NonNull
  public final TextView signUpAT1;

  @NonNull
  public final TextView signUpAT2;

  @NonNull
  public final ImageView signUpAvatar;

  @NonNull
  public final TextView signUpAvatarAdd;

  @NonNull
  public final TextView signUpAvatarTitle;

  private FragmentSignUpAvatarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout signUp4Top, @NonNull ImageView signUpAP1, @NonNull TextView signUpAT1,
      @NonNull TextView signUpAT2, @NonNull ImageView signUpAvatar,
      @NonNull TextView signUpAvatarAdd, @NonNull TextView signUpAvatarTitle) {
    this.rootView = rootView;
    this.signUp4Top = signUp4Top;
    this.signUpAP1 = signUpAP1;
    this.signUpAT1 = signUpAT1;
    this.signUpAT2 = signUpAT2;
    this.signUpAvatar = signUpAvatar;
    this.signUpAvatarAdd = signUpAvatarAdd;
    this.signUpAvatarTitle = signUpAvatarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the view detached and its root layout parameters unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout's root and not the parent. The parent
    // only lends layout parameters until addView attaches the view.
    View root = inflater.inflate(R.layout.fragment_sign_up_avatar, parent, false);
    // parent must be non-null in this case, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.sign_up_4_top;
      // Because findChildViewById is generic, a view with this id but a different type causes a
      // ClassCastException on assignment, not a break.
      LinearLayout signUp4Top = ViewBindings.findChildViewById(rootView, id);
      if (signUp4Top == null) {
        break missingId;
      }

      id = R.id.sign_up_a_p1;
      ImageView signUpAP1 = ViewBindings.findChildViewById(rootView, id);
      if (signUpAP1 == null) {
        break missingId;
      }

      id = R.id.sign_up_a_t1;
      TextView signUpAT1 = ViewBindings.findChildViewById(rootView, id);
      if (signUpAT1 == null) {
        break missingId;
      }

      id = R.id.sign_up_a_t2;
      TextView signUpAT2 = ViewBindings.findChildViewById(rootView, id);
      if (signUpAT2 == null) {
        break missingId;
      }

      id = R.id.sign_up_avatar;
      ImageView signUpAvatar = ViewBindings.findChildViewById(rootView, id);
      if (signUpAvatar == null) {
        break missingId;
      }

      id = R.id.sign_up_avatar_add;
      TextView signUpAvatarAdd = ViewBindings.findChildViewById(rootView, id);
      if (signUpAvatarAdd == null) {
        break missingId;
      }

      id = R.id.sign_up_avatar_title;
      TextView signUpAvatarTitle = ViewBindings.findChildViewById(rootView, id);
      if (signUpAvatarTitle == null) {
        break missingId;
      }

      // This point is reached only when all seven lookups succeed. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentSignUpAvatarBinding((RelativeLayout) rootView, signUp4Top, signUpAP1,
          signUpAT1, signUpAT2, signUpAvatar, signUpAvatarAdd, signUpAvatarTitle);
    }
    // id still holds the first lookup that failed, so the message names exactly that view, e.g.
    // "com.ixteno.xpal:id/sign_up_4_top".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
