/*
 * Shows a discounted subscription offer for the product id "1m_discount_vip_service". On creation
 * it reads the subscription product details the app's payment client already holds and fills the
 * price label from a pricing phase. The buy button starts a "subs" purchase of that product and
 * closes the screen. Close and back both finish with a fade-out transition.
 */
package com.ixteno.xpal.ui.activity;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.ProductDetails;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.databinding.ActivityDiscountBinding;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.UiViewHelper;

import java.util.List;

public class DiscountActivity extends BaseActivity {

	private final static String TAG = DiscountActivity.class.getSimpleName();

	private ActivityDiscountBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UiViewHelper.showFullScreen(this);
		UiViewHelper.setStatusBarLightMode(this, true);
		binding = ActivityDiscountBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initEvents();
		loadInventory();
	}

	@Override
	public void onBackPressed() {
		finish();
		AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
	}

	private void initEvents() {
		binding.discountButton.setOnClickListener(v -> {
			// The screen finishes right after starting the purchase, so nothing here waits for the
			// purchase result.
			XpalApp.getPaymentClient().purchase(DiscountActivity.this, "1m_discount_vip_service", "subs");
			onBackPressed();
		});
		binding.discountClose.setOnClickListener(v -> {
			onBackPressed();
		});
	}

	private void loadInventory() {
		List<ProductDetails> productDetailsList = XpalApp.getPaymentClient().getSubsProductDetails();
		// When Common.empty reports the list as empty, the price label keeps the text the layout
		// gives it.
		if (Common.empty(productDetailsList)) {
			return;
		}
		for (ProductDetails productDetails : productDetailsList) {
			if ("1m_discount_vip_service".equals(productDetails.getProductId())) {
				List<ProductDetails.SubscriptionOfferDetails> offerDetails = productDetails.getSubscriptionOfferDetails();
				if (offerDetails != null && !offerDetails.isEmpty()) {
					for (ProductDetails.SubscriptionOfferDetails offer : offerDetails) {
						Log.i(TAG, "Offer id: " + offer.getOfferId());
						List<ProductDetails.PricingPhase> pricingPhases = offer.getPricingPhases().getPricingPhaseList();
						if (pricingPhases.isEmpty()) {
							continue;
						}
						// Only the first pricing phase of each offer is read. Each offer that
						// qualifies overwrites the label, so the last qualifying offer in list
						// order wins.
						ProductDetails.PricingPhase phase = pricingPhases.get(0);
						Log.i(TAG, "Price phase " + phase.getFormattedPrice()
								+ " cycle count: " + phase.getBillingCycleCount() + " period: " + phase.getBillingPeriod());
						// A phase priced at 0 micros, or with a billing cycle count of 0, is
						// skipped. For example, a phase of 1 cycle at a price above zero shows its
						// formatted price followed by "/".
						if (phase.getPriceAmountMicros() > 0 && phase.getBillingCycleCount() > 0) {
							binding.discountPrice.setText(phase.getFormattedPrice() + "/");
						}
					}
				}
			}
		}
	}
}
