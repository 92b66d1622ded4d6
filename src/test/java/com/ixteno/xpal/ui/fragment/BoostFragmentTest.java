/*
 * Exercises HomeActivity's Boost tab against the shared test backend. Other users' boosts are
 * seeded by posting boost_purchase_android directly, and the store's purchases are faked through
 * BillingClient.setPurchasesForTest. homeAt sets location permission and a GPS fix before it
 * builds Home. grid polls until the RecyclerView holds the expected count with a laid-out first
 * card, and boughtBy reads the server's order relations to tell whether a purchase reached it. The
 * filter screen runs as its own activity, and its result is handed back to Home by hand. tearDown
 * clears the fake purchases and deletes every account in boosted, and JUnit runs it after a
 * failure too.
 */
package com.ixteno.xpal.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.material.tabs.TabLayout;
import com.ixteno.xpal.R;
import com.ixteno.xpal.TestBackend;
import com.ixteno.xpal.TestSession;
import com.ixteno.xpal.XpalTestRunner;
import com.ixteno.xpal.ui.activity.BoostFilterActivity;
import com.ixteno.xpal.ui.activity.HomeActivity;
import com.ixteno.xpal.ui.activity.VipPurchaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The Boost tab: boosted people, buying a boost (unpaid, then a test purchase), the filter and its VIP distance. */
@RunWith(XpalTestRunner.class)
public class BoostFragmentTest {

    /**
     * Filled right after sign-up, so tearDown deletes these accounts even when an assertion fails
     * partway.
     */
    private final List<TestSession.User> boosted = new ArrayList<>();

    /** Boosted people would head every later deck of the shared server: their accounts go. */
    @After
    public void tearDown() {
        // Resets the purchase list set mid-test so it does not carry into later tests.
        BillingClient.setPurchasesForTest(null);
        // Each account is deleted with its own token through the same endpoint the test uses for
        // her and him.
        for (TestSession.User u : boosted) TestSession.post("user/delete_account", u.token);
    }

    /** HomeActivity on the given bottom tab, with location allowed and the device at lat/lon. */
    static HomeActivity homeAt(int tab, double lat, double lon) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        // The fix is stamped with the current time so it reads as recent, not as a fix from the
        // epoch.
        here.setTime(System.currentTimeMillis());
        // The provider is enabled and given a last known fix before the activity is built, so a
        // location lookup during setup finds lat/lon.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.home_bottom_navigator)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // delayed first loads
        // Starts made during setup are dropped, so later getNextStartedActivity calls only see
        // starts caused by the test's clicks.
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    private static void boost(TestSession.User u, String token) {
        // The token doubles as the order id, so each seeded boost has its own ids, for example
        // t-her and t-him.
        TestSession.post("boost_purchase_android", u.token, "product_id", "boost_1", "purchase_token", token, "order_id", token);
    }

    /** The boost grid once it holds count people with the first card's name shown; that nickname. */
    private static String grid(Activity home, int count) {
        RecyclerView grid = home.findViewById(R.id.boost_grid_view);
        // Both conditions are needed: the adapter count proves the data arrived, and a positive
        // nick width proves the first row is bound and laid out, so the text read next is real.
        // After the test's own purchase, grid(home, 3) returns Booster.
        TestSession.waitFor(count + " boosted", () -> grid.getAdapter().getItemCount() == count && grid.getChildCount() > 0
                && grid.getChildAt(0).findViewById(R.id.boost_nick).getWidth() > 0);
        return ((TextView) grid.getChildAt(0).findViewById(R.id.boost_nick)).getText().toString();
    }

    private static boolean boughtBy(TestSession.User u) {
        // Any order relation from this uid counts, not only boost orders.
        for (Map<String, Object> r : TestBackend.get().relations("order"))
            if (u.uid.equals(r.get("from"))) return true;
        return false;
    }

    private static void pickFirstBoostPack() {
        AlertDialog packs = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks list position 0, the first pack, then drains the main looper so work posted by
        // the click finishes before the next dialog is read.
        packs.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void boostedPeopleBuyingABoostAndTheFilter() throws Exception {
        TestSession.User me = TestSession.signUp("Booster", 1), her = TestSession.signUp("Shining", 2), him = TestSession.signUp("Bright", 1);
        Collections.addAll(boosted, me, her, him);
        boost(her, "t-her");
        boost(him, "t-him");
        TestSession.logIn(me, false);
        HomeActivity home = homeAt(1, 48.85, 2.35);
        // Only her and him are boosted at this point; my own card is not there yet.
        grid(home, 2);

        // "Boost me" → pack 1: unpaid, the store has nothing to sell
        home.findViewById(R.id.boost_button).performClick();
        pickFirstBoostPack();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_tip));
        assertEquals(home.getString(R.string.item_unavailable),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_tip)).getText().toString());
        // The unavailable tip appears and no order for me reaches the server.
        assertTrue(!boughtBy(me));

        // a purchase held by the store: verified by the server, tip dialog, my own card first
        BillingClient.setPurchasesForTest(Collections.singletonList(new Purchase(
                "{\"orderId\":\"GPA.1\",\"productId\":\"boost_1\",\"purchaseToken\":\"t-me\",\"purchaseState\":0}", "sig")));
        home.findViewById(R.id.boost_button).performClick();
        pickFirstBoostPack();
        // Both must hold: the server has my order and the boost tip dialog is showing.
        TestSession.waitFor("boost verified", () -> boughtBy(me) && ShadowDialog.getLatestDialog().findViewById(R.id.boost_tip) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.boost_button).performClick();
        // Lets the reload after the tip's button run before the grid is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Three cards now, with mine first.
        assertEquals("Booster", grid(home, 3));

        // filter: women only (saved, list reloaded); the distance bar is VIP only
        home.findViewById(R.id.boost_filter).performClick();
        Intent filterIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(BoostFilterActivity.class.getName(), filterIntent.getComponent().getClassName());
        BoostFilterActivity filter = Robolectric.buildActivity(BoostFilterActivity.class, filterIntent).setup().get();
        SeekBar distance = filter.findViewById(R.id.boost_filter_distance_bar);
        int saved = distance.getProgress();
        distance.setProgress(9);
        // setProgress fires no touch callbacks, so the finger lift is sent to the listener by
        // hand; for a non-VIP it restores the saved progress and opens VipPurchaseActivity.
        shadowOf(distance).getOnSeekBarChangeListener().onStopTrackingTouch(distance);
        assertEquals(saved, distance.getProgress());
        assertEquals(VipPurchaseActivity.class.getName(), shadowOf(filter).getNextStartedActivity().getComponent().getClassName());
        filter.findViewById(R.id.boost_filter_gender_female).performClick();
        filter.findViewById(R.id.boost_filter_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // Hands RESULT_OK for the same intent back to Home, which then reloads the grid with the
        // saved filter.
        shadowOf(home).receiveResult(filterIntent, Activity.RESULT_OK, null);
        // My own card stays despite the female filter, so two cards remain: mine and hers.
        assertEquals("Booster", grid(home, 2)); // me and her, not him

        // nobody else boosted any more: the reload shows my own card alone
        TestSession.post("user/delete_account", her.token);
        TestSession.post("user/delete_account", him.token);
        // The same result is delivered again to force a reload after the other two accounts are
        // gone, leaving a count of 1.
        shadowOf(home).receiveResult(filterIntent, Activity.RESULT_OK, null);
        assertEquals("Booster", grid(home, 1));
    }
}
