/*
 * Binds the map search filter activity's views: back and current-location buttons, a search input
 * with its result list, loading icon and cancel button, a clear button, gender and orientation
 * options, age and distance bars with labels, verify and online switches, and a scroll view. The
 * constructor finds each view under a root view, stores it on the activity and attaches debouncing
 * click listeners that forward to the activity's handlers. unbind nulls the stored fields, removes
 * each listener and clears target. Construction throws IllegalStateException if any id is missing
 * or has the wrong type, so the layout and these fields must change together.
 */
package com.ixteno.xpal.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.AutoHeightEventLayout;
import com.ixteno.xpal.ui.widget.DoubleSeekBar;

public class MapSearchFilterActivity_ViewBinding implements Unbinder {
  private MapSearchFilterActivity target;

  /**
   * Each ...ClickView field keeps the view whose listener unbind must remove. These fields are
   * separate from the activity's fields, and the done view has only this reference.
   */
  private View backClickView;

  private View myLocationClickView;

  private View searchCancelClickView;

  private View clearClickView;

  private View genderMaleClickView;

  private View genderFemaleClickView;

  private View straightClickView;

  private View gayLesbianClickView;

  private View bisexualClickView;

  private View doneClickView;

  /**
   * Searches from the window's decor view, so the activity's content must be set before this
   * binding is created.
   */
  public MapSearchFilterActivity_ViewBinding(MapSearchFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapSearchFilterActivity_ViewBinding(final MapSearchFilterActivity target, View source) {
    this.target = target;

    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_page, "field 'mainFrame'", AutoHeightEventLayout.class);
    View view;
    // The back view is both stored on the activity and wired to onBackPressed, the same path the
    // system back key takes.
    view = Utils.findRequiredView(source, R.id.map_filter_back, "field 'backButton' and method 'onBack'");
    target.backButton = view;
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_filter_cur_loc, "field 'myLocationButton' and method 'onCurrentLocation'");
    target.myLocationButton = Utils.castView(view, R.id.map_filter_cur_loc, "field 'myLocationButton'", ImageView.class);
    myLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentLocation();
      }
    });
    // The search input, result list and result frame get no listener from this binding; they are
    // only stored.
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.map_filter_search_input, "field 'searchInput'", EditText.class);
    target.searchResultView = Utils.findRequiredViewAsType(source, R.id.map_filter_loc_list, "field 'searchResultView'", RecyclerView.class);
    target.searchResultFrame = Utils.findRequiredView(source, R.id.map_filter_result, "field 'searchResultFrame'");
    // The cancel button is stored on the activity as well as wired to onSearchCancel, so the
    // activity can reach the same view it listens to.
    view = Utils.findRequiredView(source, R.id.map_search_cancel, "field 'searchCancelButton' and method 'onSearchCancel'");
    target.searchCancelButton = view;
    searchCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchCancel();
      }
    });
    target.searchLoadingIcon = Utils.findRequiredViewAsType(source, R.id.map_filter_search_loading, "field 'searchLoadingIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.map_filter_clear, "field 'clearButton' and method 'onClear'");
    target.clearButton = view;
    clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    // vipIcon is kept as a plain View, with no cast and no listener.
    target.vipIcon = Utils.findRequiredView(source, R.id.map_filter_advance_vip, "field 'vipIcon'");
    // The two gender options pass the clicked view to their handlers. The three orientation
    // options below call theirs with no argument.
    view = Utils.findRequiredView(source, R.id.map_filter_gender_male, "field 'genderMaleView' and method 'onGenderMaleSelected'");
    target.genderMaleView = Utils.castView(view, R.id.map_filter_gender_male, "field 'genderMaleView'", TextView.class);
    genderMaleClickView = view;
    // DebouncingOnClickListener in ButterKnife shares one enabled flag across all instances. After
    // a click, it drops further clicks on any bound view until the main thread runs its next
    // message, so a quick double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenderMaleSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_filter_gender_female, "field 'genderFemaleView' and method 'onGenderFemaleSelected'");
    target.genderFemaleView = Utils.castView(view, R.id.map_filter_gender_female, "field 'genderFemaleView'", TextView.class);
    genderFemaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenderFemaleSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_filter_orientation_straight, "field 'straightView' and method 'onOrientationStraightSelected'");
    target.straightView = Utils.castView(view, R.id.map_filter_orientation_straight, "field 'straightView'", TextView.class);
    straightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrientationStraightSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_filter_orientation_gay, "field 'gayLesbianView' and method 'onOrientationGayLesbianSelected'");
    target.gayLesbianView = Utils.castView(view, R.id.map_filter_orientation_gay, "field 'gayLesbianView'", TextView.class);
    gayLesbianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrientationGayLesbianSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_filter_orientation_bisexual, "field 'bisexualView' and method 'onOrientationBisexualSelected'");
    target.bisexualView = Utils.castView(view, R.id.map_filter_orientation_bisexual, "field 'bisexualView'", TextView.class);
    bisexualClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrientationBisexualSelected();
      }
    });
    // The age bar is cast to the app's DoubleSeekBar, so the layout element must be that class or
    // a subclass, or the cast throws.
    target.ageRangeBar = Utils.findRequiredViewAsType(source, R.id.map_filter_age_seekbar, "field 'ageRangeBar'", DoubleSeekBar.class);
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.map_filter_distance_title_text, "field 'distanceTextView'", TextView.class);
    target.distanceTitleView = Utils.findRequiredView(source, R.id.map_filter_distance_title, "field 'distanceTitleView'");
    // distanceBar is a framework SeekBar, and this binding attaches no change listener to it.
    target.distanceBar = Utils.findRequiredViewAsType(source, R.id.map_filter_distance_bar, "field 'distanceBar'", SeekBar.class);
    target.ageRangeTextView = Utils.findRequiredViewAsType(source, R.id.map_filter_age_text, "field 'ageRangeTextView'", TextView.class);
    // This binding attaches no change listener to either switch; both are only stored, along with
    // the verify frame.
    target.verifySwitch = Utils.findRequiredViewAsType(source, R.id.map_filter_verify, "field 'verifySwitch'", Switch.class);
    target.verifyFrame = Utils.findRequiredView(source, R.id.map_filter_verify_fr, "field 'verifyFrame'");
    target.onlineSwitch = Utils.findRequiredViewAsType(source, R.id.map_filter_online, "field 'onlineSwitch'", Switch.class);
    target.bottomScrollView = Utils.findRequiredViewAsType(source, R.id.map_scroll_view, "field 'bottomScrollView'", ScrollView.class);
    // Done is bound only as a click target forwarding to onDone; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.map_filter_done, "method 'onDone'");
    doneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps a local copy so the activity's fields can be nulled after target is cleared. A second
    // unbind finds null and throws.
    MapSearchFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainFrame = null;
    target.backButton = null;
    target.myLocationButton = null;
    target.searchInput = null;
    target.searchResultView = null;
    target.searchResultFrame = null;
    target.searchCancelButton = null;
    target.searchLoadingIcon = null;
    target.clearButton = null;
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
    target.verifySwitch = null;
    target.verifyFrame = null;
    target.onlineSwitch = null;
    target.bottomScrollView = null;

    // Removes listeners in the order they were set. Each click field is nulled after its listener
    // is removed, so neither this binding nor the views keep the activity reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    myLocationClickView.setOnClickListener(null);
    myLocationClickView = null;
    searchCancelClickView.setOnClickListener(null);
    searchCancelClickView = null;
    clearClickView.setOnClickListener(null);
    clearClickView = null;
    genderMaleClickView.setOnClickListener(null);
    genderMaleClickView = null;
    genderFemaleClickView.setOnClickListener(null);
    genderFemaleClickView = null;
    straightClickView.setOnClickListener(null);
    straightClickView = null;
    gayLesbianClickView.setOnClickListener(null);
    gayLesbianClickView = null;
    bisexualClickView.setOnClickListener(null);
    bisexualClickView = null;
    doneClickView.setOnClickListener(null);
    doneClickView = null;
  }
}
