/*
 * Wraps the Google Play Billing client for VIP subscriptions and boost one-time products. The
 * constructor connects and, once setup succeeds, fills cached subscription and boost product lists
 * and records an owned subscription. Callers then look products up and call purchase, which
 * launches the Play flow. Results come back through onPurchasesUpdated, which sends each purchased
 * item to the app server: boosts are then consumed and announced with a BoostDoneEvent, while
 * subscriptions are acknowledged and announced with VIP and purchase-done events. A cancelled flow
 * may open the discount screen, gated by canSeeDiscount, which the subscription query can turn
 * off.
 */
package com.ixteno.xpal.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.ixteno.xpal.CallBack;
import com.ixteno.xpal.R;
import com.ixteno.xpal.SessionManager;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.event.BoostDoneEvent;
import com.ixteno.xpal.event.PurchaseDoneEvent;
import com.ixteno.xpal.event.VipStatusChangeEvent;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.activity.DiscountActivity;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PaymentClient implements PurchasesUpdatedListener {

    public static final String SUB_ONE_MONTH = "xpal_vip_1";
    public static final String SUB_THREE_MONTH = "xpal_vip_3";
    public static final String SUB_SIX_MONTH = "xpal_vip_6";
    public static final String SUB_ONE_MONTH_NEW = "1m_vip_service";
    public static final String SUB_THREE_MONTH_NEW = "3m_vip_service";
    public static final String SUB_SIX_MONTH_NEW = "6m_vip_service";
    public static final String SUB_ONE_MONTH_DISCOUNT = "1m_discount_vip_service";
    /**
     * All seven subscription IDs, old, new and discount, are sent in one SUBS query, so each needs
     * a matching product in the Play Console to come back in subProductList.
     */
    public static final String[] PD_SUBS_LIST = {
            SUB_ONE_MONTH, SUB_THREE_MONTH, SUB_SIX_MONTH,
            SUB_ONE_MONTH_NEW, SUB_THREE_MONTH_NEW, SUB_SIX_MONTH_NEW, SUB_ONE_MONTH_DISCOUNT};

    public static final String PD_BOOST_1 = "boost_1";
    public static final String PD_BOOST_5 = "boost_5";
    public static final String PD_BOOST_10 = "boost_10";
    /**
     * These three IDs are the only ones getSkyType treats as in-app, consumable products; every
     * other ID goes down the subscription path.
     */
    public static final String[] PD_BOOST_LIST = {PD_BOOST_1, PD_BOOST_5, PD_BOOST_10};

    public static final int REQ_SUB_SIX_MONTH = 8001;
    public static final int REQ_SUB_THREE_MONTH = 8002;
    public static final int REQ_SUB_ONE_MONTH = 8003;

    private static final String TAG = "BillingClient";
    @NonNull
    private final BillingClient billingClient;
    private final Context mContext;

    /**
     * Both lists start empty and are replaced wholesale by each successful query, so lookups
     * before the first reply find nothing and return null.
     */
    private List<ProductDetails> subProductList = new ArrayList<>();
    private List<ProductDetails> boostProductList = new ArrayList<>();
    /**
     * Set on each launched flow and used later as the context for the verification requests,
     * falling back to mContext when no flow has been launched yet.
     */
    private Activity curPurchaseActivity;
    /**
     * Filled by queryPurchases from an owned subscription and read by checkPurchaseStatus; nothing
     * here clears it.
     */
    private Purchase activePurchase;
    /**
     * Written by both product queries, so it holds the code of whichever reply arrived last;
     * purchase reads it to detect a lost service.
     */
    private int curRespondCode;
    /**
     * Starts true and can only be switched to false by checkDiscountable; no code here sets it
     * back.
     */
    private boolean canSeeDiscount = true;

    public PaymentClient(Context context) {
        mContext = context;
        Log.i(TAG, "Starting billing client setup");
        // Establish connection to billing client
        // Register a listener for purchase and other updates.
        billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases(
                        PendingPurchasesParams.newBuilder().enableOneTimeProducts().enablePrepaidPlans().build())
                .build();
        // The connection is asynchronous, so queries and purchases made right after construction
        // may run before setup finishes; purchase guards this with isReady.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                Log.i(TAG, "Billing client setup finished");
                // Only a successful setup starts the two product queries and the owned-purchase
                // query; on failure the lists stay empty.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Check subscriptions and query for available subscription options.
                    querySubsProductDetailsAsync(null);
                    queryBoostProductDetailsAsync(null);
                    queryPurchases();
                } else {
                    // Handle any other error responses.
                    Log.e(TAG, "Failed setup billing client: " + billingResult.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A lost connection is only logged here; a later reply carrying
                // SERVICE_DISCONNECTED is what makes purchase show the unavailable dialog.
                Log.e(TAG, "Can not connect the Google billing service");
            }
        });
    }

    /**
     * Asks Play for details of all subscription IDs; on success it replaces subProductList,
     * re-evaluates the discount flag and then passes the same list to the optional listener. On
     * failure the listener is never called.
     */
    public void querySubsProductDetailsAsync(OnProductDetailsResultListener listener) {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        for (String prodId : PD_SUBS_LIST) {
            productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(prodId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build());
        }

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                (billingResult, queryProductDetailsResult) -> {
                    curRespondCode = billingResult.getResponseCode();
                    if (curRespondCode == BillingResponseCode.OK) {
                        subProductList = queryProductDetailsResult.getProductDetailsList();
                        // Runs before the listener so a caller reading canSeeDiscount from its
                        // callback sees the updated value.
                        checkDiscountable();
                        if (listener != null) {
                            listener.onResponse(queryProductDetailsResult.getProductDetailsList());
                        }
                    }
                }
        );
    }

    /**
     * Turns the discount off when the discount product is returned with no offers or only one;
     * with two offers, say a base plan and an intro offer, the flag is left as it was.
     */
    private void checkDiscountable() {
        if (!Common.empty(subProductList)) {
            for (ProductDetails productDetails : subProductList) {
                if (SUB_ONE_MONTH_DISCOUNT.equals(productDetails.getProductId())) {
                    List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
                    if (subscriptionOfferDetails == null || subscriptionOfferDetails.size() <= 1) {
                        // The discount is only shown while the discount product offers more than one plan.
                        canSeeDiscount = false;
                    }
                }
            }
        }
    }

    public boolean canSeeDiscount() {
        return canSeeDiscount;
    }

    /**
     * Same flow as the subscription query but for the boost IDs as in-app products; it updates
     * boostProductList and does not touch the discount flag.
     */
    public void queryBoostProductDetailsAsync(OnProductDetailsResultListener listener) {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        for (String prodId : PD_BOOST_LIST) {
            productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(prodId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build());
        }

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                (billingResult, queryProductDetailsResult) -> {
                    curRespondCode = billingResult.getResponseCode();
                    if (curRespondCode == BillingResponseCode.OK) {
                        boostProductList = queryProductDetailsResult.getProductDetailsList();
                        if (listener != null) {
                            listener.onResponse(queryProductDetailsResult.getProductDetailsList());
                        }
                    }
                }
        );
    }

    /**
     * Looks only at subscriptions the account already owns; of those in the PURCHASED state, the
     * last one in the reply ends up in activePurchase.
     */
    public void queryPurchases() {
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                (billingResult, purchases) -> {
                    if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                        if (!Common.empty(purchases)) {
                            for (Purchase purchase : purchases) {
                                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                    Log.i(TAG, "Found canceled purchase: " + purchase);
                                    activePurchase = purchase;
                                }
                            }
                        }
                    }
                }
        );
    }

    /**
     * Shortcut that always searches the subscription list.
     */
    public ProductDetails getSubsProductDetails(String productId) {
        return getSubsProductDetails(productId, BillingClient.ProductType.SUBS);
    }

    /**
     * Any productType other than SUBS, including INAPP or null, searches the boost list. The loop
     * scans the whole list, so if an ID appears twice the last match wins; no match gives null.
     */
    public ProductDetails getSubsProductDetails(String productId, String productType) {
        ProductDetails productDetails = null;
        List<ProductDetails> productDetailsList = BillingClient.ProductType.SUBS.equals(productType) ? subProductList : boostProductList;
        for (ProductDetails productDetails2 : productDetailsList) {
            if (productDetails2 != null && Common.isObjectEquals(productDetails2.getProductId(), productId)) {
                productDetails = productDetails2;
            }
        }
        return productDetails;
    }

    /**
     * If the last product query reported a lost or unavailable service, it re-runs the
     * subscription query and shows an alert instead of buying, whatever the product type. An ID
     * not found in the cached lists does nothing and shows nothing.
     */
    public void purchase(Activity activity, String productId, String productType) {
        if (curRespondCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED || curRespondCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
            querySubsProductDetailsAsync(null);
            DialogFactory.showAlertDialog(activity, activity.getString(R.string.billing_service_unavailable));
            return;
        }

        ProductDetails productDetails = getSubsProductDetails(productId, productType);
        if (productDetails != null) {
            purchase(activity, productDetails, productType);
        }
    }

    public void purchase(Activity activity, ProductDetails productDetails, String productType) {
        // Guards against the asynchronous connection not being ready yet, for example right after
        // construction.
        if (!billingClient.isReady()) {
            DialogFactory.showAlertDialog(activity, R.string.billing_not_setup);
            return;
        }
        curPurchaseActivity = activity;
        String offerToken;
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
            if (subscriptionOfferDetails == null || subscriptionOfferDetails.isEmpty()) {
                DialogFactory.showAlertDialog(activity, R.string.item_unavailable);
                return;
            }
            // Always uses the first offer; for a subscription offering a discounted plan and a
            // base plan, the flow uses whichever comes first in the list Play returned.
            offerToken = subscriptionOfferDetails.get(0).getOfferToken();
        } else {
            ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
            if (oneTimePurchaseOfferDetails == null) {
                DialogFactory.showAlertDialog(activity, R.string.item_unavailable);
                return;
            }
            // In-app products carry a single one-time offer, so its token is used directly.
            offerToken = oneTimePurchaseOfferDetails.getOfferToken();
        }

        List<BillingFlowParams.ProductDetailsParams> list = Collections.singletonList(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
        );

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(list).build();
        // Launching returns only the start result; a successful purchase is reported later through
        // onPurchasesUpdated.
        BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
        // Only these three codes get a dialog; OK and any other code return silently.
        switch (billingResult.getResponseCode()) {
            case BillingResponseCode.ITEM_UNAVAILABLE:
                DialogFactory.showAlertDialog(activity, R.string.item_unavailable);
                break;
            case BillingResponseCode.USER_CANCELED:
                DialogFactory.showAlertDialog(activity, R.string.canceled);
                break;
            case BillingResponseCode.ITEM_ALREADY_OWNED:
                DialogFactory.showAlertDialog(activity, R.string.owned_purchase);
                break;
        }
    }

    /**
     * Returns the cached list itself, so a caller sees it replaced after the next successful query
     * rather than updated in place.
     */
    public List<ProductDetails> getSubsProductDetails() {
        return subProductList;
    }

    public List<ProductDetails> getBoostProductDetails() {
        return boostProductList;
    }

    public Purchase getActivePurchase() {
        return activePurchase;
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchaseList) {
        // Every purchase in a successful update goes through handlePurchase; an OK result with an
        // empty or null list does nothing.
        if (billingResult.getResponseCode() == BillingResponseCode.OK && !Common.empty(purchaseList)) {
            for (Purchase purchase: purchaseList) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            BusiLogic.addCountByTag("show_discount_payment");
            // The discount screen opens only when the count stored under this tag reads 1 after
            // the increment, and only while canSeeDiscount is still true.
            if (BusiLogic.getCountByTag("show_discount_payment") == 1 && canSeeDiscount) {
                // The 800 ms delay lets the Play sheet close before the top activity is read; the
                // Handler uses the looper of the thread that delivered this callback.
                new Handler().postDelayed(() -> {
                    Activity activity = XpalApp.getTopActivity();
                    // If the top activity is not a BaseActivity, for example null, the discount
                    // screen is skipped.
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).startNextActivity(activity, DiscountActivity.class, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
                    }
                }, 800);
            }
        }
    }

    /**
     * Purchases in any state other than PURCHASED, such as pending ones, are ignored here and
     * handled when Play reports them again as purchased.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Grant entitlement to the user.
            String productId = getProductIdFromPurchase(purchase);
            // Boost purchases are verified with the server first, and consumption runs from the
            // verification callback, so the token is consumed only after the server has replied,
            // on success or failure.
            if (BillingClient.ProductType.INAPP.equals(getSkyType(productId))) {
                verifyPurchase(purchase, (success, message) ->
                        consumePurchase(purchase,
                                (success1, message1) -> Log.i(TAG, "Consume purchase result: " + success1 + " message: " + message1)
                        ));
            } else {
                // Google Play refunds subscriptions that stay unacknowledged, so acknowledgement
                // is sent here; it runs alongside the server verification below and neither waits
                // for the other.
                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                            billingResult -> {
                                Log.i(TAG, "Acknowledge subs result: " + billingResult.getResponseCode());
                            });
                }

                // VIP status is broadcast only on success, while PurchaseDoneEvent is posted in
                // both cases with an empty message or the failure text.
                verifySubs(purchase, (success, message) -> {
                    if (success) {
                        EventBus.getDefault().post(new VipStatusChangeEvent(true));
                    }
                    EventBus.getDefault().post(new PurchaseDoneEvent(success, message));
                });
            }


        }
    }

    /**
     * Consuming the boost token lets the same in-app product be bought again; the listener gets
     * true only for an OK result.
     */
    private void consumePurchase(Purchase purchase, OnPurchaseResultListener listener) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        billingClient.consumeAsync(consumeParams, (billingResult, s) -> {
            if (listener != null) {
                listener.onPurchaseDone(billingResult.getResponseCode() == BillingResponseCode.OK, s);
            }
        });
    }

    /**
     * Sends the session token, the raw purchase JSON and its signature to the receipt endpoint.
     * Success means the reply has vip_status equal to 1, which also marks the cached profile and
     * stored profile as VIP before the listener hears true.
     */
    public void verifySubs(final Purchase purchase, final OnPurchaseResultListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SessionManager.getSessionId());
        params.put("purchase_data", purchase.getOriginalJson());
        params.put("signature", purchase.getSignature());
        NetworkService.getInstance().submitRequest(curPurchaseActivity != null ? curPurchaseActivity : mContext, "user/android_verify_receipt", params, new NetworkService.OnResponseCallBack() {
            @Override
            public void onSuccess(JSONObject obj) {
                if (obj.optInt("vip_status") == 1) {
                    UserInfoHolder.getInstance().getProfile().setVipStatus(1);
                    SharedPreferenceUtils.updatePreference("profile", "vip_status", 1);
                    if (listener != null) {
                        listener.onPurchaseDone(true, "");
                    }
                } else {
                    // Any other vip_status, including a missing one read as 0, is reported as a
                    // verification failure with the same message as a network failure.
                    onFail(obj);
                }
            }

            @Override
            public void onFail(JSONObject obj) {
                if (listener != null) {
                    listener.onPurchaseDone(false, mContext.getResources().getString(R.string.purchase_verify_fail));
                }
            }
        }, true);
    }

    /**
     * Reports a boost purchase by token, product ID and order ID.
     */
    private void verifyPurchase(final Purchase purchase, final OnPurchaseResultListener listener) {
        String productId = getProductIdFromPurchase(purchase);
        HashMap<String, String> params = new HashMap<>();
        params.put("purchase_token", purchase.getPurchaseToken());
        params.put("product_id", productId);
        params.put("order_id", purchase.getOrderId());
        NetworkService.getInstance().submitRequest(curPurchaseActivity != null ? curPurchaseActivity : mContext, "boost_purchase_android", params, new NetworkService.OnResponseCallBack() {
            @Override
            public void onSuccess(JSONObject obj) {
                // A successful report clears the order from the unverify_purchase store that a
                // failed attempt would have written.
                SharedPreferenceUtils.removePreference("unverify_purchase", purchase.getOrderId());
                EventBus.getDefault().post(new BoostDoneEvent(productId));
                if (listener != null) {
                    listener.onPurchaseDone(true, "");
                }
            }

            @Override
            public void onFail(JSONObject obj) {
                // A failed report records the order ID under unverify_purchase with value "1",
                // keeping a record of purchases the server did not confirm.
                SharedPreferenceUtils.updatePreference("unverify_purchase", purchase.getOrderId(), "1");
                if (listener != null) {
                    listener.onPurchaseDone(false, mContext.getResources().getString(R.string.purchase_verify_fail));
                }
            }
        }, false);
    }

    /**
     * Sends the boost endpoint fixed token and order values with the debug flag set and posts a
     * BoostDoneEvent on success; failures are ignored.
     */
    public void boostForTest(Context context, final String productId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("purchase_token", "testToken");
        params.put("product_id", productId);
        params.put("order_id", "testOrderId");
        params.put("debug", "1");
        NetworkService.getInstance().submitRequest(curPurchaseActivity != null ? curPurchaseActivity : mContext, "boost_purchase_android", params, new NetworkService.OnResponseCallBack() {
            @Override
            public void onSuccess(JSONObject obj) {
                EventBus.getDefault().post(new BoostDoneEvent(productId));
            }

            @Override
            public void onFail(JSONObject obj) {

            }
        }, false);
    }

    /**
     * Re-verifies the owned subscription only when one was found and the profile is not already
     * VIP; processCallBack runs only on a successful verification.
     */
    public void checkPurchaseStatus(CallBack processCallBack) {
        if (activePurchase != null && !UserInfoHolder.getInstance().getProfile().isVip()) {
            Log.i(TAG, "There is active purchase to verify");
            verifySubs(activePurchase, (success, message) -> {
                if (success) {
                    // verifySubs has already set this status on success, so this repeats it before
                    // the callback runs.
                    UserInfoHolder.getInstance().getProfile().setVipStatus(1);
                    if (processCallBack != null) {
                        processCallBack.process();
                    }
                }
            });
        }
    }

    /**
     * Maps a product ID to its Play product type; an unknown or empty ID is treated as a
     * subscription.
     */
    private String getSkyType(String productId) {
        if (PD_BOOST_1.equals(productId) || PD_BOOST_5.equals(productId) || PD_BOOST_10.equals(productId)) {
            return BillingClient.ProductType.INAPP;
        } else {
            return BillingClient.ProductType.SUBS;
        }
    }

    /**
     * A purchase can list several products; only the first is used, and an empty list gives an
     * empty string.
     */
    public String getProductIdFromPurchase(Purchase purchase) {
        List<String> productIds = purchase.getProducts();
        if (!productIds.isEmpty()) {
            return productIds.get(0);
        }
        return "";
    }
}
