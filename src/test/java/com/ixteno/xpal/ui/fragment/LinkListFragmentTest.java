/*
 * Robolectric tests that seed the test backend with likes, visits, winks and mutual likes, then
 * sign in as one user and check which list cards are locked and where taps lead. card idles the
 * main looper and polls until a list both reports and lays out the expected number of cards, then
 * finds one by nickname. locked reads the card's button visibility. next pops the class of the
 * next started activity, so each assertion on it consumes exactly one start. openRow drives the Me
 * page by clicking a row, checking that the intent targets LayoutActivity, and building that
 * activity from it.
 */
package com.ixteno.xpal.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixteno.xpal.R;
import com.ixteno.xpal.TestBackend;
import com.ixteno.xpal.TestSession;
import com.ixteno.xpal.XpalTestRunner;
import com.ixteno.xpal.event.ExclusiveAccessEvent;
import com.ixteno.xpal.ui.activity.HomeActivity;
import com.ixteno.xpal.ui.activity.LayoutActivity;
import com.ixteno.xpal.ui.activity.LinkLikeActivity;
import com.ixteno.xpal.ui.activity.UserInfoActivity;
import com.ixteno.xpal.ui.activity.VipPurchaseActivity;
import com.ixteno.xpal.util.SharedPreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Who liked me / whom I liked (LinkLikeActivity) and visitors / flirts / matches (Me → LayoutActivity lists). */
@RunWith(XpalTestRunner.class)
public class LinkListFragmentTest {

    /**
     * Posts a match action from one user toward another; option is passed through as given, such
     * as "like" or "super_like".
     */
    private static void act(TestSession.User from, TestSession.User to, String option) {
        TestSession.post("match/action", from.token, "uid", to.uid, "option", option);
    }

