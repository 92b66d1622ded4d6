package com.ixteno.xpal.ui.widget.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingClient;
import com.ixteno.xpal.R;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.pay.PaymentClient;

/**
 * Offers the boost packs (1, 5 or 10 boosts); picking one starts its Play Billing purchase, whose
 * sheet shows the price.
 */
public class BoostDialog {

    private final Activity activity;

    public BoostDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        PaymentClient client = XpalApp.getPaymentClient();
        String[] skus = PaymentClient.PD_BOOST_LIST;
        String[] items = new String[skus.length];
        for (int i = 0; i < skus.length; i++) {
            // The pack size is the number in the product id, e.g. "boost_5".
            items[i] = skus[i].substring(skus[i].indexOf('_') + 1) + " " + activity.getString(R.string.boost_t);
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.boost_me)
                .setItems(items, (dialog, which) -> client.purchase(activity, skus[which], BillingClient.ProductType.INAPP))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
