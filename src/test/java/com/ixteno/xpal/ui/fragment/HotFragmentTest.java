package com.ixteno.xpal.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixteno.xpal.R;
import com.ixteno.xpal.TestBackend;
import com.ixteno.xpal.TestSession;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.XpalTestRunner;
import com.ixteno.xpal.bean.People;
import com.ixteno.xpal.bean.SearchFilter;
import com.ixteno.xpal.message.ChatPeer;
import com.ixteno.xpal.ui.activity.ChatActivity;
import com.ixteno.xpal.ui.activity.HomeActivity;
import com.ixteno.xpal.ui.activity.MapSearchFilterActivity;
import com.ixteno.xpal.ui.activity.SuperLikePurchaseActivity;
import com.ixteno.xpal.ui.activity.UserInfoActivity;
import com.ixteno.xpal.ui.activity.VipPurchaseActivity;
import com.ixteno.xpal.ui.adapter.CardPlayAdapter;
import com.ixteno.xpal.ui.widget.DoubleSeekBar;
import com.ixteno.xpal.ui.widget.card.CardLayout;
import com.ixteno.xpal.ui.widget.card.PlayCardView;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.DateUtils;
import com.ixteno.xpal.util.SharedPreferenceUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tson.text.seekbar.TextSeekBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Home's Hot tab: the deck (QuarterPlayFragment: swipes, taps, match, the non-VIP round / undo / distance limits),
 * its filter (MapSearchFilterActivity with the DoubleSeekBar), the Search sub-tab (UserFilterFragment).
 */
@RunWith(XpalTestRunner.class)
public class HotFragmentTest {
    private static final List<FragmentActivity> OPEN = new ArrayList<>();

    /** Ends the pages; the deck's fragments leave the event bus too (they would take later tests' card events). */
    @After
    public void tearDown() {
        for (FragmentActivity page : OPEN) leaveBus(page.getSupportFragmentManager());
        OPEN.clear();
        ChatPeer.closePages();
        UserInfoHolder.getInstance().saveSearchFilter("match_Filter", new SearchFilter());
    }

    /** Takes the fragments under fragments off the event bus (pages here are stopped, never destroyed). */
    static void leaveBus(FragmentManager fragments) {
        for (Fragment f : fragments.getFragments()) {
            if (EventBus.getDefault().isRegistered(f)) EventBus.getDefault().unregister(f);
            leaveBus(f.getChildFragmentManager());
        }
    }

    /** Women named prefix0.. signed up after a clean start (newest last). */
    private static TestSession.User[] women(String prefix, int n) {
        TestSession.User[] w = new TestSession.User[n];
        for (int i = 0; i < n; i++) w[i] = TestSession.signUp(prefix + i, 2);
        return w;
    }

