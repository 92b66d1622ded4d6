/*
 * Gives typed access to the dialog_list layout: a ShowAllListView child and the LinearLayout root,
 * which is exposed both through getRoot and as outmostContainer. inflate builds the tree and
 * passes its root to bind, and bind throws NullPointerException naming list if that child is
 * absent.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.ShowAllListView;

public final class DialogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShowAllListView list;

  /**
   * Refers to the same object as the root, since bind fills it by casting rootView.
   */
  @NonNull
  public final LinearLayout outmostContainer;

  /**
   * Private; only bind creates instances, after the list lookup has succeeded.
   */
  private DialogListBinding(@NonNull LinearLayout rootView, @NonNull ShowAllListView list,
      @NonNull LinearLayout outmostContainer) {
    this.rootView = rootView;
    this.list = list;
    this.outmostContainer = outmostContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, not parent; attaching, when requested,
    // happens below.
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static DialogListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list;
      ShowAllListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Taken from the root without an id lookup; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout outmostContainer = (LinearLayout) rootView;

      return new DialogListBinding((LinearLayout) rootView, list, outmostContainer);
    }
    // Only list can be missing here, so the message always ends with that id's package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
