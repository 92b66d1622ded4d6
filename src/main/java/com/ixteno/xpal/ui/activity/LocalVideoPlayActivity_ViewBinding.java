/*
 * Binds the local video player activity's views and click handlers. The constructor looks up each
 * required view under a root view and stores it in the activity's fields. It also attaches
 * listeners that forward clicks to the activity's handler methods, and unbind reverses all of
 * this. Binding must happen after the layout is set, because an id missing under the root makes
 * the lookup throw IllegalStateException. The target field doubles as the bound flag, so unbind
 * may run only once per binding.
 */
package com.ixteno.xpal.ui.activity;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixteno.xpal.R;

public class LocalVideoPlayActivity_ViewBinding implements Unbinder {
  private LocalVideoPlayActivity target;

  private View playClickView;

  private View audioSwitchClickView;

  private View closeClickView;

  private View cancelClickView;

  private View confirmBtnClickView;

  /**
   * Uses the window's decor view as the search root, so every id looked up below must be in the
   * activity's current content.
   */
  public LocalVideoPlayActivity_ViewBinding(LocalVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocalVideoPlayActivity_ViewBinding(final LocalVideoPlayActivity target, View source) {
    this.target = target;

    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mTextureView'", TextureView.class);
    target.mIvThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'mIvThumb'", ImageView.class);
    View view;
    // One lookup serves both the field and the listener. The description string appears only in
    // the exception text, raised when the id is missing or when castView finds a view that is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onClick'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    playClickView = view;
    // Passes the clicked view through, so onClick receives the play icon itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_switch, "field 'audioSwitch' and method 'onAudioClick'");
    target.audioSwitch = Utils.castView(view, R.id.audio_switch, "field 'audioSwitch'", ImageView.class);
    audioSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick();
      }
    });
    // confirmView is only stored; it gets no listener and no saved click reference.
    target.confirmView = Utils.findRequiredView(source, R.id.confirm_fr, "field 'confirmView'");
    view = Utils.findRequiredView(source, R.id.video_close, "field 'closeButton' and method 'onClose'");
    target.closeButton = view;
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    // Cancel and the close view both route to onClose, so the two buttons act the same.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onClose'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onConfirm'");
    confirmBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target before clearing the field so the activity's view fields can still be
    // nulled afterward. A second unbind finds null and throws.
    LocalVideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextureView = null;
    target.mIvThumb = null;
    target.mIvPlay = null;
    target.audioSwitch = null;
    target.confirmView = null;
    target.closeButton = null;

    // Detaching each listener drops the anonymous class's reference to the activity, so the views
    // stop keeping it reachable.
    playClickView.setOnClickListener(null);
    playClickView = null;
    audioSwitchClickView.setOnClickListener(null);
    audioSwitchClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    confirmBtnClickView.setOnClickListener(null);
    confirmBtnClickView = null;
  }
}
