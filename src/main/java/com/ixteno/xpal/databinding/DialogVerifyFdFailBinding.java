/*
 * Binds three required TextViews of the dialog_verify_fd_fail layout, fail_tip, fail_title and
 * retry_button, to final fields. inflate builds the tree and calls bind, which looks them up in
 * that order. bind throws naming the first absent id; otherwise it casts the root to
 * RelativeLayout and constructs the binding.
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

public final class DialogVerifyFdFailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView failTip;

  @NonNull
  public final TextView failTitle;

  @NonNull
  public final TextView retryButton;

  /**
   * Private; reached only from bind after all three lookups succeed.
   */
  private DialogVerifyFdFailBinding(@NonNull RelativeLayout rootView, @NonNull TextView failTip,
      @NonNull TextView failTitle, @NonNull TextView retryButton) {
    this.rootView = rootView;
    this.failTip = failTip;
    this.failTitle = failTitle;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyFdFailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyFdFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. Adding the root to
    // parent is done separately and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_verify_fd_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyFdFailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.fail_tip;
      TextView failTip = ViewBindings.findChildViewById(rootView, id);
      if (failTip == null) {
        break missingId;
      }

      id = R.id.fail_title;
      TextView failTitle = ViewBindings.findChildViewById(rootView, id);
      if (failTitle == null) {
        break missingId;
      }

      // If fail_tip and fail_title were found but this lookup returns null, the exception names
      // retry_button.
      id = R.id.retry_button;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new DialogVerifyFdFailBinding((RelativeLayout) rootView, failTip, failTitle,
          retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
