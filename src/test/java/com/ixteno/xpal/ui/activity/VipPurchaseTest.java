/*
 * Drives VIP purchase against a BillingClient whose test hooks decide what the store does:
 * setPurchasesForTest supplies the purchases it delivers, with null for none, and
 * setSheetClosedForTest makes the purchase sheet close without buying. tearDown resets both hooks
 * and then destroys the opened activities in reverse order, draining the main looper around it.
 * Purchases come from a JSON string built by purchase, while serverInt and serverVy read the
 * user's server record from TestBackend. VIP state is checked on both sides: UserInfoHolder for
 * the client, vip_status for the server.
 */
package com.ixteno.xpal.ui.activity;

import static com.ixteno.xpal.TestSession.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.ixteno.xpal.R;
import com.ixteno.xpal.TestBackend;
import com.ixteno.xpal.TestSession;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.XpalTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
/**
 * Buying VIP (unpaid without a purchase; a test purchase verified by user/android_verify_receipt, for one account
 * only), the VIP gate it opens (only verified users may message me), restoring a purchase from the settings,
 * and the discount offer after a canceled purchase or the third back from the VIP page.
 */
@RunWith(XpalTestRunner.class)
public class VipPurchaseTest {
    /**
     * Controllers in opening order for the reverse-order teardown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        // Both hooks are set through static calls, so they are cleared after every test.
        BillingClient.setPurchasesForTest(null);
        BillingClient.setSheetClosedForTest(false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /**
     * orderId, purchaseToken and signature all derive from the token, so each token gives a
     * distinct purchase: "tok-e1" yields orderId "GPA.tok-e1" and signature "sig-tok-e1".
     */
    private static Purchase purchase(String product, String token, boolean autoRenewing) throws Exception {
        return new Purchase("{\"orderId\":\"GPA." + token + "\",\"productId\":\"" + product + "\",\"purchaseToken\":\"" + token
                + "\",\"purchaseState\":0,\"acknowledged\":false,\"autoRenewing\":" + autoRenewing + "}", "sig-" + token);
    }

    /**
     * Going through Number accepts whatever numeric type the backend stores; a missing key fails
     * with a NullPointerException.
     */
    private static int serverInt(String email, String key) {
        return ((Number) TestBackend.get().user(email).get(key)).intValue();
    }

    @SuppressWarnings("unchecked")
    private static int serverVy(String email) {
        return ((Number) ((java.util.Map<String, Object>) TestBackend.get().user(email).get("config")).get("vy")).intValue();
    }

