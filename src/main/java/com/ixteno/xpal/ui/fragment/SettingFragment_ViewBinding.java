/*
 * Wires a SettingFragment to its inflated layout: the constructor looks up each required child of
 * source, stores five of them in fragment fields, and attaches debouncing click listeners that
 * forward to the fragment's handlers. Every view with a listener is also kept in a field here so
 * that unbind can detach that listener later. The constructor expects a fully inflated view, and
 * unbind may run once; a second call throws.
 */
package com.ixteno.xpal.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixteno.xpal.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null means unbind has already run.
   */
  private SettingFragment target;

  /**
   * This and the following View fields each hold one view that got a click listener, so unbind can
   * remove it; views bound only as fragment fields need no entry here.
   */
  private View view2131296837;

  private View view2131296354;

  private View view2131296384;

  private View view2131296359;

  private View view2131296831;

  private View view2131296829;

  private View view2131296355;

  private View view2131296365;

  private View view2131296357;

  private View view2131296361;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted description names the field in that error.
    target.versionView = Utils.findRequiredViewAsType(source, R.id.setting_about_version, "field 'versionView'", TextView.class);
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.setting_search_input, "field 'searchInput'", EditText.class);
    // The restore view is both the fragment field restorePurchaseView and a click source, so it is
    // stored in both places.
    view = Utils.findRequiredView(source, R.id.setting_restore_purchase, "field 'restorePurchaseView' and method 'onRestorePurchase'");
    target.restorePurchaseView = view;
    view2131296837 = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable it posts after a
    // click, so a double tap calls onRestorePurchase once. The listener captures the target
    // parameter, not this.target, so it keeps the fragment reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRestorePurchase(p0);
      }
    });
    target.distanceUnitView = Utils.findRequiredViewAsType(source, R.id.setting_distance_unit, "field 'distanceUnitView'", TextView.class);
    target.distanceNewIcon = Utils.findRequiredView(source, R.id.setting_distance_new, "field 'distanceNewIcon'");
    // From here on each view is bound only to a click handler, with no fragment field; the clicked
    // view p0 is passed on to the handler.
    view = Utils.findRequiredView(source, R.id.setting_account, "method 'onPasswordClick'");
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_block_list, "method 'onBlockList'");
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlockList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_distance, "method 'onDistanceSetting'");
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDistanceSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_terms, "method 'onTermsClick'");
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_privacy, "method 'onPrivacyClick'");
    view2131296829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about, "method 'onAboutClick'");
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_log_out, "method 'onLogOut'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogOut(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_back, "method 'onBack'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_search, "method 'onSearch'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // The first unbind set target to null, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // lives on.
    target.versionView = null;
    target.searchInput = null;
    target.restorePurchaseView = null;
    target.distanceUnitView = null;
    target.distanceNewIcon = null;

    // Each listener holds the fragment, so it is detached before the reference to its view is
    // dropped.
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
  }
}
