package com.ixteno.xpal.ui.widget.dialog;

import android.app.Activity;
import android.graphics.Paint;
import android.os.CountDownTimer;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.ixteno.xpal.R;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.databinding.DialogCard20Binding;
import com.ixteno.xpal.pay.PaymentClient;
import com.ixteno.xpal.ui.widget.dialog.plus.DialogPlus;
import com.ixteno.xpal.ui.widget.dialog.plus.Gravity;
import com.ixteno.xpal.ui.widget.dialog.plus.ViewHolder;
import com.ixteno.xpal.util.DateUtils;

import java.util.List;

/**
 * The time-limited discount offered after the 20th like of a day: the discounted first month
 * against the regular price, with the time left counting down. Buying goes through Play Billing.
 */
public class CardDiscountDialog {

    /**
     * The offer lasts 30 minutes from the 20th like.
     */
    private static final long OFFER_TIME = 1800000L;

    private final DialogPlus mDialog;
    private final DialogCard20Binding binding;
    private CountDownTimer timer;

    public CardDiscountDialog(Activity activity) {
        mDialog = new DialogPlus.Builder(activity)
                .setCancelable(true)
                .setContentHolder(new ViewHolder(R.layout.dialog_card_20))
                .setGravity(Gravity.CENTER)
                .setInAnimation(R.anim.fade_in_center)
                .setOutAnimation(R.anim.fade_out)
                .setOnClickListener((dialog, view) -> {
                    if (view.getId() == R.id.dlg_button) {
                        dialog.dismiss();
                        XpalApp.getPaymentClient().purchase(activity, PaymentClient.SUB_ONE_MONTH_DISCOUNT, BillingClient.ProductType.SUBS);
                    } else if (view.getId() == R.id.close_btn) {
                        dialog.dismiss();
                    }
                })
                .create();
        mDialog.setOnDismissListener(d -> {
            if (timer != null) timer.cancel();
        });
        binding = DialogCard20Binding.bind(mDialog.getHolderView());
        renderPrices();
    }

    /**
     * remainTime is the time left in ms; 0 means the offer has just started.
     */
    public void show(long remainTime) {
        long left = remainTime > 0 ? remainTime : OFFER_TIME;
        binding.timingText.setText(DateUtils.formatDuration(left));
        timer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.timingText.setText(DateUtils.formatDuration(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                mDialog.dismiss();
            }
        }.start();
        mDialog.show();
    }

    /**
     * The first paid, limited phase of the discount plan is its price; its last phase is the
     * regular price. Without loaded product details the layout's texts stay.
     */
    private void renderPrices() {
        ProductDetails details = XpalApp.getPaymentClient().getSubsProductDetails(PaymentClient.SUB_ONE_MONTH_DISCOUNT);
        if (details == null || details.getSubscriptionOfferDetails() == null) {
            return;
        }
        for (ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
            List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
            if (!phases.isEmpty() && phases.get(0).getPriceAmountMicros() > 0 && phases.get(0).getBillingCycleCount() > 0) {
                binding.discountPrice.setText(phases.get(0).getFormattedPrice());
                binding.orgPrice.setText(phases.get(phases.size() - 1).getFormattedPrice());
                binding.orgPrice.setPaintFlags(binding.orgPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }
}
