/*
 * Stand-in for Google Play Billing's BillingClient (billing 7.x/8.x API as PaymentClient calls it).
 * There is no Play Store here: the client connects, answers product details for the ids asked
 * (with no price list, since no store holds one; the discount subscription holds an introductory
 * offer besides its base plan), holds no purchase and lets no purchase succeed. Only a test's own
 * call to setPurchasesForTest puts purchases in the store; setSheetClosedForTest makes an attempt
 * end as a buyer closing the store sheet (USER_CANCELED), still unpaid.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** The store's catalogue: subscriptions that hold an introductory offer besides their base plan. */
    private static final Set<String> INTRO_OFFERS = Set.of("1m_discount_vip_service");

    /** Purchases the stand-in store holds; empty unless a test sets some. */
    private static final List<Purchase> storePurchases = new ArrayList<>();
    private static boolean sheetClosed;

    /** Test hook: while on, an attempt that no held purchase answers ends as a buyer closing the sheet does. */
    public static synchronized void setSheetClosedForTest(boolean closed) {
        sheetClosed = closed;
    }

    /** Test hook: makes the store hold these purchases (null or empty: none). */
    public static synchronized void setPurchasesForTest(List<Purchase> purchases) {
        storePurchases.clear();
        if (purchases != null) {
            storePurchases.addAll(purchases);
        }
    }

    private static synchronized List<Purchase> held() {
        return new ArrayList<>(storePurchases);
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, ""));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        List<ProductDetails> list = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : params.getProductList()) {
            list.add(new ProductDetails(p.getProductId(), p.getProductType(), INTRO_OFFERS.contains(p.getProductId())));
        }
        main.post(() -> l.onProductDetailsResponse(BillingResult.of(BillingResponseCode.OK, ""),
                new QueryProductDetailsResult(list)));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        List<Purchase> purchases = held();
        main.post(() -> l.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK, ""), purchases));
    }

    /**
     * No store sheet can open here. A purchase that a test put in the store for this product is
     * delivered to the listener as bought; with setSheetClosedForTest on, the sheet "opens" (OK) and
     * the listener hears USER_CANCELED with no purchase; anything else is answered ITEM_UNAVAILABLE.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.getProductDetailsParamsList().get(0).getProductDetails().getProductId();
        for (Purchase purchase : held()) {
            if (purchase.getProducts().contains(productId)) {
                main.post(() -> listener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.OK, ""),
                        Collections.singletonList(purchase)));
                return BillingResult.of(BillingResponseCode.OK, "");
            }
        }
        synchronized (BillingClient.class) {
            if (sheetClosed) {
                main.post(() -> listener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.USER_CANCELED, "The buyer closed the sheet"), null));
                return BillingResult.of(BillingResponseCode.OK, "");
            }
        }
        return BillingResult.of(BillingResponseCode.ITEM_UNAVAILABLE, "No store on this device: nothing can be bought");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        main.post(() -> l.onAcknowledgePurchaseResponse(BillingResult.of(BillingResponseCode.OK, "")));
    }

    /** Consuming removes the purchase from the store so it can be bought again. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        boolean found;
        synchronized (BillingClient.class) {
            found = storePurchases.removeIf(p -> p.getPurchaseToken().equals(params.getPurchaseToken()));
        }
        int code = found ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        main.post(() -> l.onConsumeResponse(BillingResult.of(code, ""), params.getPurchaseToken()));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
