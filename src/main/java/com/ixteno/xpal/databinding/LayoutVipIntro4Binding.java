/*
 * Turns an inflated layout with a LinearLayout root into a binding that holds the required
 * ImageView vipIcon. bind performs the lookup and throws a NullPointerException naming the ID when
 * the icon is absent.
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

public final class LayoutVipIntro4Binding implements ViewBinding {
  // rootView is LinearLayout
  private final LinearLayout rootView;

  public final ImageView vipIcon;

  private LayoutVipIntro4Binding(LinearLayout rootView, ImageView vipIcon) {
    this.rootView = rootView;
    this.vipIcon = vipIcon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutVipIntro4Binding inflate(LayoutInflater inflater) {
    // No parent is supplied, so nothing is attached and the root receives no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  public static LayoutVipIntro4Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach; addView below does it instead, and that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_vip_intro_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutVipIntro4Binding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      return new LayoutVipIntro4Binding((LinearLayout) rootView, vipIcon);
    }
    // Reached only after the break, when id is R.id.vip_icon; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
