/*
 * These Robolectric tests open HomeActivity through ChatPeer and check how it reacts to state set
 * up on the server with TestSession posts and ChatPeer actions. They cover push launches, the
 * overview that fills UserInfoHolder, floating like notices, the super-like popup and the location
 * upload. setUp resets the app with ChatPeer.freshApp and signs up Sam and Bob; tearDown closes
 * the pages through ChatPeer.closePages. Much of the work is asynchronous, so most checks poll
 * with waitFor instead of asserting at once.
 */
package com.ixteno.xpal.ui.activity;

import static com.ixteno.xpal.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;
import com.ixteno.xpal.R;
import com.ixteno.xpal.SessionManager;
import com.ixteno.xpal.TestBackend;
import com.ixteno.xpal.TestSession;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.XpalTestRunner;
import com.ixteno.xpal.message.ChatPeer;
import com.ixteno.xpal.message.ConnectionManager;
import com.ixteno.xpal.ui.fragment.BoostFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/** Home as the background jobs reach it: push launches, the overview refresh, live notices, location upload. */
@RunWith(XpalTestRunner.class)
public class HomeActivityTest {
    /**
     * Both users are created afresh for each test; Sam uses the app, and Bob acts through server
     * posts or a ChatPeer.
     */
    private TestSession.User sam, bob;

    @Before
    public void setUp() {
        ChatPeer.freshApp();
        sam = TestSession.signUp("Sam", 1);
        bob = TestSession.signUp("Bob", 2);
    }

    @After
    public void tearDown() {
        ChatPeer.closePages();
    }

