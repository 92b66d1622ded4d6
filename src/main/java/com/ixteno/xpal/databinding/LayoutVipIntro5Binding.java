/*
 * Binds the single required ImageView vipIcon inside a LinearLayout-rooted layout. The inflate
 * overloads create the tree and delegate to bind, which either returns the complete binding or
 * throws.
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

public final class LayoutVipIntro5Binding implements ViewBinding {
  // rootView is LinearLayout
  private final LinearLayout rootView;

  public final ImageView vipIcon;

  /**
   * Private, so bind is the only caller, and bind has already ensured that vipIcon is non-null.
   */
  private LayoutVipIntro5Binding(LinearLayout rootView, ImageView vipIcon) {
    this.rootView = rootView;
    this.vipIcon = vipIcon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutVipIntro5Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutVipIntro5Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater; attachment happens through
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vip_intro_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutVipIntro5Binding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      return new LayoutVipIntro5Binding((LinearLayout) rootView, vipIcon);
    }
    // The missing view is reported by resource name rather than by raw integer ID, and vip_icon is
    // the only ID this block can leave with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
