package com.ixteno.xpal.pay;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * Receives the product details found by a successful product query.
 */
public interface OnProductDetailsResultListener {
    void onResponse(List<ProductDetails> productDetailsList);
}