    /** The card of the person with this nickname, once the list under root shows count cards. */
    private static View card(View root, int count, String nickname) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the list loads 100 ms after it shows
        // Both counts must match: the adapter may hold the cards before the RecyclerView has laid
        // them out, and getChildAt below only sees laid-out children.
        TestSession.waitFor(count + " cards", () -> {
            RecyclerView list = root.findViewById(R.id.link_list_view);
            return list != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count;
        });
        RecyclerView list = root.findViewById(R.id.link_list_view);
        // Scans only the first count children, which is every card once the wait above has passed.
        for (int i = 0; i < count; i++) {
            View item = list.getChildAt(i);
            if (nickname.equals(((TextView) item.findViewById(R.id.link_item_nick)).getText().toString())) return item;
        }
        throw new AssertionError(nickname + " not listed");
    }

    /**
     * Any visibility other than VISIBLE, INVISIBLE or GONE alike, counts as locked.
     */
    private static boolean locked(View card) {
        return card.findViewById(R.id.link_item_button).getVisibility() != View.VISIBLE;
    }

    /**
     * Returns null when nothing was started since the last call; the returned intent is removed,
     * so two taps need two calls.
     */
    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void likedYouIsLockedForMenWithoutVipAndILiked() {
        TestSession.User me = TestSession.signUp("Him", 1), liker = TestSession.signUp("Liker", 2),
                superLiker = TestSession.signUp("Super", 2), mine = TestSession.signUp("Mine", 2);
        act(liker, me, "like");
        act(superLiker, me, "super_like");
        act(me, mine, "like");
        TestSession.logIn(me, false);
        // Only the two incoming likes count toward new_like, the plain and the super one; me's own
        // like of mine does not.
        assertEquals(2, TestBackend.get().user(me.uid).get("new_like"));

        LinkLikeActivity a = Robolectric.buildActivity(LinkLikeActivity.class).setup().get();
        View root = a.findViewById(R.id.link_like_fr);
        // Both lookups ask for 2 cards because this tab lists only the liker and the super-liker.
        View liked = card(root, 2, "Liker"), superLiked = card(root, 2, "Super");
        // likers are hidden from a man without VIP (super-likers stay open to a tap, below)
        assertEquals(true, locked(liked));
        assertEquals(View.VISIBLE, a.findViewById(R.id.link_unlock_button).getVisibility());
        // Showing the list resets the server's counter, but not synchronously, so the test polls
        // for 0.
        TestSession.waitFor("liked-me badge reset", () -> Integer.valueOf(0).equals(TestBackend.get().user(me.uid).get("new_like")));

        // a locked card offers the unlock dialog once a day, then goes straight to VIP
        liked.findViewById(R.id.link_item_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_upgrade).performClick();
        assertEquals(VipPurchaseActivity.class.getName(), next(a));
        liked.findViewById(R.id.link_item_avatar).performClick();
        assertEquals(VipPurchaseActivity.class.getName(), next(a));
        superLiked.findViewById(R.id.link_item_avatar).performClick();
        assertEquals(UserInfoActivity.class.getName(), next(a));
        // the "local" filter is VIP only
        CompoundButton local = root.findViewById(R.id.link_list_filter_local_sw);
        local.setChecked(true);
        // The switch does not stay on; the tap opens the purchase page instead.
        assertFalse(local.isChecked());
        assertEquals(VipPurchaseActivity.class.getName(), next(a));

        // a week of exclusive access (earned by rating the app) unlocks the list
        SharedPreferenceUtils.updatePreference("sp_flag", "exclusive_access", System.currentTimeMillis());
        // The event tells the screen to re-check access; the wait reruns card() until the liker's
        // button is shown again.
        EventBus.getDefault().post(new ExclusiveAccessEvent());
        TestSession.waitFor("unlocked", () -> !locked(card(root, 2, "Liker")));

        // second tab: whom I liked
        ((TabLayout) a.findViewById(R.id.link_like_tabs)).getTabAt(1).select();
        Fragment likeFragment = a.getSupportFragmentManager().findFragmentById(R.id.link_like_fragment);
        TestSession.waitFor("second tab", () -> likeFragment.getChildFragmentManager().getFragments().size() == 2);
        View iLiked = likeFragment.getChildFragmentManager().getFragments().get(1).getView();
        assertEquals(false, locked(card(iLiked, 1, "Mine")));

        // a woman sees who liked her without VIP
        SharedPreferenceUtils.updatePreference("sp_flag", "exclusive_access", 0L);
        // exclusive_access is cleared first so that her open list can only come from the rule for
        // women, not from the grant set above.
        TestSession.logIn(mine, false);
        LinkLikeActivity hers = Robolectric.buildActivity(LinkLikeActivity.class).setup().get();
        assertEquals(false, locked(card(hers.findViewById(R.id.link_like_fr), 1, "Him")));
        assertEquals(View.GONE, hers.findViewById(R.id.link_unlock_button).getVisibility());
    }

    @Test
    public void meTabOpensVisitorsFlirtsAndMatches() {
        TestSession.User me = TestSession.signUp("Host", 1), visitor = TestSession.signUp("Visitor", 2),
                flirt = TestSession.signUp("Flirty", 2), match = TestSession.signUp("Matched", 2);
        // Viewing me's detail records a visit, the wink records a flirt, and the two likes below
        // make a match.
        TestSession.post("user/detail", visitor.token, "uid", me.uid);
        TestSession.post("connection/wink", flirt.token, "uid", me.uid);
        act(me, match, "like");
        act(match, me, "like");
        TestSession.logIn(me, false);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.home_bottom_navigator)).getTabAt(4).select();
        TestSession.waitFor("Me tab", () -> home.findViewById(R.id.my_center_connection_visitor) != null);
        // Drops whatever the setup started, so the next(home) below sees only the banner tap.
        shadowOf(home).clearNextStartedActivities();
        // without VIP the banner's words offer it
        TestSession.tap(home.findViewById(R.id.my_center_vip_intro_vp));
        assertEquals(VipPurchaseActivity.class.getName(), next(home));

        Activity visitors = openRow(home, R.id.my_center_connection_visitor);
        // Visitors, like flirts below, are locked for this user, and the unlock button leads to
        // the purchase page.
        assertEquals(true, locked(card(visitors.getWindow().getDecorView(), 1, "Visitor")));
        View unlock = visitors.findViewById(R.id.link_unlock_button);
        assertEquals(View.VISIBLE, unlock.getVisibility());
        unlock.performClick();
        assertEquals(VipPurchaseActivity.class.getName(), next(visitors));

        Activity flirts = openRow(home, R.id.my_center_connection_flirt);
        assertEquals(true, locked(card(flirts.getWindow().getDecorView(), 1, "Flirty")));

        Activity matches = openRow(home, R.id.my_center_connection_match);
        View matched = card(matches.getWindow().getDecorView(), 1, "Matched");
        // A match's card is open, the screen has no unlock button, and its avatar opens the
        // profile.
        assertEquals(false, locked(matched));
        assertEquals(View.GONE, matches.findViewById(R.id.link_unlock_button).getVisibility());
        matched.findViewById(R.id.link_item_avatar).performClick();
        assertEquals(UserInfoActivity.class.getName(), next(matches));
    }

    /** Clicks a Me-page row and starts the LayoutActivity it asks for. */
    private static Activity openRow(FragmentActivity home, int row) {
        home.findViewById(row).performClick();
        // Robolectric only records the start, so the test builds the activity itself from the
        // captured intent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LayoutActivity.class.getName(), intent.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(LayoutActivity.class, intent).setup().get();
        assertNotNull(list.findViewById(R.id.link_list_view));
        return list;
    }
}
