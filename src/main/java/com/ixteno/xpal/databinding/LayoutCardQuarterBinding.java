/*
 * Gives typed access to four RelativeLayout containers inside the layout_card_quarter layout,
 * whose root is a ConstraintLayout. Both inflate methods inflate the layout unattached, optionally
 * add it to the parent, and then call bind. bind looks up sub_v1 through sub_v4 in numeric order,
 * and builds the binding only when all four are present. Otherwise it throws, naming the first
 * missing one.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class LayoutCardQuarterBinding implements ViewBinding {
  /**
   * Unlike the RelativeLayout-rooted bindings, this root is a ConstraintLayout, and getRoot
   * returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout subV1;

  @NonNull
  public final RelativeLayout subV2;

  @NonNull
  public final RelativeLayout subV3;

  @NonNull
  public final RelativeLayout subV4;

  private LayoutCardQuarterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout subV1, @NonNull RelativeLayout subV2, @NonNull RelativeLayout subV3,
      @NonNull RelativeLayout subV4) {
    this.rootView = rootView;
    this.subV1 = subV1;
    this.subV2 = subV2;
    this.subV3 = subV3;
    this.subV4 = subV4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardQuarterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardQuarterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and the parent only supplies layout parameters. Attaching happens in
    // the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_card_quarter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardQuarterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in order from sub_v1 to sub_v4. For example, if sub_v2 and sub_v4 are both
    // absent, the exception names sub_v2.
    missingId: {
      id = R.id.sub_v1;
      RelativeLayout subV1 = ViewBindings.findChildViewById(rootView, id);
      if (subV1 == null) {
        break missingId;
      }

      // Each of these containers must actually be a RelativeLayout. A view of another class under
      // one of these ids causes a ClassCastException on assignment.
      id = R.id.sub_v2;
      RelativeLayout subV2 = ViewBindings.findChildViewById(rootView, id);
      if (subV2 == null) {
        break missingId;
      }

      id = R.id.sub_v3;
      RelativeLayout subV3 = ViewBindings.findChildViewById(rootView, id);
      if (subV3 == null) {
        break missingId;
      }

      id = R.id.sub_v4;
      RelativeLayout subV4 = ViewBindings.findChildViewById(rootView, id);
      if (subV4 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind was given a root that is not a
      // ConstraintLayout.
      return new LayoutCardQuarterBinding((ConstraintLayout) rootView, subV1, subV2, subV3, subV4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
