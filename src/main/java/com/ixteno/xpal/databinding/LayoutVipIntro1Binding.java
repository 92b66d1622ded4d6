/*
 * Binds a layout with a LinearLayout root and one required ImageView, vipIcon. inflate produces
 * the tree, and bind returns a binding only when the icon is present.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class LayoutVipIntro1Binding implements ViewBinding {
  // rootView is LinearLayout
  private final LinearLayout rootView;

  public final ImageView vipIcon;

  private LayoutVipIntro1Binding(LinearLayout rootView, ImageView vipIcon) {
    this.rootView = rootView;
    this.vipIcon = vipIcon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutVipIntro1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutVipIntro1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout parameters only. When attachToParent is true, addView is called on
    // it, so it must not be null.
    View root = inflater.inflate(R.layout.layout_vip_intro_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutVipIntro1Binding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup searches the views below rootView only, so the same vip_icon ID in other inflated
    // layouts does not interfere. A miss breaks out with id still set for the message.
    missingId: {
      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      return new LayoutVipIntro1Binding((LinearLayout) rootView, vipIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