    /** Logs the app in as me with a GPS fix and location permission, opens Home (Hot tab) and waits for the first page. */
    private static HomeActivity openDeck(TestSession.User me) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.85);
        fix.setLongitude(2.35);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        TestSession.logIn(me, false);
        UserInfoHolder.getInstance().saveSearchFilter("match_Filter", new SearchFilter());
        HomeActivity home = ChatPeer.open(HomeActivity.class, new Intent());
        OPEN.add(home);
        TestSession.waitFor("the deck", () -> page(home) != null);
        return home;
    }

    private static CardLayout page(HomeActivity home) {
        ViewPager pager = home.findViewById(R.id.quarter_play_pv);
        return pager.findViewWithTag("cardLayout_" + pager.getCurrentItem());
    }

    /** The card of user u on the current page. */
    private static PlayCardView card(HomeActivity home, TestSession.User u) {
        for (int i = 0; i < 4; i++) {
            ViewGroup slot = page(home).getCardView(i);
            if (slot.getChildCount() > 0 && ((PlayCardView) slot.getChildAt(0)).getContent().getId().equals(u.uid)) {
                return (PlayCardView) slot.getChildAt(0);
            }
        }
        throw new AssertionError("no card for " + u.nickname);
    }

    /** A finger down at x0, moved to x1 and lifted there (x0 == x1: a tap); then 600 ms of animations run. */
    private static void drag(View view, float x0, float x1) {
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            if (x0 == x1 && e[0] == MotionEvent.ACTION_MOVE) continue;
            MotionEvent ev = MotionEvent.obtain(t, t + 10, e[0], e[1] == 0 ? x0 : x1, view.getHeight() / 2f, 0);
            view.dispatchTouchEvent(ev);
            ev.recycle();
        }
        idle(600);
    }

    /** A swipe of dx px sideways from the middle of view (0: a tap). */
    private static void swipe(View view, int dx) {
        drag(view, view.getWidth() / 2f, view.getWidth() / 2f + dx);
    }

    /** The x of age on the age bar. */
    private static float ageX(DoubleSeekBar bar, int age) {
        float left = bar.getPaddingLeft() + Common.dip2px(12);
        return left + (bar.getWidth() - bar.getPaddingRight() - Common.dip2px(12) - left) * (age - 18) / 81f;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper's clock on (layout passes, delayed loads) until cond holds. */
    private static void until(String what, BooleanSupplier cond) {
        TestSession.waitFor(what, () -> {
            idle(50);
            return cond.getAsBoolean();
        });
    }

    /** me's last card action on to as the server holds it ("like", "pass", "super") or null. */
    private static String act(TestSession.User me, TestSession.User to) {
        for (Map<String, Object> r : TestBackend.get().relations("act")) {
            if (me.uid.equals(r.get("from")) && to.uid.equals(r.get("to"))) return (String) r.get("s");
        }
        return null;
    }

    /** The class of the next activity a started, or null. */
    private static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** View id in the showing dialog (the app's DialogPlus) or else in activity a; null when neither shows it. */
    private static View find(Activity a, int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d != null && d.isShowing() ? d.findViewById(id) : null;
        return v != null ? v : a.findViewById(id);
    }

    private static void click(Activity a, int id) {
        View v = find(a, id);
        assertNotNull("view " + a.getResources().getResourceEntryName(id) + " shown", v);
        v.performClick();
        idle(500);
    }

    @Test
    public void swipesAndProfileButtonsSendMatchActionsAndAMutualLikeShowsTheMatch() {
        ChatPeer.freshApp();
        TestSession.User me = TestSession.signUp("Max", 1);
        TestSession.User[] w = women("A", 3);
        TestSession.post("match/action", w[1].token, "uid", me.uid, "option", "like", "match", "0");
        HomeActivity home = openDeck(me);
        // the first visit's tip shows over the deck; Got it hides it
        View tip = home.findViewById(R.id.play_next_tip_fr);
        TestSession.waitFor("the tip", () -> tip.getVisibility() == View.VISIBLE);
        TestSession.tap(home.findViewById(R.id.play_next_tip_btn));
        assertEquals(View.GONE, tip.getVisibility());

        swipe(card(home, w[0]), -200);
        TestSession.waitFor("pass sent", () -> "pass".equals(act(me, w[0])));
        swipe(card(home, w[1]), 200);
        TestSession.waitFor("like sent", () -> "like".equals(act(me, w[1])));
        TestSession.waitFor("match dialog", () -> find(home, R.id.dialog_match_success_match_tip) != null);
        assertTrue(((TextView) find(home, R.id.dialog_match_success_match_tip)).getText().toString().contains("A1"));
        click(home, R.id.dialog_match_success_match_cancel_btn);

        // A tap opens the profile with the like / pass buttons; a non-VIP super-like there only offers the purchase.
        swipe(card(home, w[2]), 0);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertTrue(open.getBooleanExtra("play", false));
        UserInfoActivity profile = ChatPeer.open(UserInfoActivity.class, open);
        TestSession.waitFor("profile", () -> profile.findViewById(R.id.user_info_like_btn).getVisibility() == View.VISIBLE);
        click(profile, R.id.user_info_super_like_button);
        click(profile, R.id.dialog_super_vip_upgrade);
        assertEquals(SuperLikePurchaseActivity.class.getName(), started(profile));
        click(profile, R.id.user_info_like_btn);
        assertTrue(profile.isFinishing());
        TestSession.waitFor("like from the profile", () -> "like".equals(act(me, w[2])));
    }

    @Test
    public void nonVipRoundsAreLimitedAndMoreAutoPassesThePage() {
        ChatPeer.freshApp();
        TestSession.User me = TestSession.signUp("Moe", 1);
        TestSession.User[] w = women("W", 5);
        HomeActivity home = openDeck(me);
        for (int i = 0; i < 20; i++) BusiLogic.addMatchPlayRoundCount();
        SharedPreferenceUtils.updatePreference("like_stat", "date", DateUtils.getFormatTime(new Date(), DateUtils.stdSimple));
        SharedPreferenceUtils.updatePreference("like_stat", "count", 9);

        // 20 rounds still allow likes; the day's 10th like offers VIP.
        swipe(card(home, w[4]), 200);
        TestSession.waitFor("like sent", () -> "like".equals(act(me, w[4])));
        TestSession.waitFor("10th-like dialog", () -> find(home, R.id.dlg_avatar) != null);
        click(home, R.id.close_btn);

        // "More" passes the page's other cards and counts the 21st round.
        click(home, R.id.play_next_button);
        idle(5000);
        TestSession.waitFor("page passed", () -> "pass".equals(act(me, w[3])) && "pass".equals(act(me, w[1])));
        assertEquals(1, ((ViewPager) home.findViewById(R.id.quarter_play_pv)).getCurrentItem());
        assertEquals(-1, BusiLogic.getMatchPlayLeftCount());

        // Past 20 rounds a like springs back with the play tip (→ VIP); a tap and "more" get the tip too.
        PlayCardView next = card(home, w[0]);
        swipe(next, 200);
        click(home, R.id.dlg_play_btn);
        assertEquals(VipPurchaseActivity.class.getName(), started(home));
        for (View v : new View[]{next, home.findViewById(R.id.play_next_button)}) {
            Dialog before = ShadowDialog.getLatestDialog();
            if (v == next) swipe(v, 0); else click(home, R.id.play_next_button);
            assertNull(started(home));
            assertNotSame(before, ShadowDialog.getLatestDialog());
            click(home, R.id.dlg_play_close);
        }
        assertNull(act(me, w[0]));

        // Undo and the distance slider are VIP only.
        click(home, R.id.hot_top_undo_icon);
        click(home, R.id.rewind_get_vip);
        assertEquals(5, shadowOf(home).getNextStartedActivity().getIntExtra("page", 0));
        TextSeekBar distance = home.findViewById(R.id.distance_seekbar);
        swipe(distance, -distance.getWidth() / 4);
        assertEquals(VipPurchaseActivity.class.getName(), started(home));
        assertEquals(1f, distance.getPercent(), 0f);
    }

    @Test
    public void vipIsNeverLimitedAndSuperLikesFromTheProfileAndUndoes() {
        ChatPeer.freshApp();
        TestSession.User me = TestSession.signUp("Vic", 1);
        TestSession.post("user/android_verify_receipt", me.token, "purchase_data",
                "{\"productId\":\"1m_vip_service\",\"purchaseToken\":\"tok-" + me.uid + "\",\"purchaseState\":0}");
        TestSession.User[] w = women("V", 5);
        HomeActivity home = openDeck(me);
        for (int i = 0; i < 25; i++) BusiLogic.addMatchPlayRoundCount();

        swipe(card(home, w[4]), 200);
        TestSession.waitFor("like sent", () -> "like".equals(act(me, w[4])));
        swipe(card(home, w[3]), 0);
        UserInfoActivity profile = ChatPeer.open(UserInfoActivity.class, shadowOf(home).getNextStartedActivity());
        TestSession.waitFor("profile", () -> profile.findViewById(R.id.user_info_super_like_button).getVisibility() == View.VISIBLE);
        click(profile, R.id.user_info_super_like_button);
        assertTrue(profile.isFinishing());
        TestSession.waitFor("super like sent", () -> "super".equals(act(me, w[3])));

        // "More" passes the rest; undo brings the passed page back to be played again.
        click(home, R.id.play_next_button);
        idle(5000);
        TestSession.waitFor("page passed", () -> "pass".equals(act(me, w[2])));
        ViewPager pager = home.findViewById(R.id.quarter_play_pv);
        assertEquals(1, pager.getCurrentItem());
        click(home, R.id.hot_top_undo_icon);
        assertEquals(0, pager.getCurrentItem());
        swipe(card(home, w[2]), 200);
        TestSession.waitFor("like after undo", () -> "like".equals(act(me, w[2])));

        // On the last page the deck fetches more: the server sends the unplayed cards again, and only the new one is added.
        TestSession.User late = TestSession.signUp("V5", 2);
        CardPlayAdapter deck = (CardPlayAdapter) pager.getAdapter();
        pager.setCurrentItem(deck.getCount() - 1);
        List<String> ids = new ArrayList<>();
        TestSession.waitFor("more cards", () -> {
            ids.clear();
            for (int p = 0; p < deck.getCount(); p++) for (People c : deck.getPeopleInCard(p)) ids.add(c.getId());
            return ids.contains(late.uid);
        });
        assertEquals(ids.size(), new java.util.HashSet<>(ids).size());
    }

    @Test
    public void filterNarrowsTheDeckAndKeepsDistanceOnlineAndCustomPlaceForVip() {
        ChatPeer.freshApp();
        TestSession.User me = TestSession.signUp("Flo", 1);
        women("F", 1);
        HomeActivity home = openDeck(me);
        click(home, R.id.hot_top_filter_icon);
        ShadowActivity.IntentForResult open = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(open.intent, shadowOf(home).getNextStartedActivity());
        assertEquals("match_Filter", open.intent.getStringExtra("type"));
        MapSearchFilterActivity filter = ChatPeer.open(MapSearchFilterActivity.class, open.intent);
        idle(500);

        // The age thumbs cannot cross; on one spot the thumb that can move toward the finger is taken.
        DoubleSeekBar ages = filter.findViewById(R.id.map_filter_age_seekbar);
        TextView ageText = filter.findViewById(R.id.map_filter_age_text);
        drag(ages, ageX(ages, 18), ageX(ages, 25));
        drag(ages, ageX(ages, 99), ageX(ages, 20));
        assertEquals("25 - 25", ageText.getText().toString());
        drag(ages, ageX(ages, 25) + 2, ageX(ages, 30));
        assertEquals("25 - 30", ageText.getText().toString());
        assertEquals(View.VISIBLE, filter.findViewById(R.id.map_filter_clear).getVisibility());

        // Distance, online, verified only and a place picked on the map are VIP only (for a man).
        SeekBar distance = filter.findViewById(R.id.map_filter_distance_bar);
        swipe(distance, -distance.getWidth() / 3);
        assertEquals(100, distance.getProgress());
        assertEquals(VipPurchaseActivity.class.getName(), started(filter));
        for (int id : new int[]{R.id.map_filter_online, R.id.map_filter_verify}) {
            swipe(filter.findViewById(id), 0);
            assertFalse(((CompoundButton) filter.findViewById(id)).isChecked());
            assertEquals(VipPurchaseActivity.class.getName(), started(filter));
        }
        drag(filter.getSupportFragmentManager().findFragmentById(R.id.map_filter_map).getView(), 20, 20);   // off the own-place marker
        click(filter, R.id.map_filter_done);
        assertEquals(VipPurchaseActivity.class.getName(), started(filter));
        assertEquals(99, UserInfoHolder.getInstance().getSearchFilter("match_Filter").maxAge);

        // Back on the own location, Done saves; the deck searches again and nobody is 25 to 30.
        click(filter, R.id.map_filter_done);
        assertTrue(filter.isFinishing());
        assertEquals(30, UserInfoHolder.getInstance().getSearchFilter("match_Filter").maxAge);
        shadowOf(home).receiveResult(open.intent, Activity.RESULT_OK, null);
        TestSession.waitFor("no match", () -> home.findViewById(R.id.no_data_tip) != null);
        assertEquals(home.getString(R.string.square_no_data_empty_tip), ((TextView) home.findViewById(R.id.no_data_tip)).getText().toString());

        // A woman may ask for verified people only: Done saves it and the deck keeps only them.
        TestSession.User ray = TestSession.signUp("Ray", 1);
        TestBackend.get().review(ray.uid, true);
        HomeActivity her = openDeck(TestSession.signUp("Fay", 2));
        card(her, me);
        click(her, R.id.hot_top_filter_icon);
        open = shadowOf(her).getNextStartedActivityForResult();
        filter = ChatPeer.open(MapSearchFilterActivity.class, open.intent);
        swipe(filter.findViewById(R.id.map_filter_verify), 0);
        click(filter, R.id.map_filter_done);
        assertTrue(UserInfoHolder.getInstance().getSearchFilter("match_Filter").isVerified);
        shadowOf(her).receiveResult(open.intent, Activity.RESULT_OK, null);
        until("Ray alone", () -> page(her).getCardView(1).getChildCount() == 0);
        card(her, ray);
    }

    /** The search list's row whose view id shows text (scrolled into view), or null. */
    private static View row(HomeActivity home, int id, String text) {
        RecyclerView list = home.findViewById(R.id.search_result_grid_view);
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            idle(20);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            TextView name = holder == null ? null : holder.itemView.findViewById(id);
            if (name != null && text.contentEquals(name.getText()) && name.getWidth() > 0) return holder.itemView;
        }
        return null;
    }

    @Test
    public void searchListsNewbiesNearbyAndVerifiedAndNonVipGetsOnePageOfNearby() {
        ChatPeer.freshApp();
        TestSession.User me = TestSession.signUp("Sam", 1);
        TestSession.User[] w = women("S", 3);
        for (TestSession.User u : w) TestSession.post("match/action", u.token, "uid", me.uid, "option", "like", "match", "0");
        TestSession.post("user/location", w[1].token, "lat", "48.85", "long", "2.35");
        TestBackend.get().review(w[2].uid, true);
        TestSession.post("user/profile", w[0].token, "country", "4", "state", "401", "city", "40121");
        HomeActivity home = openDeck(me);
        ((TabLayout) home.findViewById(R.id.hot_top_tab)).getTabAt(1).select();
        int nick = R.id.user_item_nick;

        // Newbies, newest first, behind the non-VIP "3 people liked you" banner (→ VIP).
        until("newbies", () -> row(home, nick, "S2") != null && row(home, nick, "S0") != null);
        assertEquals("Sydney, AU", ((TextView) row(home, nick, "S0").findViewById(R.id.user_item_location)).getText().toString());
        row(home, R.id.banner_tip, home.getString(R.string.like_more_tip, 3)).performClick();
        assertEquals(VipPurchaseActivity.class.getName(), started(home));
        row(home, nick, "S0").findViewById(R.id.user_item_profile_btn).performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(w[0].uid, ((People) profile.getSerializableExtra("user")).getId());
        assertFalse(profile.getBooleanExtra("play", true));
        row(home, nick, "S0").findViewById(R.id.user_item_chat_btn).performClick();
        assertEquals(ChatActivity.class.getName(), started(home));

        // Nearby lists only located people; without VIP a second page is refused with an upgrade tip.
        TabLayout types = home.findViewById(R.id.search_tabs);
        types.getTabAt(1).select();
        until("nearby", () -> row(home, nick, "S1") != null);
        assertNull(row(home, nick, "S0"));
        ((RefreshLayout) home.findViewById(R.id.search_result_layout)).autoLoadMore();
        until("upgrade tip", () -> home.findViewById(R.id.search_bottom_tip).getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.meet_nearby), ((TextView) home.findViewById(R.id.search_bottom_tip_title)).getText().toString());

        idle(1000);   // the footer closes
        types.getTabAt(2).select();
        until("verified", () -> row(home, nick, "S2") != null);
        assertNull(row(home, nick, "S1"));
        View verified = row(home, nick, "S2").findViewById(R.id.user_item_verify_icon);
        assertTrue(verified.isShown() && verified.getBackground() != null);
    }
}
