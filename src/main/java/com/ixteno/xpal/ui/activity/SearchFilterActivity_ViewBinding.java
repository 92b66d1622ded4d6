/*
 * Looks up the filter screen's views by resource id, stores them in fields of the given
 * SearchFilterActivity, and routes taps on nine views to its handler methods. The constructor does
 * every lookup and attaches every listener at once, so the layout must already be inflated. unbind
 * then nulls the activity's view fields, detaches every click listener, and may be called only
 * once. Each view that gets a listener is also kept in a field of this class, because unbind needs
 * it even for views the activity has no field for, and after the activity's fields are cleared.
 */
package com.ixteno.xpal.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.AutoVScrollTextView;
import com.ixteno.xpal.ui.widget.DoubleSeekBar;

public class SearchFilterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private SearchFilterActivity target;

  /**
   * Kept only so unbind can remove the click listener. unbind nulls the activity's genderMaleView
   * field before it reaches the listeners, so that field cannot be used for this.
   */
  private View genderMaleListenerView;

  private View genderFemaleListenerView;

  private View straightListenerView;

  private View gayLesbianListenerView;

  private View bisexualListenerView;

  private View locationFrameListenerView;

  private View vipTipListenerView;

  private View closeListenerView;

  private View applyListenerView;

  /**
   * Uses the window's decor view as the search root. It must run after the activity's content view
   * is set, or every required lookup fails.
   */
  public SearchFilterActivity_ViewBinding(SearchFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchFilterActivity_ViewBinding(final SearchFilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view is not an ImageView. A layout change that drops or retypes this view
    // therefore fails here, not later as a null.
    target.vipIcon = Utils.findRequiredViewAsType(source, R.id.my_center_vip_upgrade_icon, "field 'vipIcon'", ImageView.class);
    // The view is fetched once without a type check, then cast for the field and wired as the
    // click target. Field and listener therefore always refer to the same view.
    view = Utils.findRequiredView(source, R.id.search_filter_gender_male, "field 'genderMaleView' and method 'onGenderMaleSelected'");
    target.genderMaleView = Utils.castView(view, R.id.search_filter_gender_male, "field 'genderMaleView'", TextView.class);
    genderMaleListenerView = view;
    // DebouncingOnClickListener drops further clicks until a re-enable it posts to the view has
    // run, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenderMaleSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_filter_gender_female, "field 'genderFemaleView' and method 'onGenderFemaleSelected'");
    target.genderFemaleView = Utils.castView(view, R.id.search_filter_gender_female, "field 'genderFemaleView'", TextView.class);
    genderFemaleListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenderFemaleSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_filter_orientation_straight, "field 'straightView' and method 'onOrientationStraightSelected'");
    target.straightView = Utils.castView(view, R.id.search_filter_orientation_straight, "field 'straightView'", TextView.class);
    straightListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The orientation handlers take no argument, unlike the gender handlers, which receive the
        // tapped view.
        target.onOrientationStraightSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_filter_orientation_gay, "field 'gayLesbianView' and method 'onOrientationGayLesbianSelected'");
    target.gayLesbianView = Utils.castView(view, R.id.search_filter_orientation_gay, "field 'gayLesbianView'", TextView.class);
    gayLesbianListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrientationGayLesbianSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_filter_orientation_bisexual, "field 'bisexualView' and method 'onOrientationBisexualSelected'");
    target.bisexualView = Utils.castView(view, R.id.search_filter_orientation_bisexual, "field 'bisexualView'", TextView.class);
    bisexualListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrientationBisexualSelected();
      }
    });
    // These views get no listener, so unbind only has to clear their activity fields.
    target.ageRangeBar = Utils.findRequiredViewAsType(source, R.id.search_filter_age_seekbar, "field 'ageRangeBar'", DoubleSeekBar.class);
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.search_filter_distance_title_text, "field 'distanceTextView'", TextView.class);
    // distanceTitleView is looked up without a type, so any view with this id is accepted and no
    // cast can fail.
    target.distanceTitleView = Utils.findRequiredView(source, R.id.search_filter_distance_title, "field 'distanceTitleView'");
    target.distanceBar = Utils.findRequiredViewAsType(source, R.id.search_filter_distance_bar, "field 'distanceBar'", SeekBar.class);
    target.ageRangeTextView = Utils.findRequiredViewAsType(source, R.id.search_filter_age_text, "field 'ageRangeTextView'", TextView.class);
    target.locationTitleView = Utils.findRequiredView(source, R.id.search_filter_location_title, "field 'locationTitleView'");
    // locationFrame is stored as a plain View, so only the presence of the id is checked.
    view = Utils.findRequiredView(source, R.id.search_filter_location_fr, "field 'locationFrame' and method 'onLocationSelected'");
    target.locationFrame = view;
    locationFrameListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationSelected(p0);
      }
    });
    target.locationView = Utils.findRequiredViewAsType(source, R.id.search_filter_location, "field 'locationView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filter_vip_upgrade, "field 'vipTipView' and method 'onVipUpgrade'");
    target.vipTipView = view;
    vipTipListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVipUpgrade();
      }
    });
    target.vipIntroView = Utils.findRequiredViewAsType(source, R.id.filter_vip_intro, "field 'vipIntroView'", AutoVScrollTextView.class);
    target.verifySwitch = Utils.findRequiredViewAsType(source, R.id.search_filter_verify, "field 'verifySwitch'", Switch.class);
    target.verifyFrame = Utils.findRequiredView(source, R.id.search_filter_verify_fr, "field 'verifyFrame'");
    target.onlineSwitch = Utils.findRequiredViewAsType(source, R.id.search_filter_online, "field 'onlineSwitch'", Switch.class);
    // The close and save buttons have no activity field. closeListenerView and applyListenerView
    // are the only references this class holds for detaching their listeners.
    view = Utils.findRequiredView(source, R.id.search_filter_close, "method 'onClose'");
    closeListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_filter_save, "method 'onApply'");
    applyListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApply(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchFilterActivity target = this.target;
    // A second call throws, because the first call already cleared target. Each binding supports
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, so the views are not reached through the
    // activity after unbind.
    target.vipIcon = null;
    target.genderMaleView = null;
    target.genderFemaleView = null;
    target.straightView = null;
    target.gayLesbianView = null;
    target.bisexualView = null;
    target.ageRangeBar = null;
    target.distanceTextView = null;
    target.distanceTitleView = null;
    target.distanceBar = null;
    target.ageRangeTextView = null;
    target.locationTitleView = null;
    target.locationFrame = null;
    target.locationView = null;
    target.vipTipView = null;
    target.vipIntroView = null;
    target.verifySwitch = null;
    target.verifyFrame = null;
    target.onlineSwitch = null;

    // The anonymous listeners capture the activity as a final variable, so clearing them stops the
    // views from reaching the activity. None of these fields can be null here, because the
    // constructor would have thrown before finishing.
    genderMaleListenerView.setOnClickListener(null);
    genderMaleListenerView = null;
    genderFemaleListenerView.setOnClickListener(null);
    genderFemaleListenerView = null;
    straightListenerView.setOnClickListener(null);
    straightListenerView = null;
    gayLesbianListenerView.setOnClickListener(null);
    gayLesbianListenerView = null;
    bisexualListenerView.setOnClickListener(null);
    bisexualListenerView = null;
    locationFrameListenerView.setOnClickListener(null);
    locationFrameListenerView = null;
    vipTipListenerView.setOnClickListener(null);
    vipTipListenerView = null;
    closeListenerView.setOnClickListener(null);
    closeListenerView = null;
    applyListenerView.setOnClickListener(null);
    applyListenerView = null;
  }
}
