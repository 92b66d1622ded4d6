/*
 * Binds VipPurchaseActivity to its layout. For each of the one-, three- and six-month options it
 * looks up a price, a selected price, an each-price, a selected each-price and two frame views,
 * and then a bottom tip text. Four debounced click listeners, for back and for each option's click
 * area, pass the tapped view to the activity. unbind clears those fields and detaches the
 * listeners, and it throws if called a second time.
 */
package com.ixteno.xpal.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixteno.xpal.R;

public class VipPurchaseActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. The null state is what makes a repeated unbind
   * throw.
   */
  private VipPurchaseActivity target;

  /**
   * The click areas and the back view are not stored on the activity, so these four fields are
   * this binder's only references for removing their listeners.
   */
  private View backClickView;

  private View sixMonthClickView;

  private View threeMonthClickView;

  private View oneMonthClickView;

  @UiThread
  public VipPurchaseActivity_ViewBinding(VipPurchaseActivity target) {
    // Searches the window's decor view, so setContentView must have run before this constructor,
    // or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipPurchaseActivity_ViewBinding(final VipPurchaseActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing and a cast error if it is not a TextView.
    // Every price view must therefore exist in the layout as a TextView.
    target.oneMonthPrice = Utils.findRequiredViewAsType(source, R.id.vip_price_1, "field 'oneMonthPrice'", TextView.class);
    target.oneMonthSelPrice = Utils.findRequiredViewAsType(source, R.id.vip_price_1_sel, "field 'oneMonthSelPrice'", TextView.class);
    target.oneMonthEachPrice = Utils.findRequiredViewAsType(source, R.id.vip_price_1_each, "field 'oneMonthEachPrice'", TextView.class);
    target.oneMonthSelEachPrice = Utils.findRequiredViewAsType(source, R.id.vip_price_1_sel_each, "field 'oneMonthSelEachPrice'", TextView.class);
    // The frame views are plain View fields, so only their presence is checked, not their type.
    target.oneMonthView = Utils.findRequiredView(source, R.id.vip_price_1_fr, "field 'oneMonthView'");
    target.oneMonthSelView = Utils.findRequiredView(source, R.id.vip_price_1_sel_fr, "field 'oneMonthSelView'");
    target.threeMonthPrice = Utils.findRequiredViewAsType(source, R.id.vip_price_3, "field 'threeMonthPrice'", TextView.class);
    target.threeMonthSelPrice = Utils.findRequiredViewAsType(source, R.id.vip_price_3_sel, "field 'threeMonthSelPrice'", TextView.class);
    target.threeMonthEachPrice = Utils.findRequiredViewAsType(source, R.id.vip_price_3_each, "field 'threeMonthEachPrice'", TextView.class);
    target.threeMonthSelEachPrice = Utils.findRequiredViewAsType(source, R.id.vip_price_3_sel_each, "field 'threeMonthSelEachPrice'", TextView.class);
    target.threeMonthView = Utils.findRequiredView(source, R.id.vip_price_3_fr, "field 'threeMonthView'");
    target.threeMonthSelView = Utils.findRequiredView(source, R.id.vip_price_3_sel_fr, "field 'threeMonthSelView'");
    target.sixMonthPrice = Utils.findRequiredViewAsType(source, R.id.vip_price_6, "field 'sixMonthPrice'", TextView.class);
    target.sixMonthSelPrice = Utils.findRequiredViewAsType(source, R.id.vip_price_6_sel, "field 'sixMonthSelPrice'", TextView.class);
    target.sixMonthEachPrice = Utils.findRequiredViewAsType(source, R.id.vip_price_6_each, "field 'sixMonthEachPrice'", TextView.class);
    target.sixMonthSelEachPrice = Utils.findRequiredViewAsType(source, R.id.vip_price_6_sel_each, "field 'sixMonthSelEachPrice'", TextView.class);
    target.sixMonthView = Utils.findRequiredView(source, R.id.vip_price_6_fr, "field 'sixMonthView'");
    target.sixMonthSelView = Utils.findRequiredView(source, R.id.vip_price_6_sel_fr, "field 'sixMonthSelView'");
    target.bottomTipView = Utils.findRequiredViewAsType(source, R.id.vip_upgrade_tip, "field 'bottomTipView'", TextView.class);
    // The listener is bound to vip_upgrade_back; the description names only the method because
    // there is no matching field.
    view = Utils.findRequiredView(source, R.id.vip_upgrade_back, "method 'onBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other bindings here that take no arguments, these handlers receive the
        // clicked view p0.
        target.onBack(p0);
      }
    });
    // The clickable area uses a separate id from the price frames (vip_price_6_click versus
    // vip_price_6_fr), so its listener and the frame views are independent.
    view = Utils.findRequiredView(source, R.id.vip_price_6_click, "method 'onSixMonthPriceClick'");
    sixMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSixMonthPriceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_price_3_click, "method 'onThreeMonthPriceClick'");
    threeMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThreeMonthPriceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_price_1_click, "method 'onOneMonthPriceClick'");
    oneMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOneMonthPriceClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipPurchaseActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oneMonthPrice = null;
    target.oneMonthSelPrice = null;
    target.oneMonthEachPrice = null;
    target.oneMonthSelEachPrice = null;
    target.oneMonthView = null;
    target.oneMonthSelView = null;
    target.threeMonthPrice = null;
    target.threeMonthSelPrice = null;
    target.threeMonthEachPrice = null;
    target.threeMonthSelEachPrice = null;
    target.threeMonthView = null;
    target.threeMonthSelView = null;
    target.sixMonthPrice = null;
    target.sixMonthSelPrice = null;
    target.sixMonthEachPrice = null;
    target.sixMonthSelEachPrice = null;
    target.sixMonthView = null;
    target.sixMonthSelView = null;
    target.bottomTipView = null;

    // Removing the listeners releases the anonymous objects that captured the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    sixMonthClickView.setOnClickListener(null);
    sixMonthClickView = null;
    threeMonthClickView.setOnClickListener(null);
    threeMonthClickView = null;
    oneMonthClickView.setOnClickListener(null);
    oneMonthClickView = null;
  }
}
