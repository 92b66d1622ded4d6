/*
 * Binds one inflated layout_list_no_data tree, keeping its LinearLayout root, an icon and a tip
 * text view. The inflate overloads create the tree and pass the root to bind, which builds the
 * instance only when both children are found beneath it.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

/**
 * A view binding class for the layout file `layout_list_no_data.xml` in the `layout` directory
 */
public final class LayoutListNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listNoDataIcon;

  @NonNull
  public final TextView listNoDataTip;

  private LayoutListNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listNoDataIcon, @NonNull TextView listNoDataTip) {
    this.rootView = rootView;
    this.listNoDataIcon = listNoDataIcon;
    this.listNoDataTip = listNoDataTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so root is always the LinearLayout itself; a given parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_list_no_data, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListNoDataBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The icon is looked up first; if both are absent, only list_no_data_icon is named in the
    // exception.
    missingId: {
      id = R.id.list_no_data_icon;
      ImageView listNoDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (listNoDataIcon == null) {
        break missingId;
      }

      id = R.id.list_no_data_tip;
      TextView listNoDataTip = ViewBindings.findChildViewById(rootView, id);
      if (listNoDataTip == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type throws ClassCastException.
      return new LayoutListNoDataBinding((LinearLayout) rootView, listNoDataIcon, listNoDataTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
