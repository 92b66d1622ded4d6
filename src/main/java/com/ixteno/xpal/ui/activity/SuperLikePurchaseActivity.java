/*
 * Shows subscription plans under a header pairing the user's own avatar with the super-liked
 * user's avatar, taken from the "user_id" and "headimg" intent extras. Three plan tiles each set a
 * SKU and a numeric code together; renderPriceViews highlights the tile whose code matches, and
 * the buy button passes the SKU to the payment client as a "subs" purchase. Prices come from
 * product details the payment client already holds, matched by product id. A PurchaseDoneEvent,
 * handled on the main thread, shows the result and unlocks local contacts, and its OK button
 * leaves through onBackPressed, which may open a discount screen first.
 */
package com.ixteno.xpal.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.android.billingclient.api.ProductDetails;
import com.bumptech.glide.Glide;
import com.ixteno.xpal.R;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.database.DatabaseService;
import com.ixteno.xpal.databinding.ActivityVipPurchaseV2Binding;
import com.ixteno.xpal.event.PurchaseDoneEvent;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.ui.widget.ClickableSpanListener;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.UiViewHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 超级喜欢购买页
public class SuperLikePurchaseActivity extends BaseActivity {

	private ActivityVipPurchaseV2Binding binding;
	// 当前选择的会员套餐
	// 6 月
	private String selectedSku = "6m_vip_service";
	/**
	 * Kept in step with selectedSku by the click handlers; renderPriceViews compares only this
	 * value: 8001 six-month tile, 8002 three-month, 8003 one-month.
	 */
	private int selectedProdReq =  8001;

