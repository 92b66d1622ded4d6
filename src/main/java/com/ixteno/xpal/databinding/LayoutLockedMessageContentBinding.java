/*
 * Wraps the locked message content layout, exposing its text view and icon as typed fields next to
 * the RelativeLayout root. Either inflate overload creates the view tree and hands it to bind,
 * which finds both children by ID and throws if either is absent; only bind reaches the private
 * constructor.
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

public final class LayoutLockedMessageContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lockMessage;

  @NonNull
  public final ImageView lockMessageIcon;

  private LayoutLockedMessageContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lockMessage, @NonNull ImageView lockMessageIcon) {
    this.rootView = rootView;
    this.lockMessage = lockMessage;
    this.lockMessageIcon = lockMessageIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockedMessageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockedMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false keeps layout params derived from the parent
    // while leaving the actual addView to the flag check; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_locked_message_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockedMessageContentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // naming the missing view, tried in order lock_message then lock_message_icon.
    missingId: {
      id = R.id.lock_message;
      TextView lockMessage = ViewBindings.findChildViewById(rootView, id);
      if (lockMessage == null) {
        break missingId;
      }

      id = R.id.lock_message_icon;
      ImageView lockMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockMessageIcon == null) {
        break missingId;
      }

      return new LayoutLockedMessageContentBinding((RelativeLayout) rootView, lockMessage,
          lockMessageIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
