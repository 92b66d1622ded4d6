/*
 * Binds the activity_vip_purchase_v2 layout to typed fields so callers reach its views without
 * repeated lookups. Either inflate overload builds the view tree from that layout and passes its
 * root to bind. bind casts the root to RelativeLayout, finds each other view by id beneath it, and
 * throws with that id's resource name at the first one absent. Only when every lookup succeeds
 * does the private constructor run, so a finished instance never holds a null field. The root
 * object is stored twice, as rootView for getRoot and as the public vipRoot.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.CircleIndicator;
import com.ixteno.xpal.ui.widget.SimpleViewPager;

public final class ActivityVipPurchaseV2Binding implements ViewBinding {
  /**
   * Same object as vipRoot; it stays private so getRoot is the way to reach it through the
   * ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by id but taken from the root cast in bind, because the child lookup there searches
   * only beneath the root and could never return the root itself.
   */
  @NonNull
  public final RelativeLayout vipRoot;

  /**
   * The 1-, 3- and 6-month groups each have Month, Fr, Price, PricePer and Text views, but only
   * the 3- and 6-month groups have a Save view. Code that handles the three groups alike must
   * treat the 1-month group as having no Save view.
   */
  @NonNull
  public final TextView vipUpgrade1Month;

  @NonNull
  public final RelativeLayout vipUpgrade1MonthFr;

  @NonNull
  public final TextView vipUpgrade1MonthPrice;

  @NonNull
  public final TextView vipUpgrade1MonthPricePer;

  @NonNull
  public final TextView vipUpgrade1MonthText;

  @NonNull
  public final TextView vipUpgrade3Month;

  @NonNull
  public final RelativeLayout vipUpgrade3MonthFr;

  @NonNull
  public final TextView vipUpgrade3MonthPrice;

  @NonNull
  public final TextView vipUpgrade3MonthPricePer;

  @NonNull
  public final TextView vipUpgrade3MonthText;

  @NonNull
  public final TextView vipUpgrade3Save;

  @NonNull
  public final TextView vipUpgrade6Month;

  @NonNull
  public final RelativeLayout vipUpgrade6MonthFr;

  @NonNull
  public final TextView vipUpgrade6MonthPrice;

  @NonNull
  public final TextView vipUpgrade6MonthPricePer;

  @NonNull
  public final TextView vipUpgrade6MonthText;

  @NonNull
  public final TextView vipUpgrade6Save;

  @NonNull
  public final ImageView vipUpgradeBack;

  @NonNull
  public final TextView vipUpgradeBuyBtn;

  @NonNull
  public final RelativeLayout vipUpgradeCustomView;

  /**
   * Typed as the app's own widget class, and bind assigns the found view straight to this type. A
   * view of any other class under vip_upgrade_indicator therefore fails with ClassCastException
   * rather than the missing-view exception. The same holds for vipUpgradePager.
   */
  @NonNull
  public final CircleIndicator vipUpgradeIndicator;

  @NonNull
  public final SimpleViewPager vipUpgradePager;

  @NonNull
  public final LinearLayout vipUpgradePrices;

  @NonNull
  public final TextView vipUpgradeTip;

  /**
   * Private, so instances come only from bind after all of its null checks have passed; the
   * arguments are stored as given, with no checks of their own.
   */
  private ActivityVipPurchaseV2Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout vipRoot,
      @NonNull TextView vipUpgrade1Month, @NonNull RelativeLayout vipUpgrade1MonthFr,
      @NonNull TextView vipUpgrade1MonthPrice, @NonNull TextView vipUpgrade1MonthPricePer,
      @NonNull TextView vipUpgrade1MonthText, @NonNull TextView vipUpgrade3Month,
      @NonNull RelativeLayout vipUpgrade3MonthFr, @NonNull TextView vipUpgrade3MonthPrice,
      @NonNull TextView vipUpgrade3MonthPricePer, @NonNull TextView vipUpgrade3MonthText,
      @NonNull TextView vipUpgrade3Save, @NonNull TextView vipUpgrade6Month,
      @NonNull RelativeLayout vipUpgrade6MonthFr, @NonNull TextView vipUpgrade6MonthPrice,
      @NonNull TextView vipUpgrade6MonthPricePer, @NonNull TextView vipUpgrade6MonthText,
      @NonNull TextView vipUpgrade6Save, @NonNull ImageView vipUpgradeBack,
      @NonNull TextView vipUpgradeBuyBtn, @NonNull RelativeLayout vipUpgradeCustomView,
      @NonNull CircleIndicator vipUpgradeIndicator, @NonNull SimpleViewPager vipUpgradePager,
      @NonNull LinearLayout vipUpgradePrices, @NonNull TextView vipUpgradeTip) {
    this.rootView = rootView;
    this.vipRoot = vipRoot;
    this.vipUpgrade1Month = vipUpgrade1Month;
    this.vipUpgrade1MonthFr = vipUpgrade1MonthFr;
    this.vipUpgrade1MonthPrice = vipUpgrade1MonthPrice;
    this.vipUpgrade1MonthPricePer = vipUpgrade1MonthPricePer;
    this.vipUpgrade1MonthText = vipUpgrade1MonthText;
    this.vipUpgrade3Month = vipUpgrade3Month;
    this.vipUpgrade3MonthFr = vipUpgrade3MonthFr;
    this.vipUpgrade3MonthPrice = vipUpgrade3MonthPrice;
    this.vipUpgrade3MonthPricePer = vipUpgrade3MonthPricePer;
    this.vipUpgrade3MonthText = vipUpgrade3MonthText;
    this.vipUpgrade3Save = vipUpgrade3Save;
    this.vipUpgrade6Month = vipUpgrade6Month;
    this.vipUpgrade6MonthFr = vipUpgrade6MonthFr;
    this.vipUpgrade6MonthPrice = vipUpgrade6MonthPrice;
    this.vipUpgrade6MonthPricePer = vipUpgrade6MonthPricePer;
    this.vipUpgrade6MonthText = vipUpgrade6MonthText;
    this.vipUpgrade6Save = vipUpgrade6Save;
    this.vipUpgradeBack = vipUpgradeBack;
    this.vipUpgradeBuyBtn = vipUpgradeBuyBtn;
    this.vipUpgradeCustomView = vipUpgradeCustomView;
    this.vipUpgradeIndicator = vipUpgradeIndicator;
    this.vipUpgradePager = vipUpgradePager;
    this.vipUpgradePrices = vipUpgradePrices;
    this.vipUpgradeTip = vipUpgradeTip;
  }

  /**
   * Narrows the return type to RelativeLayout, so callers get RelativeLayout methods without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so nothing is attached and the root's layout attributes yield no
   * LayoutParams until it is added to some container.
   */
  @NonNull
  public static ActivityVipPurchaseV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPurchaseV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because with true LayoutInflater returns the parent rather than
    // the inflated root, which bind could not use. The parent is still passed so the root's layout
    // attributes become LayoutParams suited to it, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_vip_purchase_v2, parent, false);
    // True requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so if a view is missing the exception is thrown with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * The root cast comes before any lookup, so a root that is not a RelativeLayout fails at once
   * with ClassCastException.
   */
  @NonNull
  public static ActivityVipPurchaseV2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    RelativeLayout vipRoot = (RelativeLayout) rootView;

    // Holds the id of the lookup in progress, so after a break the code below knows which view was
    // absent.
    int id;
    // Every failed check breaks out of this labeled block and the only other exit is the return,
    // so falling out of the block always means a missing view. Example: if vip_upgrade_3_save is
    // absent, the ten lookups before it succeed, id is set to R.id.vip_upgrade_3_save, the null
    // check breaks, and the message names that resource. Only the first missing id is reported,
    // even if several are absent.
    missingId: {
      id = R.id.vip_upgrade_1_month;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no view below the root has that id.
      TextView vipUpgrade1Month = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgrade1Month == null) {
        break missingId;
      }

      id = R.id.vip_upgrade_1_month_fr;
      RelativeLayout vipUpgrade1MonthFr = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgrade1MonthFr == null) {
        break missingId;
      }

      id = R.id.vip_upgrade_1_month_price;
      TextView vipUpgrade1MonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgrade1MonthPrice == null) {
        break missingId;
      }

      id = R.id.vip_upgrade_1_month_price_per;
      TextView vipUpgrade1MonthPricePer = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgrade1MonthPricePer == null) {
        break missingId;
      }

      id = R.id.vip_upgrade_1_month_text;
      TextView vipUpgrade1MonthText = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgrade1MonthText == null) {
        break missingId;
      }

      id = R.id.vip_upgrade_3_month;
      TextView vipUpgrade3Month = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgrade3Month == null) {
        break missingId;
      }

      id = R.id.vip_upgrade_3_month_fr;
      RelativeLayout vipUpgrade3MonthFr = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgrade3MonthFr == null) {
        break missingId;
      }

      id = R.id.vip_upgrade_3_month_price;
      TextView vipUpgrade3MonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgrade3MonthPrice == null) {
        break missingId;
      }

      id = R.id.vip_upgrade_3_month_price_per;
      TextView vipUpgrade3MonthPricePer = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgrade3MonthPricePer == null) {
        break missingId;
      }

      id = R.id.vip_upgrade_3_month_text;
      TextView vipUpgrade3MonthText = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgrade3MonthText == null) {
        break missingId;
      }

      id = R.id.vip_upgrade_3_save;
      TextView vipUpgrade3Save = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgrade3Save == null) {
        break missingId;
      }

      id = R.id.vip_upgrade_6_month;
      TextView vipUpgrade6Month = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgrade6Month == null) {
        break missingId;
      }

      id = R.id.vip_upgrade_6_month_fr;
      RelativeLayout vipUpgrade6MonthFr = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgrade6MonthFr == null) {
        break missingId;
      }

      id = R.id.vip_upgrade_6_month_price;
      TextView vipUpgrade6MonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgrade6MonthPrice == null) {
        break missingId;
      }

      id = R.id.vip_upgrade_6_month_price_per;
      TextView vipUpgrade6MonthPricePer = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgrade6MonthPricePer == null) {
        break missingId;
      }

      id = R.id.vip_upgrade_6_month_text;
      TextView vipUpgrade6MonthText = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgrade6MonthText == null) {
        break missingId;
      }

      id = R.id.vip_upgrade_6_save;
      TextView vipUpgrade6Save = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgrade6Save == null) {
        break missingId;
      }

      id = R.id.vip_upgrade_back;
      ImageView vipUpgradeBack = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgradeBack == null) {
        break missingId;
      }

      id = R.id.vip_upgrade_buy_btn;
      TextView vipUpgradeBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgradeBuyBtn == null) {
        break missingId;
      }

      id = R.id.vip_upgrade_custom_view;
      RelativeLayout vipUpgradeCustomView = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgradeCustomView == null) {
        break missingId;
      }

      id = R.id.vip_upgrade_indicator;
      CircleIndicator vipUpgradeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgradeIndicator == null) {
        break missingId;
      }

      id = R.id.vip_upgrade_pager;
      SimpleViewPager vipUpgradePager = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgradePager == null) {
        break missingId;
      }

      id = R.id.vip_upgrade_prices;
      LinearLayout vipUpgradePrices = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgradePrices == null) {
        break missingId;
      }

      id = R.id.vip_upgrade_tip;
      TextView vipUpgradeTip = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgradeTip == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held as vipRoot.
      return new ActivityVipPurchaseV2Binding((RelativeLayout) rootView, vipRoot, vipUpgrade1Month,
          vipUpgrade1MonthFr, vipUpgrade1MonthPrice, vipUpgrade1MonthPricePer, vipUpgrade1MonthText,
          vipUpgrade3Month, vipUpgrade3MonthFr, vipUpgrade3MonthPrice, vipUpgrade3MonthPricePer,
          vipUpgrade3MonthText, vipUpgrade3Save, vipUpgrade6Month, vipUpgrade6MonthFr,
          vipUpgrade6MonthPrice, vipUpgrade6MonthPricePer, vipUpgrade6MonthText, vipUpgrade6Save,
          vipUpgradeBack, vipUpgradeBuyBtn, vipUpgradeCustomView, vipUpgradeIndicator,
          vipUpgradePager, vipUpgradePrices, vipUpgradeTip);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/vip_upgrade_tip. The unchecked NullPointerException then reaches the caller of bind or
    // inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
