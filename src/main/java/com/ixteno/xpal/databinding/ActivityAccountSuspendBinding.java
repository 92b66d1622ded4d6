/*
 * View binding for the activity_account_suspend layout, whose root is a LinearLayout containing
 * one required TextView. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up the child by id and returns a binding holding the root and that view. If the child is
 * absent, bind throws a NullPointerException naming the missing id resource.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class ActivityAccountSuspendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bannedContactBtn;

  private ActivityAccountSuspendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bannedContactBtn) {
    this.rootView = rootView;
    this.bannedContactBtn = bannedContactBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSuspendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSuspendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attach set to false, so the parent only supplies layout params and
    // the addView below is the one place it is attached. With attachToParent true and a null
    // parent, that call throws.
    View root = inflater.inflate(R.layout.activity_account_suspend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSuspendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to one error path, and id still holds the
    // resource that was not found.
    missingId: {
      id = R.id.banned_contact_btn;
      TextView bannedContactBtn = ViewBindings.findChildViewById(rootView, id);
      if (bannedContactBtn == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root of any other type throws ClassCastException.
      return new ActivityAccountSuspendBinding((LinearLayout) rootView, bannedContactBtn);
    }
    // The resource name is resolved only on failure, which keeps the successful path to a single
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
