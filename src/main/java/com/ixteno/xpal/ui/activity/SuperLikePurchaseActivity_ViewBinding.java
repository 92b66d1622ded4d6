/*
 * Binds the price, label and frame views of three plan options (one, three and six months), a tip
 * text and a top layout into SuperLikePurchaseActivity fields. Taps on each option frame, the back
 * view and the buy button are routed to the activity. The constructor does all lookups, and each
 * one throws IllegalStateException if its id is absent or, for typed lookups, has the wrong type.
 * unbind clears the nineteen view fields, removes the five click listeners, and throws if called a
 * second time.
 */
package com.ixteno.xpal.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixteno.xpal.R;

public class SuperLikePurchaseActivity_ViewBinding implements Unbinder {
  private SuperLikePurchaseActivity target;

  /**
   * Each option frame is kept here as well as in the activity field, because unbind nulls the
   * activity fields before it removes the listeners.
   */
  private View oneMonthListenerView;

  private View threeMonthListenerView;

  private View sixMonthListenerView;

  private View backListenerView;

  private View purchaseListenerView;

  public SuperLikePurchaseActivity_ViewBinding(SuperLikePurchaseActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SuperLikePurchaseActivity_ViewBinding(final SuperLikePurchaseActivity target,
      View source) {
    this.target = target;

    View view;
    target.oneMonthPrice = Utils.findRequiredViewAsType(source, R.id.vip_upgrade_1_month_price, "field 'oneMonthPrice'", TextView.class);
    // The option frames are stored as plain View, so only the presence of the id is checked, not
    // the view's type.
    view = Utils.findRequiredView(source, R.id.vip_upgrade_1_month_fr, "field 'oneMonthFrame' and method 'onOneMonthPriceClick'");
    target.oneMonthFrame = view;
    oneMonthListenerView = view;
    // A fast repeat tap on this frame is dropped by DebouncingOnClickListener until its posted
    // re-enable runs. The same holds for every listener in this class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOneMonthPriceClick(p0);
      }
    });
    target.oneMonthView = Utils.findRequiredViewAsType(source, R.id.vip_upgrade_1_month, "field 'oneMonthView'", TextView.class);
    target.oneMonthTextView = Utils.findRequiredViewAsType(source, R.id.vip_upgrade_1_month_text, "field 'oneMonthTextView'", TextView.class);
    target.oneMonthPerPrice = Utils.findRequiredViewAsType(source, R.id.vip_upgrade_1_month_price_per, "field 'oneMonthPerPrice'", TextView.class);
    // The three-month lookups run in a different order from the one-month ones. Each lookup is
    // independent against source, so the order has no effect.
    target.threeMonthPrice = Utils.findRequiredViewAsType(source, R.id.vip_upgrade_3_month_price, "field 'threeMonthPrice'", TextView.class);
    target.threeMonthPerPrice = Utils.findRequiredViewAsType(source, R.id.vip_upgrade_3_month_price_per, "field 'threeMonthPerPrice'", TextView.class);
    target.threeMonthTextView = Utils.findRequiredViewAsType(source, R.id.vip_upgrade_3_month_text, "field 'threeMonthTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip_upgrade_3_month_fr, "field 'threeMonthFrame' and method 'onThreeMonthPriceClick'");
    target.threeMonthFrame = view;
    threeMonthListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThreeMonthPriceClick(p0);
      }
    });
    target.threeMonthView = Utils.findRequiredViewAsType(source, R.id.vip_upgrade_3_month, "field 'threeMonthView'", TextView.class);
    target.sixMonthPrice = Utils.findRequiredViewAsType(source, R.id.vip_upgrade_6_month_price, "field 'sixMonthPrice'", TextView.class);
    target.sixMonthSaveView = Utils.findRequiredViewAsType(source, R.id.vip_upgrade_6_save, "field 'sixMonthSaveView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip_upgrade_6_month_fr, "field 'sixMonthFrame' and method 'onSixMonthPriceClick'");
    target.sixMonthFrame = view;
    sixMonthListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSixMonthPriceClick(p0);
      }
    });
    target.sixMonthView = Utils.findRequiredViewAsType(source, R.id.vip_upgrade_6_month, "field 'sixMonthView'", TextView.class);
    target.sixMonthTextView = Utils.findRequiredViewAsType(source, R.id.vip_upgrade_6_month_text, "field 'sixMonthTextView'", TextView.class);
    target.sixMonthPerPrice = Utils.findRequiredViewAsType(source, R.id.vip_upgrade_6_month_price_per, "field 'sixMonthPerPrice'", TextView.class);
    // threeMonthSaveView is bound without a type check, while sixMonthSaveView must be a TextView.
    // Only the latter would fail if its view type changed.
    target.threeMonthSaveView = Utils.findRequiredView(source, R.id.vip_upgrade_3_save, "field 'threeMonthSaveView'");
    target.bottomTipView = Utils.findRequiredViewAsType(source, R.id.vip_upgrade_tip, "field 'bottomTipView'", TextView.class);
    // customTopView must be a RelativeLayout; castView throws if the layout uses another type for
    // this id.
    target.customTopView = Utils.findRequiredViewAsType(source, R.id.vip_upgrade_custom_view, "field 'customTopView'", RelativeLayout.class);
    // The back and buy buttons have no activity field, so these listener fields are their only
    // references for unbind.
    view = Utils.findRequiredView(source, R.id.vip_upgrade_back, "method 'onBack'");
    backListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_upgrade_buy_btn, "method 'onPurchaseClick'");
    purchaseListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPurchaseClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuperLikePurchaseActivity target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set, so the activity holds no views after unbind.
    target.oneMonthPrice = null;
    target.oneMonthFrame = null;
    target.oneMonthView = null;
    target.oneMonthTextView = null;
    target.oneMonthPerPrice = null;
    target.threeMonthPrice = null;
    target.threeMonthPerPrice = null;
    target.threeMonthTextView = null;
    target.threeMonthFrame = null;
    target.threeMonthView = null;
    target.sixMonthPrice = null;
    target.sixMonthSaveView = null;
    target.sixMonthFrame = null;
    target.sixMonthView = null;
    target.sixMonthTextView = null;
    target.sixMonthPerPrice = null;
    target.threeMonthSaveView = null;
    target.bottomTipView = null;
    target.customTopView = null;

    // Removing the listeners also releases the activity, which the anonymous listeners capture.
    oneMonthListenerView.setOnClickListener(null);
    oneMonthListenerView = null;
    threeMonthListenerView.setOnClickListener(null);
    threeMonthListenerView = null;
    sixMonthListenerView.setOnClickListener(null);
    sixMonthListenerView = null;
    backListenerView.setOnClickListener(null);
    backListenerView = null;
    purchaseListenerView.setOnClickListener(null);
    purchaseListenerView = null;
  }
}
