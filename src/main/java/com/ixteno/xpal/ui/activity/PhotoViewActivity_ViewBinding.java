/*
 * Binds a PhotoViewActivity to its layout. The constructor looks up the photo pager, the circle
 * indicator and the close button in the source view, and stores the first two in the activity's
 * fields. It wires the close button to onClose through a debouncing click listener. unbind
 * reverses this once by clearing the fields and the listener, and a second call throws.
 */
package com.ixteno.xpal.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.CircleIndicator;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  private View view2131296744;

  /**
   * With no explicit source, views are searched under the window's decor view, so the activity's
   * content must already be set when this runs.
   */
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source) {
    this.target = target;

    View view;
    target.photoPager = Utils.findRequiredViewAsType(source, R.id.photo_view_vp, "field 'photoPager'", ViewPager.class);
    target.bottomIndicator = Utils.findRequiredViewAsType(source, R.id.photo_view_indicator, "field 'bottomIndicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.photo_view_close, "method 'onClose'");
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoPager = null;
    target.bottomIndicator = null;

    view2131296744.setOnClickListener(null);
    view2131296744 = null;
  }
}