    private static HomeActivity home(Intent intent) {
        // setClass forces the target to HomeActivity, so callers need to pass only the extras.
        return ChatPeer.open(HomeActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    private static TabLayout tabs(HomeActivity home) {
        return home.findViewById(R.id.home_bottom_navigator);
    }

    /** A push launch opens the pushed tab and restarts the chat connection; without a session it goes to sign-in. */
    @Test
    public void pushLaunchOpensThePushedTabOrSignIn() {
        TestSession.logIn(sam, false);
        // The "init_page" extra of 2 is expected to select bottom tab 2.
        HomeActivity home = home(new Intent().putExtra("option", "from_push").putExtra("init_page", 2));
        assertEquals(2, tabs(home).getSelectedTabPosition());
        waitFor("chat signed in", () -> ConnectionManager.getInstance().getConnectionStatus() == ConnectionManager.Status.AUTHENTICATED);
        // Clearing the session id means the second push launch finds no session.
        SessionManager.setSessionId(null);
        while (shadowOf(home).getNextStartedActivity() != null) ;  // leave what the first launch started
        HomeActivity out = home(new Intent().putExtra("option", "from_push"));
        boolean signIn = false;
        // Every started intent is scanned, since the sign-in screen need not be the first one;
        // intents with no component are skipped.
        for (Intent i = shadowOf(out).getNextStartedActivity(); i != null; i = shadowOf(out).getNextStartedActivity())
            signIn |= i.getComponent() != null && SignInActivity.class.getName().equals(i.getComponent().getClassName());
        assertTrue(signIn);
        // Without a session, Home sends the user to sign-in and finishes itself.
        assertTrue(out.isFinishing());
    }

    /** Home, opened after sign-in, asks for the overview: the changed profile, VIP state and badges reach the Me tab and the tab dots. */
    @Test
    public void homeRefreshesProfileBadgesAndVipFromTheOverview() throws Exception {
        TestSession.logIn(sam, false);
        // Bob super-likes Sam and opens Sam's detail, Sam changes the nickname, and a receipt is
        // posted for the VIP product, so the overview has a like, a visitor, a new name and VIP to
        // report.
        TestSession.post("match/action", bob.token, "uid", sam.uid, "option", "SUPER_LIKE");
        TestSession.post("user/detail", bob.token, "uid", sam.uid);
        TestSession.post("user/profile", sam.token, "nickname", "Samuel");
        TestSession.post("user/android_verify_receipt", sam.token, "purchase_data",
                "{\"productId\":\"1m_vip_service\",\"purchaseToken\":\"n4-" + sam.uid + "\",\"purchaseState\":0}");
        // a first start holds no filter and has none saved; it starts without a stack trace
        Field held = UserInfoHolder.class.getDeclaredField("searchFilters");
        // The private filter map is emptied through reflection, so Home starts with no filter
        // held.
        held.setAccessible(true);
        ((Map<?, ?>) held.get(UserInfoHolder.getInstance())).clear();
        PrintStream stderr = System.err;
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        // The capture stream autoflushes, so everything written to stderr during the launch lands
        // in err.
        System.setErr(new PrintStream(err, true));
        HomeActivity home;
        try {
            home = home(new Intent());
        } finally {
            // Restoring stderr in finally keeps it restored even if the launch throws.
            System.setErr(stderr);
        }
        // The captured text is used as the failure message, so a failing run prints the trace it
        // found.
        assertFalse(err.toString(), err.toString().contains("Exception"));
        // The dot on the custom view of bottom tab 3 is expected to show once the overview has
        // arrived.
        View chatsDot = tabs(home).getTabAt(3).getCustomView().findViewById(R.id.bottom_nav_item_indicator);
        // Bob's super-like makes Sam's new like count 1, which marks the overview as applied.
        waitFor("the overview", () -> UserInfoHolder.getInstance().getBadge().getNewLikeMeCount() == 1);
        assertTrue(UserInfoHolder.isVip());
        tabs(home).getTabAt(4).select();
        waitFor("the Me tab", () -> home.findViewById(R.id.my_center_nick) != null
                && "Samuel".equals(((TextView) home.findViewById(R.id.my_center_nick)).getText().toString()));
        // As Sam is now VIP, the upgrade entry on the Me tab is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.my_center_vip_upgrade).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.my_center_connection_like_indicator).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.my_center_connection_visitor_indicator).getVisibility());
        assertEquals(View.VISIBLE, chatsDot.getVisibility());
    }

    /** A like reaches a man as the floating bubble (tap: the likes list, no VIP); a super-like pops up, liking back matches. */
    @Test
    public void likesFloatAndSuperLikesPopUp() throws Exception {
        ChatPeer.signIn(sam);
        HomeActivity home = home(new Intent());
        // try-with-resources closes Bob's peer when the test ends, even if an assertion fails.
        try (ChatPeer peer = new ChatPeer(bob)) {
            peer.act(sam.uid, "like");
            View decor = home.getWindow().getDecorView();
            // The floating notice is looked up from the window's decor view rather than the
            // content view.
            waitFor("the bubble", () -> decor.findViewById(R.id.fn_nick) != null && "Bob".equals(((TextView) decor.findViewById(R.id.fn_nick)).getText().toString()));
            // The pattern accepts either wording of the like notice.
            assertTrue(((TextView) decor.findViewById(R.id.fn_content)).getText().toString().matches("Bob like(d you|s your profile)"));
            decor.findViewById(R.id.fn_drawer_layout).performClick();
            assertEquals(LinkLikeActivity.class.getName(), ChatPeer.started(home));
            // the likes list covers Home while the drawer is still closing
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);

            TestSession.post("match/action", bob.token, "uid", sam.uid, "option", "SUPER_LIKE");
            // This super-like is sent through the backend, not the peer; the popup shows up as the
            // latest dialog.
            waitFor("the super-like popup", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.super_like_like_back) != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.super_like_like_back).performClick();
            // Liking back is expected to store a match relation from Sam to Bob.
            waitFor("the match", () -> TestBackend.get().relations("match").stream().anyMatch(m -> sam.uid.equals(m.get("from")) && bob.uid.equals(m.get("to"))));

            // Bob views Sam, Sam logs out (Settings → Log out) and Tess signs in: no bubble of Sam's.
            peer.act(sam.uid, "view");
            waitFor("the view's bubble", () -> decor.findViewById(R.id.fn_float_button).isShown());
            SettingActivity settings = ChatPeer.open(SettingActivity.class, new Intent());
            // The log-out button lives in the page that TestSession.page returns for the settings
            // activity.
            TestSession.page(settings).requireView().findViewById(R.id.setting_log_out).performClick();
            ChatPeer.signIn(TestSession.signUp("Tess", 2));
            View tess = ChatPeer.open(HomeActivity.class, new Intent()).getWindow().getDecorView();
            // Tess is a different account, so her Home must not show the float button that Sam's
            // view notice raised.
            assertFalse(tess.findViewById(R.id.fn_float_button).isShown());
        }
    }

    /** Granting the location permission (here on the Boost tab) uploads the fix. */
    @Test
    public void grantingLocationUploadsIt() {
        TestSession.logIn(sam, false);
        HomeActivity home = home(new Intent());
        tabs(home).getTabAt(1).select();
        waitFor("the Boost tab", () -> boost(home) != null);
        // Both fine and coarse location are granted before the permission callback runs.
        String[] where = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(where);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // Bob later posts these same coordinates, so once Sam's fix is uploaded the distance
        // between them comes out as 0.
        fix.setLatitude(48.85);
        fix.setLongitude(2.35);
        fix.setTime(System.currentTimeMillis());
        ShadowLocationManager lm = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Calls the fragment's permission callback as the system would after the prompt; the
        // request code 6002 is passed as it stands.
        boost(home).onRequestPermissionsResult(6002, where, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        TestSession.post("user/location", bob.token, "lat", "48.85", "long", "2.35");
        // optDouble falls back to -1 when there is no distance, so the wait goes on until the
        // server has Sam's place.
        waitFor("Sam's place on the server", () -> TestSession.post("user/detail", bob.token, "uid", sam.uid).optJSONObject("user").optDouble("distance", -1) == 0);
    }

    private static BoostFragment boost(HomeActivity home) {
        // Gives the first BoostFragment attached to Home, or null while the Boost tab has not yet
        // been attached.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof BoostFragment) return (BoostFragment) f;
        return null;
    }
}