	// 超级喜欢用户的信息
	private String superLikeUserId;
	private String superLikeUserAvatar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityVipPurchaseV2Binding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		UiViewHelper.setFullExcludeNavigationBar(this, R.id.vip_root);
		UiViewHelper.setStatusBarLightMode(this, true);
		superLikeUserId = getIntent().getStringExtra("user_id");
		superLikeUserAvatar = getIntent().getStringExtra("headimg");
		// Runs after the extras are read, since both avatar loads use them.
		initSuperLikeTopView();
		initEvents();
		// Highlights the default six-month plan before any prices are filled in.
		renderPriceViews();
		renderBottomTips();
		loadInventory();
	}

	@Override
	public void onBackPressed() {
		// The discount screen opens only when the count BusiLogic returns equals exactly 3 and the
		// payment client allows discounts; other exits just close.
		BusiLogic.addCountByTag("show_discount_vip");
		if (BusiLogic.getCountByTag("show_discount_vip") == 3 &&
				XpalApp.getPaymentClient().canSeeDiscount()) {
			// 启动优惠获取
			startNextActivity(this, DiscountActivity.class, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
		}
		// Finishing after starting the discount screen lets it take this screen's place.
		finish();
		AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPurchaseDone(PurchaseDoneEvent event) {
		// On failure the event's own message is shown; the OK button runs onBackPressed, which
		// also counts toward the discount check.
		DialogFactory.showAlertDialog(this,
				event.isSuccess ? getString(R.string.vip_upgrade_success) : event.message,
				R.string.ok, this::onBackPressed, 0, null);
		// 升级成功，解锁所有联系人
		DatabaseService.getInstance().unlockAllContacts();
	}

	/**
	 * SKU and code are set as a pair; changing one without the other would buy a different plan
	 * from the one highlighted.
	 */
	void onSixMonthPriceClick() {
		selectedSku =  "6m_vip_service";
		selectedProdReq =  8001;
		renderPriceViews();
	}

	void onThreeMonthPriceClick() {
		selectedSku =  "3m_vip_service";
		selectedProdReq =  8002;
		renderPriceViews();
	}

	void onOneMonthPriceClick() {
		selectedSku =  "1m_vip_service";
		selectedProdReq =  8003;
		renderPriceViews();
	}

	private void initEvents() {
		binding.vipUpgradeBack.setOnClickListener(view -> onBackPressed());
		binding.vipUpgrade1MonthFr.setOnClickListener(view -> onOneMonthPriceClick());
		binding.vipUpgrade3MonthFr.setOnClickListener(view -> onThreeMonthPriceClick());
		binding.vipUpgrade6MonthFr.setOnClickListener(view -> onSixMonthPriceClick());
		// selectedSku is read at tap time, so the latest tile choice is purchased.
		binding.vipUpgradeBuyBtn.setOnClickListener(view -> doSubscribe(selectedSku));
	}

	private void initSuperLikeTopView() {
		// With a null parent the layout root's layout_* attributes are ignored; the view takes the
		// container's defaults when added below.
		View superLikeView = LayoutInflater.from(this).inflate(R.layout.layout_vip_intro_superlike, null);
		ImageView me = superLikeView.findViewById(R.id.superlike_me);
		// Both avatars are circle-cropped and show empty_avatar until loaded.
		Glide.with(this)
				.load(MediaUtils.getOwnerAvatar())
				.circleCrop()
				.placeholder(R.drawable.empty_avatar)
				.into(me);
		ImageView you = superLikeView.findViewById(R.id.superlike_user);
		Glide.with(this)
				.load(MediaUtils.getMediaUrl(superLikeUserAvatar, 1, superLikeUserId))
				.circleCrop()
				.placeholder(R.drawable.empty_avatar)
				.into(you);
		binding.vipUpgradeCustomView.addView(superLikeView);
	}

	// 渲染套餐样式
	private void renderPriceViews() {
		// Selected tile: main background, white price and text; others: grey background, black
		// price and gray_666666 text.
		int priceColor;
		int textColor;
		binding.vipUpgrade1MonthFr.setBackgroundResource(selectedProdReq == 8003 ?
				R.drawable.layout_bg_main_c20 : R.drawable.layout_bg_gray_c20);
		priceColor = getResources().getColor(selectedProdReq == 8003 ?
				R.color.white : R.color.black);
		binding.vipUpgrade1MonthPrice.setTextColor(priceColor);
		textColor = getResources().getColor(selectedProdReq == 8003 ?
				R.color.white : R.color.gray_666666);
		binding.vipUpgrade1MonthText.setTextColor(textColor);
		binding.vipUpgrade1Month.setTextColor(textColor);
		binding.vipUpgrade1MonthPricePer.setTextColor(textColor);

		binding.vipUpgrade3MonthFr.setBackgroundResource(selectedProdReq == 8002 ?
				R.drawable.layout_bg_main_c20 : R.drawable.layout_bg_gray_c20);
		priceColor = getResources().getColor(selectedProdReq == 8002 ?
				R.color.white : R.color.black);
		binding.vipUpgrade3MonthPrice.setTextColor(priceColor);
		textColor = getResources().getColor(selectedProdReq == 8002 ?
				R.color.white : R.color.gray_666666);
		binding.vipUpgrade3MonthText.setTextColor(textColor);
		binding.vipUpgrade3Month.setTextColor(textColor);
		binding.vipUpgrade3MonthPricePer.setTextColor(textColor);

		binding.vipUpgrade6MonthFr.setBackgroundResource(selectedProdReq == 8001 ?
				R.drawable.layout_bg_main_c20 : R.drawable.layout_bg_gray_c20);
		priceColor = getResources().getColor(selectedProdReq == 8001 ?
				R.color.white : R.color.black);
		binding.vipUpgrade6MonthPrice.setTextColor(priceColor);
		textColor = getResources().getColor(selectedProdReq == 8001 ?
				R.color.white : R.color.gray_666666);
		binding.vipUpgrade6MonthText.setTextColor(textColor);
		binding.vipUpgrade6Month.setTextColor(textColor);
		binding.vipUpgrade6MonthPricePer.setTextColor(textColor);
		// Save labels exist only for the six- and three-month tiles and show only on the selected
		// one.
		binding.vipUpgrade6Save.setVisibility(selectedProdReq == 8001 ? View.VISIBLE : View.GONE);
		binding.vipUpgrade3Save.setVisibility(selectedProdReq == 8002 ? View.VISIBLE : View.GONE);
	}

	// 底部支付提示的clickable text
	private void renderBottomTips() {
		// Fixed character offsets into billing_tip, end exclusive, so this span covers 11
		// characters; every translation must be at least 363 characters long or setSpan throws
		// IndexOutOfBoundsException.
		int start = 333;
		int end = 344;
		String tips = getResources().getString(R.string.billing_tip);
		SpannableStringBuilder ssb = new SpannableStringBuilder(tips);
		ClickableSpanListener clickableSpan = new ClickableSpanListener((view) -> {
			// Opens HtmlActivity with a page address and the term_of_use resource id as "title".
			Intent intent = new Intent(this, HtmlActivity.class);
			intent.putExtra("url", "http://www.app-site.example/terms.html");
			intent.putExtra("title", R.string.term_of_use);
			startNextActivity(intent);
		});
		ssb.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		//设置下划线
		ssb.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		//设置加粗
		ssb.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		//设置文字部分颜色
		ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#7F7F7F")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Second span covers 14 characters; its intent sends no "title" extra.
		start = 349;
		end = 363;
		clickableSpan = new ClickableSpanListener((view) -> {
			Intent intent = new Intent(this, HtmlActivity.class);
			intent.putExtra("url", "http://www.app-site.example/privacy.html");
			startNextActivity(intent);
		});
		ssb.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		//设置下划线
		ssb.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		//设置加粗
		ssb.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		//设置文字部分颜色
		ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#7F7F7F")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// 设置到控件中
		binding.vipUpgradeTip.setText (ssb);
		// LinkMovementMethod lets the TextView pass taps on to the clickable spans.
		binding.vipUpgradeTip.setMovementMethod(LinkMovementMethod.getInstance());
	}

	private void loadInventory() {
		// Only reads what the payment client already holds; with an empty list the price views
		// keep their layout text.
		List<ProductDetails> productDetailsList = XpalApp.getPaymentClient().getSubsProductDetails();
		if (!Common.empty(productDetailsList)) {
			for (ProductDetails productDetails : productDetailsList) {
				List<ProductDetails.SubscriptionOfferDetails> offerList = productDetails.getSubscriptionOfferDetails();
				if (offerList != null && !offerList.isEmpty()) {
					// Only the first offer and its first pricing phase are shown; product ids
					// other than the three SKUs are skipped by the switch.
					ProductDetails.SubscriptionOfferDetails price = offerList.get(0);
					ProductDetails.PricingPhases pricePhases = price.getPricingPhases();
					List<ProductDetails.PricingPhase> priceList = pricePhases.getPricingPhaseList();
					if (!priceList.isEmpty()) {
						ProductDetails.PricingPhase pricePhase = priceList.get(0);
						switch (productDetails.getProductId()) {
							case "6m_vip_service":
								binding.vipUpgrade6MonthPrice.setText(pricePhase.getFormattedPrice());
								break;
							case "1m_vip_service":
								binding.vipUpgrade1MonthPrice.setText(pricePhase.getFormattedPrice());
								break;
							case "3m_vip_service":
								binding.vipUpgrade3MonthPrice.setText(pricePhase.getFormattedPrice());
								break;
						}
					}
				}
			}
		}
	}

	//================================ Subscribe ====================================
	// 订阅
	private void doSubscribe(String sku) {
		// No result comes back here; this screen reacts to the purchase in onPurchaseDone.
		XpalApp.getPaymentClient().purchase(this, sku, "subs");
	}
}
