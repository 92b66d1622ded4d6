/* Stand-in for Play Billing's ProductDetailsResponseListener (the 8.x form with a result object). */
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result);
}
