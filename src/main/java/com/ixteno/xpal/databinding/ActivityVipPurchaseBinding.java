/*
 * Wraps the inflated activity_vip_purchase layout, a RelativeLayout root, and exposes its views as
 * final public fields. inflate builds the view tree and passes it to bind, which looks up 40 views
 * by ID in a fixed order and takes the root itself as vipRoot. Only when every lookup succeeds is
 * the private constructor called with all of them; the first ID not found stops the lookups and is
 * reported in a NullPointerException. Any field that gets a new view needs its lookup added in
 * bind and its parameter in the constructor, in matching positions.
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

/**
 * Holds 41 public view references for the activity_vip_purchase layout: 40 found by ID under the
 * root plus vipRoot, the root itself.
 */
public final class ActivityVipPurchaseBinding implements ViewBinding {
  /**
   * The same RelativeLayout object that vipRoot also holds; getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView vipAppName;

  @NonNull
  public final RelativeLayout vipMainTitle;

  @NonNull
  public final LinearLayout vipMonthNames;

  /**
   * vipPrice1 heads a group of seven views: the TextView plus the Click, Each, Fr, Sel, SelEach
   * and SelFr variants. Unlike the 3 and 6 groups, this one has no SelSave view.
   */
  @NonNull
  public final TextView vipPrice1;

  @NonNull
  public final RelativeLayout vipPrice1Click;

  @NonNull
  public final TextView vipPrice1Each;

  @NonNull
  public final RelativeLayout vipPrice1Fr;

  @NonNull
  public final TextView vipPrice1Sel;

  @NonNull
  public final TextView vipPrice1SelEach;

  @NonNull
  public final RelativeLayout vipPrice1SelFr;

  /**
   * The vipPrice3 group has the same seven views as the vipPrice1 group, plus vipPrice3SelSave, so
   * eight in all.
   */
  @NonNull
  public final TextView vipPrice3;

  @NonNull
  public final RelativeLayout vipPrice3Click;

  @NonNull
  public final TextView vipPrice3Each;

  @NonNull
  public final RelativeLayout vipPrice3Fr;

  @NonNull
  public final TextView vipPrice3Sel;

  @NonNull
  public final TextView vipPrice3SelEach;

  @NonNull
  public final RelativeLayout vipPrice3SelFr;

  @NonNull
  public final RelativeLayout vipPrice3SelSave;

  /**
   * The vipPrice6 group mirrors the vipPrice3 group view for view, SelSave included.
   */
  @NonNull
  public final TextView vipPrice6;

  @NonNull
  public final RelativeLayout vipPrice6Click;

  @NonNull
  public final TextView vipPrice6Each;

  @NonNull
  public final RelativeLayout vipPrice6Fr;

  @NonNull
  public final TextView vipPrice6Sel;

  @NonNull
  public final TextView vipPrice6SelEach;

  @NonNull
  public final RelativeLayout vipPrice6SelFr;

  @NonNull
  public final RelativeLayout vipPrice6SelSave;

  @NonNull
  public final LinearLayout vipPrices;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so vipRoot and getRoot() refer to
   * the same object.
   */
  @NonNull
  public final RelativeLayout vipRoot;

  /**
   * The ten tip views vipTip1 to vipTip10 are all RelativeLayouts; in the constructor and in bind,
   * vipTip10 comes right after vipTip1, ahead of vipTip2.
   */
  @NonNull
  public final RelativeLayout vipTip1;

  @NonNull
  public final RelativeLayout vipTip10;

  @NonNull
  public final RelativeLayout vipTip2;

  @NonNull
  public final RelativeLayout vipTip3;

  @NonNull
  public final RelativeLayout vipTip4;

  @NonNull
  public final RelativeLayout vipTip5;

  @NonNull
  public final RelativeLayout vipTip6;

  @NonNull
  public final RelativeLayout vipTip7;

  @NonNull
  public final RelativeLayout vipTip8;

  @NonNull
  public final RelativeLayout vipTip9;

  @NonNull
  public final ImageView vipUpgradeBack;

  @NonNull
  public final TextView vipUpgradeTip;

  @NonNull
  public final RelativeLayout vipXfun;