    @Test
    public void unpaidAttemptKeepsTheVipGateClosedAndAVerifiedPurchaseOpensIt() throws Exception {
        TestSession.User u = TestSession.signUp("Vip Buyer", 1);
        TestSession.logIn(u, false);

        // For a non-VIP the only-verified switch springs back off and the VIP page opens.
        PrivacySettingActivity privacy = open(PrivacySettingActivity.class, new Intent());
        CompoundButton sw = privacy.findViewById(R.id.verify_only_sw);
        // A non-VIP sees the VIP icon next to the switch.
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.vip_icon).getVisibility());
        // As non-VIP, the click must leave the switch unchecked, keep isVerifiedMessageOnly false
        // and start the VIP page.
        sw.performClick();
        assertFalse(sw.isChecked());
        assertFalse(UserInfoHolder.getInstance().getSettings().isVerifiedMessageOnly);
        Intent vipIntent = shadowOf(privacy).getNextStartedActivity();
        assertEquals(VipPurchaseActivity.class.getName(), vipIntent.getComponent().getClassName());

        // Unpaid: the store has nothing to sell, the user stays non-VIP.
        VipPurchaseActivity vip = open(VipPurchaseActivity.class, vipIntent);
        // With no purchases supplied, choosing vip_price_6 ends in the item-unavailable dialog,
        // while that option stays selected and the others keep their layout.
        vip.findViewById(R.id.vip_price_6_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(vip.getString(R.string.item_unavailable), dialogText());
        assertTrue(vip.findViewById(R.id.vip_price_6_sel_fr).isShown());
        assertTrue(vip.findViewById(R.id.vip_price_1_click).getHeight() > 0);
        assertFalse(UserInfoHolder.isVip());
        assertEquals(0, serverInt(u.email, "vip_status"));
        // A second try at the switch still starts the VIP page and leaves vy at 0 on the server.
        sw.performClick();
        assertFalse(sw.isChecked());
        assertEquals(VipPurchaseActivity.class.getName(), shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, serverVy(u.email));

        // Paid: a purchase in the store is delivered, verified by the server, and makes the user VIP.
        BillingClient.setPurchasesForTest(Collections.singletonList(purchase("1m_vip_service", "tok-e1", true)));
        vip.findViewById(R.id.vip_price_1_click).performClick();
        // Waits are needed because VIP status changes only after the server verification returns.
        TestSession.waitFor("VIP after the verified purchase", UserInfoHolder::isVip);
        TestSession.waitFor("the success dialog", () -> vip.getString(R.string.vip_upgrade_success).equals(dialogText()));
        assertEquals(1, serverInt(u.email, "vip_status"));

        // The gate is open now: the switch stays on and the server keeps config.vy = 1.
        PrivacySettingActivity privacy2 = open(PrivacySettingActivity.class, new Intent());
        CompoundButton sw2 = privacy2.findViewById(R.id.verify_only_sw);
        assertEquals(View.GONE, privacy2.findViewById(R.id.vip_icon).getVisibility());
        sw2.performClick();
        assertTrue(sw2.isChecked());
        assertTrue(UserInfoHolder.getInstance().getSettings().isVerifiedMessageOnly);
        TestSession.waitFor("config.vy on the server", () -> serverVy(u.email) == 1);
        assertEquals(null, shadowOf(privacy2).getNextStartedActivity());
    }

    @Test
    public void homeStartVerifiesAnActivePurchaseForOneAccountAndSettingsRestoreANonRenewingOne() throws Exception {
        // The store holds a bought subscription that no longer renews when the app connects to it.
        BillingClient.setPurchasesForTest(Collections.singletonList(purchase("3m_vip_service", "tok-e2", false)));
        TestSession.User home = TestSession.signUp("Vip Rechecker", 1);
        TestSession.logIn(home, false);
        shadowOf(Looper.getMainLooper()).idle();

        // Each HomeActivity start verifies the store's active subscription for a non-VIP user.
        open(HomeActivity.class, new Intent());
        TestSession.waitFor("VIP after the check at home", UserInfoHolder::isVip);
        assertEquals(1, serverInt(home.email, "vip_status"));

        // That store purchase makes no other account VIP.
        TestSession.User u = TestSession.signUp("Vip Restorer", 1);
        TestSession.logIn(u, false);
        VipPurchaseActivity vip = open(VipPurchaseActivity.class, new Intent());
        vip.findViewById(R.id.vip_price_3_click).performClick();
        TestSession.waitFor("the refusal", () -> vip.getString(R.string.purchase_verify_fail).equals(dialogText()));
        assertFalse(UserInfoHolder.isVip());
        assertEquals(0, serverInt(u.email, "vip_status"));

        // Settings offer to restore the subscription: the store now delivers this account's own purchase of it.
        BillingClient.setPurchasesForTest(Collections.singletonList(purchase("3m_vip_service", "tok-e2b", false)));
        SettingActivity settings = open(SettingActivity.class, new Intent());
        View restore = settings.findViewById(R.id.setting_restore_purchase);
        // The restore row is visible while the user is not VIP.
        assertEquals(View.VISIBLE, restore.getVisibility());
        restore.performClick();
        TestSession.waitFor("VIP after the restored purchase", UserInfoHolder::isVip);
        assertEquals(1, serverInt(u.email, "vip_status"));
        TestSession.waitFor("the restore row hidden", () -> restore.getVisibility() == View.GONE);
    }

    @Test
    public void aCanceledPurchaseAndTheThirdBackFromTheVipPageOpenTheDiscountOffer() throws Exception {
        TestSession.User u = TestSession.signUp("Vip Doubter", 1);
        TestSession.logIn(u, false);
        // Every purchase sheet now closes without a purchase.
        BillingClient.setSheetClosedForTest(true);
        VipPurchaseActivity vip = open(VipPurchaseActivity.class, new Intent());
        vip.findViewById(R.id.vip_price_1_click).performClick();
        // Advances 800 ms of main-looper time so work posted with a delay after the closed sheet
        // runs; the page must then have started DiscountActivity.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800));
        Intent discount = shadowOf(vip).getNextStartedActivity();
        assertEquals(DiscountActivity.class.getName(), discount.getComponent().getClassName());
        DiscountActivity offer = open(DiscountActivity.class, discount);
        // The discount button also meets the closed sheet, so the user stays non-VIP on client and
        // server.
        offer.findViewById(R.id.discount_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800));
        assertFalse(UserInfoHolder.isVip());
        assertEquals(0, serverInt(u.email, "vip_status"));

        // Each round uses a new VIP page: rounds 1 and 2 start nothing on back, round 3 starts
        // DiscountActivity, so the back count carries across page instances.
        for (int i = 1; i <= 3; i++) {
            VipPurchaseActivity page = open(VipPurchaseActivity.class, new Intent());
            page.onBackPressed();
            Intent next = shadowOf(page).getNextStartedActivity();
            assertEquals(i == 3 ? DiscountActivity.class.getName() : null, next == null ? null : next.getComponent().getClassName());
        }
    }
}
