/*
 * A subscription purchase screen with three tiles, each tied to a subscription product id and a
 * request code. Tapping a tile records the choice, redraws which tile shows its selected frame,
 * and starts a subscription purchase through the app's payment client right away. Prices come from
 * product details the payment client already holds. The outcome arrives as a PurchaseDoneEvent on
 * the main thread, which shows a dialog and, on success, unlocks all contacts in the database.
 * Back navigation counts visits and may open a discount screen before this one closes.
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
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.ixteno.xpal.R;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.database.DatabaseService;
import com.ixteno.xpal.databinding.ActivityVipPurchaseBinding;
import com.ixteno.xpal.event.PurchaseDoneEvent;
import com.ixteno.xpal.ui.widget.ClickableSpanListener;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.UiViewHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipPurchaseActivity extends BaseActivity {

    /**
     * selectedSku and selectedProdReq move as a pair (6m with 8001, 3m with 8002, 1m with 8003).
     * renderPriceViews reads only the code, so changing one without the other makes the
     * highlighted tile differ from the product being bought.
     */
    private String selectedSku     = "6m_vip_service";
    private int    selectedProdReq = 8001;

    private ActivityVipPurchaseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVipPurchaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UiViewHelper.setFullExcludeNavigationBar(this, R.id.vip_root);
        UiViewHelper.setStatusBarLightMode(this, true);

        renderPriceViews();
        renderBottomTips();
        initEvents();
        loadInventory();
    }

    @Override
    public void onBackPressed() {
        BusiLogic.addCountByTag("show_discount_vip");
        // BusiLogic keeps the count under a tag, and the test is for equality. The discount screen
        // therefore opens only on the press where the count is exactly 3, and only if the payment
        // client allows a discount; later presses skip it.
        if (BusiLogic.getCountByTag("show_discount_vip") == 3
                && XpalApp.getPaymentClient().canSeeDiscount()) {
            startNextActivity(this, DiscountActivity.class, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
        }
        // Runs even after the discount screen is started, so this screen closes and leaves the
        // discount screen on top.
        finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseDone(PurchaseDoneEvent event) {
        // On failure the event's own message is shown, and pressing OK runs onBackPressed, which
        // also counts toward the discount trigger.
        DialogFactory.showAlertDialog(this, event.isSuccess ? getString(R.string.vip_upgrade_success) : event.message,
                R.string.ok, this::onBackPressed, 0, null);
        if (event.isSuccess) {
            // Contacts are unlocked as soon as the event arrives, whether or not the user
            // dismisses the dialog.
            DatabaseService.getInstance().unlockAllContacts();
        }
    }

    void onSixMonthPriceClick() {
        selectedSku = "6m_vip_service";
        selectedProdReq = 8001;
        renderPriceViews();
        // Every tap starts a purchase flow, including a second tap on the tile already selected.
        doSubscribe(selectedSku);
    }

    void onThreeMonthPriceClick() {
        selectedSku = "3m_vip_service";
        selectedProdReq = 8002;
        renderPriceViews();
        doSubscribe(selectedSku);
    }

    void onOneMonthPriceClick() {
        selectedSku = "1m_vip_service";
        selectedProdReq = 8003;
        renderPriceViews();
        doSubscribe(selectedSku);
    }

    private void initEvents() {
        binding.vipUpgradeBack.setOnClickListener(v -> onBackPressed());
        binding.vipPrice1Click.setOnClickListener(v -> onOneMonthPriceClick());
        binding.vipPrice3Click.setOnClickListener(v -> onThreeMonthPriceClick());
        binding.vipPrice6Click.setOnClickListener(v -> onSixMonthPriceClick());
    }

    private void renderPriceViews() {
        // For each tile the plain frame and the selected frame are shown one at a time. For
        // example, code 8002 hides vipPrice3Fr, shows vipPrice3SelFr and leaves the other two
        // tiles plain.
        binding.vipPrice1Fr.setVisibility(selectedProdReq == 8003 ? View.GONE : View.VISIBLE);
        binding.vipPrice1SelFr.setVisibility(selectedProdReq == 8003 ? View.VISIBLE : View.GONE);

        binding.vipPrice3Fr.setVisibility(selectedProdReq == 8002 ? View.GONE : View.VISIBLE);
        binding.vipPrice3SelFr.setVisibility(selectedProdReq == 8002 ? View.VISIBLE : View.GONE);

        binding.vipPrice6Fr.setVisibility(selectedProdReq == 8001 ? View.GONE : View.VISIBLE);
        binding.vipPrice6SelFr.setVisibility(selectedProdReq == 8001 ? View.VISIBLE : View.GONE);
    }

    private void renderBottomTips() {
        SpannableStringBuilder ssb = new SpannableStringBuilder(getResources().getString(R.string.billing_tip));
        //添加点击事件
        ClickableSpanListener clickableSpan1 = new ClickableSpanListener(v -> {
            Intent intent = new Intent(this, HtmlActivity.class);
            intent.putExtra("url", "http://www.app.example/terms.html");
            intent.putExtra("title", R.string.term_of_use);
            startNextActivity(intent);
        });
        // The span offsets are fixed character positions in the billing_tip string, 333 to 344 and
        // 349 to 363. If that text changes or is translated to a different length, the spans land
        // on the wrong characters, or setSpan throws when an end goes past the string length.
        ssb.setSpan(clickableSpan1, 333, 344, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new UnderlineSpan(), 333, 344, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 333, 344, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#7F7F7F")), 333, 344, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpanListener clickableSpan2 = new ClickableSpanListener(view -> {
            Intent intent = new Intent(this, HtmlActivity.class);
            intent.putExtra("url", "http://www.app.example/privacy.html");
            startNextActivity(intent);
        });
        ssb.setSpan(clickableSpan2, 349, 363, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new UnderlineSpan(), 349, 363, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 349, 363, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#7F7F7F")), 349, 363, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //将事件填充到textview上
        binding.vipUpgradeTip.setText(ssb);
        //使链接可点击
        binding.vipUpgradeTip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void loadInventory() {
        // Uses product details the payment client already holds and makes no query here, so if
        // none are loaded the layout's own price text stays.
        List<ProductDetails> productDetails = XpalApp.getPaymentClient().getSubsProductDetails();

        if (!Common.empty(productDetails)) {
            for (ProductDetails details : productDetails) {
                List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
                if (offers == null || offers.isEmpty()) continue;

                // Only the first offer's first pricing phase is shown, which for an offer that
                // starts with an introductory phase is that phase and not the recurring price.
                List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
                if (!phases.isEmpty()) {
                    String  price = phases.get(0).getFormattedPrice();
                    // The per-period label views are shown only when the formatted price starts
                    // with "US$"; prices in other currencies hide them.
                    boolean norm  = price.startsWith("US$");
                    // Product ids other than these three are ignored.
                    switch (details.getProductId()) {
                        case "1m_vip_service":
                            binding.vipPrice1.setText(price);
                            binding.vipPrice1Sel.setText(price);
                            binding.vipPrice1Each.setVisibility(norm ? View.VISIBLE : View.GONE);
                            binding.vipPrice1SelEach.setVisibility(norm ? View.VISIBLE : View.GONE);
                            break;
                        case "3m_vip_service":
                            binding.vipPrice3.setText(price);
                            binding.vipPrice3Sel.setText(price);
                            binding.vipPrice3Each.setVisibility(norm ? View.VISIBLE : View.GONE);
                            binding.vipPrice3SelEach.setVisibility(norm ? View.VISIBLE : View.GONE);
                            break;
                        case "6m_vip_service":
                            binding.vipPrice6.setText(price);
                            binding.vipPrice6Sel.setText(price);
                            binding.vipPrice6Each.setVisibility(norm ? View.VISIBLE : View.GONE);
                            binding.vipPrice6SelEach.setVisibility(norm ? View.VISIBLE : View.GONE);
                            break;
                    }
                }
            }
        }
    }

    private void doSubscribe(String productId) {
        XpalApp.getPaymentClient().purchase(this, productId, BillingClient.ProductType.SUBS);
    }
}