  /**
   * Takes 42 views in a fixed order matching the field list, with vipTip10 between vipTip1 and
   * vipTip2. Every argument here is one bind has already checked for null, since bind is the only
   * code shown that calls this constructor.
   */
  private ActivityVipPurchaseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView vipAppName, @NonNull RelativeLayout vipMainTitle,
      @NonNull LinearLayout vipMonthNames, @NonNull TextView vipPrice1,
      @NonNull RelativeLayout vipPrice1Click, @NonNull TextView vipPrice1Each,
      @NonNull RelativeLayout vipPrice1Fr, @NonNull TextView vipPrice1Sel,
      @NonNull TextView vipPrice1SelEach, @NonNull RelativeLayout vipPrice1SelFr,
      @NonNull TextView vipPrice3, @NonNull RelativeLayout vipPrice3Click,
      @NonNull TextView vipPrice3Each, @NonNull RelativeLayout vipPrice3Fr,
      @NonNull TextView vipPrice3Sel, @NonNull TextView vipPrice3SelEach,
      @NonNull RelativeLayout vipPrice3SelFr, @NonNull RelativeLayout vipPrice3SelSave,
      @NonNull TextView vipPrice6, @NonNull RelativeLayout vipPrice6Click,
      @NonNull TextView vipPrice6Each, @NonNull RelativeLayout vipPrice6Fr,
      @NonNull TextView vipPrice6Sel, @NonNull TextView vipPrice6SelEach,
      @NonNull RelativeLayout vipPrice6SelFr, @NonNull RelativeLayout vipPrice6SelSave,
      @NonNull LinearLayout vipPrices, @NonNull RelativeLayout vipRoot,
      @NonNull RelativeLayout vipTip1, @NonNull RelativeLayout vipTip10,
      @NonNull RelativeLayout vipTip2, @NonNull RelativeLayout vipTip3,
      @NonNull RelativeLayout vipTip4, @NonNull RelativeLayout vipTip5,
      @NonNull RelativeLayout vipTip6, @NonNull RelativeLayout vipTip7,
      @NonNull RelativeLayout vipTip8, @NonNull RelativeLayout vipTip9,
      @NonNull ImageView vipUpgradeBack, @NonNull TextView vipUpgradeTip,
      @NonNull RelativeLayout vipXfun) {
    this.rootView = rootView;
    this.vipAppName = vipAppName;
    this.vipMainTitle = vipMainTitle;
    this.vipMonthNames = vipMonthNames;
    this.vipPrice1 = vipPrice1;
    this.vipPrice1Click = vipPrice1Click;
    this.vipPrice1Each = vipPrice1Each;
    this.vipPrice1Fr = vipPrice1Fr;
    this.vipPrice1Sel = vipPrice1Sel;
    this.vipPrice1SelEach = vipPrice1SelEach;
    this.vipPrice1SelFr = vipPrice1SelFr;
    this.vipPrice3 = vipPrice3;
    this.vipPrice3Click = vipPrice3Click;
    this.vipPrice3Each = vipPrice3Each;
    this.vipPrice3Fr = vipPrice3Fr;
    this.vipPrice3Sel = vipPrice3Sel;
    this.vipPrice3SelEach = vipPrice3SelEach;
    this.vipPrice3SelFr = vipPrice3SelFr;
    this.vipPrice3SelSave = vipPrice3SelSave;
    this.vipPrice6 = vipPrice6;
    this.vipPrice6Click = vipPrice6Click;
    this.vipPrice6Each = vipPrice6Each;
    this.vipPrice6Fr = vipPrice6Fr;
    this.vipPrice6Sel = vipPrice6Sel;
    this.vipPrice6SelEach = vipPrice6SelEach;
    this.vipPrice6SelFr = vipPrice6SelFr;
    this.vipPrice6SelSave = vipPrice6SelSave;
    this.vipPrices = vipPrices;
    this.vipRoot = vipRoot;
    this.vipTip1 = vipTip1;
    this.vipTip10 = vipTip10;
    this.vipTip2 = vipTip2;
    this.vipTip3 = vipTip3;
    this.vipTip4 = vipTip4;
    this.vipTip5 = vipTip5;
    this.vipTip6 = vipTip6;
    this.vipTip7 = vipTip7;
    this.vipTip8 = vipTip8;
    this.vipTip9 = vipTip9;
    this.vipUpgradeBack = vipUpgradeBack;
    this.vipUpgradeTip = vipUpgradeTip;
    this.vipXfun = vipXfun;
  }

  /**
   * Returns the root RelativeLayout that the rest of the views were looked up under.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent: the new tree gets no layout params from a parent and is
   * attached to nothing.
   */
  @NonNull
  public static ActivityVipPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds its views in one step. The binding does not attach the root
   * unless attachToParent is true, and in that case parent must be non-null or addView throws.
   */
  @NonNull
  public static ActivityVipPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but with
    // attachToRoot false, leaving the choice to attach to the check below.
    View root = inflater.inflate(R.layout.activity_vip_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the tree is missing any of the 40 IDs it looks up, so a layout that lacks one
    // fails here, not later when a field is used.
    return bind(root);
  }

  /**
   * Accepts only a tree whose root is a RelativeLayout and which contains all 40 IDs looked up
   * below. A root of another type makes the casts throw ClassCastException; a missing ID leads to
   * the NullPointerException after the labeled block.
   */
  @NonNull
  public static ActivityVipPurchaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before it searches, so a break out of this block leaves id naming the
    // view that was not found. Lookups run one at a time, so only the first missing ID is
    // reported, even when several are missing.
    missingId: {
      id = R.id.vip_app_name;
      // findChildViewById looks among the views under rootView and returns null when no view there
      // has the ID; the declared type drives the cast of what it finds.
      TextView vipAppName = ViewBindings.findChildViewById(rootView, id);
      if (vipAppName == null) {
        break missingId;
      }

      id = R.id.vip_main_title;
      RelativeLayout vipMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipMainTitle == null) {
        break missingId;
      }

      id = R.id.vip_month_names;
      LinearLayout vipMonthNames = ViewBindings.findChildViewById(rootView, id);
      if (vipMonthNames == null) {
        break missingId;
      }

      // Tracing the first price lookups: if vip_price_1 is present but vip_price_1_click is
      // missing, id ends as R.id.vip_price_1_click when the break runs, and that name appears in
      // the message.
      id = R.id.vip_price_1;
      TextView vipPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice1 == null) {
        break missingId;
      }

      id = R.id.vip_price_1_click;
      RelativeLayout vipPrice1Click = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice1Click == null) {
        break missingId;
      }

      id = R.id.vip_price_1_each;
      TextView vipPrice1Each = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice1Each == null) {
        break missingId;
      }

      id = R.id.vip_price_1_fr;
      RelativeLayout vipPrice1Fr = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice1Fr == null) {
        break missingId;
      }

      id = R.id.vip_price_1_sel;
      TextView vipPrice1Sel = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice1Sel == null) {
        break missingId;
      }

      id = R.id.vip_price_1_sel_each;
      TextView vipPrice1SelEach = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice1SelEach == null) {
        break missingId;
      }

      id = R.id.vip_price_1_sel_fr;
      RelativeLayout vipPrice1SelFr = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice1SelFr == null) {
        break missingId;
      }

      id = R.id.vip_price_3;
      TextView vipPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice3 == null) {
        break missingId;
      }

      id = R.id.vip_price_3_click;
      RelativeLayout vipPrice3Click = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice3Click == null) {
        break missingId;
      }

      id = R.id.vip_price_3_each;
      TextView vipPrice3Each = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice3Each == null) {
        break missingId;
      }

      id = R.id.vip_price_3_fr;
      RelativeLayout vipPrice3Fr = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice3Fr == null) {
        break missingId;
      }

      id = R.id.vip_price_3_sel;
      TextView vipPrice3Sel = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice3Sel == null) {
        break missingId;
      }

      id = R.id.vip_price_3_sel_each;
      TextView vipPrice3SelEach = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice3SelEach == null) {
        break missingId;
      }

      id = R.id.vip_price_3_sel_fr;
      RelativeLayout vipPrice3SelFr = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice3SelFr == null) {
        break missingId;
      }

      // vip_price_3_sel_save is required just like the others; the 1 group has no matching lookup,
      // so a layout only needs a sel_save view for the 3 and 6 groups.
      id = R.id.vip_price_3_sel_save;
      RelativeLayout vipPrice3SelSave = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice3SelSave == null) {
        break missingId;
      }

      id = R.id.vip_price_6;
      TextView vipPrice6 = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice6 == null) {
        break missingId;
      }

      id = R.id.vip_price_6_click;
      RelativeLayout vipPrice6Click = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice6Click == null) {
        break missingId;
      }

      id = R.id.vip_price_6_each;
      TextView vipPrice6Each = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice6Each == null) {
        break missingId;
      }

      id = R.id.vip_price_6_fr;
      RelativeLayout vipPrice6Fr = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice6Fr == null) {
        break missingId;
      }

      id = R.id.vip_price_6_sel;
      TextView vipPrice6Sel = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice6Sel == null) {
        break missingId;
      }

      id = R.id.vip_price_6_sel_each;
      TextView vipPrice6SelEach = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice6SelEach == null) {
        break missingId;
      }

      id = R.id.vip_price_6_sel_fr;
      RelativeLayout vipPrice6SelFr = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice6SelFr == null) {
        break missingId;
      }

      id = R.id.vip_price_6_sel_save;
      RelativeLayout vipPrice6SelSave = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice6SelSave == null) {
        break missingId;
      }

      id = R.id.vip_prices;
      LinearLayout vipPrices = ViewBindings.findChildViewById(rootView, id);
      if (vipPrices == null) {
        break missingId;
      }

      // The root is taken as vipRoot with no lookup and no null check, since it is the view this
      // method was given; it cannot cause a break.
      RelativeLayout vipRoot = (RelativeLayout) rootView;

      id = R.id.vip_tip_1;
      RelativeLayout vipTip1 = ViewBindings.findChildViewById(rootView, id);
      if (vipTip1 == null) {
        break missingId;
      }

      // vip_tip_10 is looked up before vip_tip_2, so when both are missing, the message names
      // vip_tip_10.
      id = R.id.vip_tip_10;
      RelativeLayout vipTip10 = ViewBindings.findChildViewById(rootView, id);
      if (vipTip10 == null) {
        break missingId;
      }

      id = R.id.vip_tip_2;
      RelativeLayout vipTip2 = ViewBindings.findChildViewById(rootView, id);
      if (vipTip2 == null) {
        break missingId;
      }

      id = R.id.vip_tip_3;
      RelativeLayout vipTip3 = ViewBindings.findChildViewById(rootView, id);
      if (vipTip3 == null) {
        break missingId;
      }

      id = R.id.vip_tip_4;
      RelativeLayout vipTip4 = ViewBindings.findChildViewById(rootView, id);
      if (vipTip4 == null) {
        break missingId;
      }

      id = R.id.vip_tip_5;
      RelativeLayout vipTip5 = ViewBindings.findChildViewById(rootView, id);
      if (vipTip5 == null) {
        break missingId;
      }

      id = R.id.vip_tip_6;
      RelativeLayout vipTip6 = ViewBindings.findChildViewById(rootView, id);
      if (vipTip6 == null) {
        break missingId;
      }

      id = R.id.vip_tip_7;
      RelativeLayout vipTip7 = ViewBindings.findChildViewById(rootView, id);
      if (vipTip7 == null) {
        break missingId;
      }

      id = R.id.vip_tip_8;
      RelativeLayout vipTip8 = ViewBindings.findChildViewById(rootView, id);
      if (vipTip8 == null) {
        break missingId;
      }

      id = R.id.vip_tip_9;
      RelativeLayout vipTip9 = ViewBindings.findChildViewById(rootView, id);
      if (vipTip9 == null) {
        break missingId;
      }

      id = R.id.vip_upgrade_back;
      ImageView vipUpgradeBack = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgradeBack == null) {
        break missingId;
      }

      id = R.id.vip_upgrade_tip;
      TextView vipUpgradeTip = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgradeTip == null) {
        break missingId;
      }

      id = R.id.vip_xfun;
      // This is the last of the 40 lookups; once it succeeds, every view the constructor needs has
      // been found.
      RelativeLayout vipXfun = ViewBindings.findChildViewById(rootView, id);
      if (vipXfun == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so each argument is a real view and the @NonNull
      // fields of the new binding hold no nulls.
      return new ActivityVipPurchaseBinding((RelativeLayout) rootView, vipAppName, vipMainTitle,
          vipMonthNames, vipPrice1, vipPrice1Click, vipPrice1Each, vipPrice1Fr, vipPrice1Sel,
          vipPrice1SelEach, vipPrice1SelFr, vipPrice3, vipPrice3Click, vipPrice3Each, vipPrice3Fr,
          vipPrice3Sel, vipPrice3SelEach, vipPrice3SelFr, vipPrice3SelSave, vipPrice6,
          vipPrice6Click, vipPrice6Each, vipPrice6Fr, vipPrice6Sel, vipPrice6SelEach,
          vipPrice6SelFr, vipPrice6SelSave, vipPrices, vipRoot, vipTip1, vipTip10, vipTip2, vipTip3,
          vipTip4, vipTip5, vipTip6, vipTip7, vipTip8, vipTip9, vipUpgradeBack, vipUpgradeTip,
          vipXfun);
    }
    // getResourceName turns the integer ID left in id into its full resource name, package, type
    // and entry, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
