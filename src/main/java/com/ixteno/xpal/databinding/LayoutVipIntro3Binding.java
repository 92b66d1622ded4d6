/*
 * Exposes the ImageView vipIcon of an inflated layout alongside its LinearLayout root. Inflation
 * and direct binding both go through bind, so a binding exists only when the icon was found.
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

public final class LayoutVipIntro3Binding implements ViewBinding {
  // rootView is LinearLayout
  private final LinearLayout rootView;

  public final ImageView vipIcon;

  private LayoutVipIntro3Binding(LinearLayout rootView, ImageView vipIcon) {
    this.rootView = rootView;
    this.vipIcon = vipIcon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutVipIntro3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutVipIntro3Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is carried out by addView after inflation, so passing true with a null parent
    // is not supported.
    View root = inflater.inflate(R.layout.layout_vip_intro_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutVipIntro3Binding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before the single lookup, so if vip_icon is absent the exception message names
    // that resource.
    missingId: {
      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutVipIntro3Binding((LinearLayout) rootView, vipIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
