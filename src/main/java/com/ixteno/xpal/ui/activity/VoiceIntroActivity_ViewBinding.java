/*
 * Binds VoiceIntroActivity to its layout. The voice icon gets a raw touch listener, while delete,
 * save and back get debounced click listeners, and all of them forward to the activity. The icon,
 * delete and save views, together with a loading animation and a time text, are stored in activity
 * fields. unbind clears those fields, detaches the touch listener and the three click listeners,
 * and throws on a second call.
 */
package com.ixteno.xpal.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ixteno.xpal.R;

public class VoiceIntroActivity_ViewBinding implements Unbinder {
  private VoiceIntroActivity target;

  /**
   * Kept separately because unbind must clear it with setOnTouchListener rather than
   * setOnClickListener.
   */
  private View voiceIconTouchView;

  private View voiceDelClickView;

  private View saveClickView;

  private View backClickView;

  @UiThread
  public VoiceIntroActivity_ViewBinding(VoiceIntroActivity target) {
    // The decor view is the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceIntroActivity_ViewBinding(final VoiceIntroActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.voice_intro_icon, "field 'voiceIcon' and method 'onVoiceIconTouch'");
    target.voiceIcon = Utils.castView(view, R.id.voice_intro_icon, "field 'voiceIcon'", ImageView.class);
    voiceIconTouchView = view;
    // A touch listener sends every MotionEvent to the activity and has no debouncing. The boolean
    // returned by onVoiceIconTouch decides whether the event is consumed, and returning false
    // leaves it to the view's own handling.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onVoiceIconTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_intro_del, "field 'voiceDelButton' and method 'onVoiceDelete'");
    target.voiceDelButton = view;
    voiceDelClickView = view;
    // Delete, save and back use the debounced click listener, so a rapid double tap reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceDelete(p0);
      }
    });
    // The loading animation needs only a field, so the lookup and the cast to LottieAnimationView
    // are combined.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.voice_intro_loading, "field 'loadingView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.voice_intro_save, "field 'saveButton' and method 'onSave'");
    target.saveButton = view;
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave(p0);
      }
    });
    target.timeView = Utils.findRequiredViewAsType(source, R.id.voice_intro_time, "field 'timeView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voice_intro_back, "method 'onBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoiceIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.voiceIcon = null;
    target.voiceDelButton = null;
    target.loadingView = null;
    target.saveButton = null;
    target.timeView = null;

    // Cleared with setOnTouchListener to match how it was bound. Calling setOnClickListener(null)
    // here would leave the touch listener attached.
    voiceIconTouchView.setOnTouchListener(null);
    voiceIconTouchView = null;
    voiceDelClickView.setOnClickListener(null);
    voiceDelClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
