/*
 * Binds a VerifyFirstFragment. It stores the avatar view in the fragment, calls onTakePhoto and
 * onBack with no arguments when the take-photo and back views are clicked, and keeps those two
 * views so unbind can remove their listeners. unbind nulls the target first, so a second call
 * throws IllegalStateException.
 */
package com.ixteno.xpal.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixteno.xpal.R;

public class VerifyFirstFragment_ViewBinding implements Unbinder {
  private VerifyFirstFragment target;

  private View boundTakePhotoView;

  private View boundBackView;

  public VerifyFirstFragment_ViewBinding(final VerifyFirstFragment target, View source) {
    this.target = target;

    View view;
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.verify_avatar, "field 'avatarView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.verify_take_photo, "method 'onTakePhoto'");
    boundTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhoto();
      }
    });
    // verify_back is the same ID the other verify screens use; the lookup is scoped to source, so
    // only this fragment's layout is searched.
    view = Utils.findRequiredView(source, R.id.verify_back, "method 'onBack'");
    boundBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;

    boundTakePhotoView.setOnClickListener(null);
    boundTakePhotoView = null;
    boundBackView.setOnClickListener(null);
    boundBackView = null;
  }
}
