/*
 * Binds a LinearLayout-rooted layout whose one required child is the ImageView vipIcon. Both
 * inflate overloads pass the new root to bind, which throws rather than return a binding without
 * the icon.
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

public final class LayoutVipIntro2Binding implements ViewBinding {
  // rootView is LinearLayout
  private final LinearLayout rootView;

  public final ImageView vipIcon;

  private LayoutVipIntro2Binding(LinearLayout rootView, ImageView vipIcon) {
    this.rootView = rootView;
    this.vipIcon = vipIcon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and no attachment, so the root carries no
   * container layout parameters.
   */
  public static LayoutVipIntro2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutVipIntro2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vip_intro_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutVipIntro2Binding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.vip_icon;
      // The search covers only the views below rootView, not other layouts that reuse this ID.
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type would throw
      // ClassCastException here.
      return new LayoutVipIntro2Binding((LinearLayout) rootView, vipIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
