/*
 * Holds the dialog_verify_success layout's LinearLayout root together with its ImageView under
 * submit_success_avatar and its TextView under submit_success_ok. inflate creates the tree and
 * passes it to bind, which finds both children or throws a NullPointerException naming the first
 * one missing.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class DialogVerifySuccessBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView submitSuccessAvatar;

  @NonNull
  public final TextView submitSuccessOk;

  private DialogVerifySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView submitSuccessAvatar, @NonNull TextView submitSuccessOk) {
    this.rootView = rootView;
    this.submitSuccessAvatar = submitSuccessAvatar;
    this.submitSuccessOk = submitSuccessOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_verify_success, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifySuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.submit_success_avatar;
      ImageView submitSuccessAvatar = ViewBindings.findChildViewById(rootView, id);
      if (submitSuccessAvatar == null) {
        break missingId;
      }

      id = R.id.submit_success_ok;
      TextView submitSuccessOk = ViewBindings.findChildViewById(rootView, id);
      if (submitSuccessOk == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes both lookups and then fails this cast with
      // ClassCastException.
      return new DialogVerifySuccessBinding((LinearLayout) rootView, submitSuccessAvatar,
          submitSuccessOk);
    }
    // getResourceName gives the full name for the stored id, such as one ending in
    // id/submit_success_ok when only that lookup failed. An id unknown to these resources would
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
