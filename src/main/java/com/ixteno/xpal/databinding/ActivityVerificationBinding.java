/*
 * Wraps the inflated activity_verification layout, whose root is a RelativeLayout, and exposes
 * that root both through getRoot() and as the public verifyMainFr field. Callers either inflate
 * the layout here or pass an already inflated root to bind.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixteno.xpal.R;

public final class ActivityVerificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout verifyMainFr;

  private ActivityVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout verifyMainFr) {
    this.rootView = rootView;
    this.verifyMainFr = verifyMainFr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false stops it from
    // attaching; attaching happens below only when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // There are no child lookups: the root itself is the verifyMainFr view, so a root that is not
    // a RelativeLayout fails here with ClassCastException.
    RelativeLayout verifyMainFr = (RelativeLayout) rootView;

    return new ActivityVerificationBinding((RelativeLayout) rootView, verifyMainFr);
  }
}
