/*
 * Robolectric tests for the photo-access request lists and their SwipeMenuLayout rows. Requests
 * are seeded with user/access posts, the user signs in with chat connected, and the page opens
 * through ChatPeer. row finds a nickname's row by scrolling the visible tab's list, and touch
 * drives a row with synthetic MotionEvents. album and notice read the backend's relation and
 * message records to confirm that each answer reached both the server and the chat. The second
 * test reuses the swipe helpers on the Chats tab of HomeActivity.
 */
package com.ixteno.xpal.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixteno.xpal.R;
import com.ixteno.xpal.TestBackend;
import com.ixteno.xpal.TestSession;
import com.ixteno.xpal.XpalTestRunner;
import com.ixteno.xpal.database.DatabaseService;
import com.ixteno.xpal.database.entity.Contact;
import com.ixteno.xpal.message.ChatPeer;
import com.ixteno.xpal.message.ConnectionManager;
import com.ixteno.xpal.ui.activity.HomeActivity;
import com.ixteno.xpal.ui.activity.LayoutActivity;
import com.ixteno.xpal.ui.widget.SwipeMenuLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Map;

/**
 * Me → Photo access (LayoutActivity with PhotoRequestHistoryFragment): received requests are accepted or
 * rejected (server + chat notice), sent ones are only listed; rows hide through their SwipeMenuLayout delete button
 * (the Chats list's rows are the same SwipeMenuLayout).
 */
@RunWith(XpalTestRunner.class)
public class PhotoRequestFragmentTest {

    @After
    public void tearDown() {
        ChatPeer.closePages();
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms, running every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The row of nick in the list on screen (scrolled into view), or null. */
    private static SwipeMenuLayout row(LayoutActivity page, String nick) {
        idle(50);
        RecyclerView list = null;
        // Each tab is its own child fragment; only the visible one is searched, so after a tab
        // switch the rows come from that tab's list.
        for (Fragment f : page.getSupportFragmentManager().findFragmentById(R.id.photo_request_history_fragment).getChildFragmentManager().getFragments()) {
            if (f.isVisible()) list = f.requireView().findViewById(R.id.photo_request_list);
        }
        for (int p = 0; list != null && p < list.getAdapter().getItemCount(); p++) {
            // Scrolling each position into view makes a holder exist for it; an off-screen
            // position would give a null holder.
            list.scrollToPosition(p);
            idle(20);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            TextView name = holder == null ? null : holder.itemView.findViewById(R.id.link_item_nick);
            // A zero width means the holder is not laid out yet, so its row is not treated as
            // found.
            if (name != null && nick.contentEquals(name.getText()) && name.getWidth() > 0) return (SwipeMenuLayout) holder.itemView;
        }
        return null;
    }

    /** A finger down at x, moved left by dx in small steps (none: a tap) and lifted; then the row settles. */
    private static void touch(View row, float x, int dx) {
        long t = SystemClock.uptimeMillis();
        // Twelve events, timed at t to t+11 ms: DOWN at x; then MOVEs with i from 1 to 10 reaching
        // x − dx·i/10; then UP at x − dx. With dx 90 the finger moves in 9 px steps to x − 90.
        // With dx 0 only the DOWN and the UP are sent, which is a tap at x.
        for (int i = 0; i <= 11; i++) {
            if (dx == 0 && i > 0 && i < 11) continue;
            MotionEvent ev = MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP
                    : MotionEvent.ACTION_MOVE, x - dx * Math.min(i, 10) / 10f, row.getHeight() / 2f, 0);
            row.dispatchTouchEvent(ev);
            ev.recycle();
        }
        // Lets the row's settle animation finish, so getScrollX reads the final position.
        idle(400);
    }

    /** A swipe to the left by dx from near the row's right edge. */
    private static void swipeLeft(View row, int dx) {
        // Starting 10 px inside the right edge keeps the whole leftward drag within the row.
        touch(row, row.getWidth() - 10, dx);
    }

    private static int album(TestSession.User from, TestSession.User to) {
        // Returns n from the album relation from → to, or −1 if there is none; the test expects 1
        // after an accept and 2 after a reject.
        for (Map<String, Object> r : TestBackend.get().relations("album")) {
            if (from.uid.equals(r.get("from")) && to.uid.equals(r.get("to"))) return (int) r.get("n");
        }
        return -1;
    }

    private static boolean notice(TestSession.User me, TestSession.User to, int type) {
        // Types are compared as strings, so a type stored as a number or as text matches alike.
        return TestBackend.get().messages(me.uid, to.uid).stream().anyMatch(m -> String.valueOf(type).equals(String.valueOf(m.get("type"))));
    }

    @Test
    public void receivedRequestsAreAnsweredSentOnesListedAndRowsHideBySwipe() {
        ChatPeer.freshApp();
        TestSession.User me = TestSession.signUp("Zoe", 2);
        TestSession.User max = TestSession.signUp("Max", 1);
        TestSession.User ned = TestSession.signUp("Ned", 1);
        TestSession.User kim = TestSession.signUp("Kim", 1);
        // Max and Ned ask for Zoe's album, so they appear on the received tab; Zoe asks for Kim's,
        // so Kim appears only on the sent tab.
        for (TestSession.User u : new TestSession.User[]{max, ned}) {
            TestSession.post("user/access", u.token, "user_id", me.uid, "action", "add");
        }
        TestSession.post("user/access", me.token, "user_id", kim.uid, "action", "add");
        TestSession.logIn(me, true);
        // Answering a request also sends a chat notice, which notice() checks below, so the chat
        // must be signed in before the page opens.
        TestSession.waitFor("chat signed in", () -> ConnectionManager.getInstance().getConnectionStatus() == ConnectionManager.Status.AUTHENTICATED);
        LayoutActivity page = ChatPeer.open(LayoutActivity.class, new Intent(RuntimeEnvironment.getApplication(), LayoutActivity.class)
                .putExtra("layout", R.layout.activity_photo_reqeusts));
        TestSession.waitFor("received requests", () -> row(page, "Max") != null && row(page, "Ned") != null);
        // Opening the page resets the server's new_album_request counter; the reset is polled
        // because it arrives later.
        TestSession.waitFor("badge reset", () -> Integer.valueOf(0).equals(TestBackend.get().user(me.uid).get("new_album_request")));

        row(page, "Max").findViewById(R.id.link_item_accept).performClick();
        TestSession.waitFor("accepted", () -> album(max, me) == 1 && notice(me, max, 101));
        assertEquals(page.getString(R.string.accepted), ((TextView) row(page, "Max").findViewById(R.id.link_item_accepted)).getText().toString());
        // Once answered, the row swaps its accept and reject buttons for the status text.
        assertEquals(View.GONE, row(page, "Max").findViewById(R.id.link_item_action).getVisibility());
        row(page, "Ned").findViewById(R.id.link_item_reject).performClick();
        TestSession.waitFor("rejected", () -> album(ned, me) == 2 && notice(me, ned, 102));
        assertEquals(page.getString(R.string.rejected), ((TextView) row(page, "Ned").findViewById(R.id.link_item_accepted)).getText().toString());

        // A swipe past half the delete button opens the row, a shorter one springs back; one row is open at a time,
        // and a tap on an open row's content only closes it.
        SwipeMenuLayout maxRow = row(page, "Max");
        // The delete button's width sets the swipe distances: a third of it is under half and
        // springs back to 0, and a full width leaves scrollX equal to that width.
        int menu = maxRow.findViewById(R.id.link_item_btn_delete).getWidth();
        swipeLeft(maxRow, menu / 3);
        assertEquals(0, maxRow.getScrollX());
        swipeLeft(maxRow, menu);
        assertEquals(menu, maxRow.getScrollX());
        SwipeMenuLayout nedRow = row(page, "Ned");
        swipeLeft(nedRow, menu);
        assertEquals(menu, nedRow.getScrollX());
        // Opening Ned's row closed Max's.
        assertEquals(0, maxRow.getScrollX());
        touch(nedRow, 20, 0);
        assertEquals(0, nedRow.getScrollX());
        // The tap on the open row's content only closed it and started no activity.
        assertNull(shadowOf(page).getNextStartedActivity());
        swipeLeft(nedRow, menu);
        nedRow.findViewById(R.id.link_item_btn_delete).performClick();
        idle(100);
        // Deleting hides only Ned's row: Max's row remains, and Ned's relation on the server is
        // still 2.
        assertNull(row(page, "Ned"));
        assertTrue(row(page, "Max") != null && album(ned, me) == 2);

        ((TabLayout) page.findViewById(R.id.top_tabs)).getTabAt(1).select();
        TestSession.waitFor("sent requests", () -> row(page, "Kim") != null);
        // Sent requests show no accept or reject buttons.
        assertEquals(View.GONE, row(page, "Kim").findViewById(R.id.link_item_action).getVisibility());

        // hiding the last row leaves the empty list's notice
        SwipeMenuLayout kimRow = row(page, "Kim");
        swipeLeft(kimRow, menu);
        kimRow.findViewById(R.id.link_item_btn_delete).performClick();
        // The notice appears only after the list has emptied, so the test polls until it is shown.
        TestSession.waitFor("the empty notice", () -> page.findViewById(R.id.list_no_data_tip) != null
                && page.findViewById(R.id.list_no_data_tip).isShown());
    }

    /** The same swipe rows in the Chats list: the support contact's row stays shut, another contact's opens. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")   // a phone-sized screen shows both rows
    public void theSupportContactsChatRowDoesNotSwipeOpen() {
        ChatPeer.freshApp();
        TestSession.logIn(TestSession.signUp("Una", 2), false);
        // A contact with id 1 named "support" is listed under the xpal_team string, which is how
        // the scan below tells it apart.
        DatabaseService.getInstance().saveContact(new Contact(1, "support", "", 1, 1));
        // Bob's contact id is his server uid.
        DatabaseService.getInstance().saveContact(new Contact(Long.parseLong(TestSession.signUp("Bob", 1).uid), "Bob", "", 1, 1));
        HomeActivity home = ChatPeer.open(HomeActivity.class, new Intent());
        ((TabLayout) home.findViewById(R.id.home_bottom_navigator)).getTabAt(3).select();
        String team = home.getString(R.string.xpal_team);
        SwipeMenuLayout[] rows = new SwipeMenuLayout[2];
        // rows[0] receives the team row and rows[1] receives Bob's; the wait ends once both are
        // found among the laid-out children.
        TestSession.waitFor("both chats", () -> {
            idle(50);
            ViewGroup list = home.findViewById(R.id.contact_list_view);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                String name = ((TextView) list.getChildAt(i).findViewById(R.id.contact_item_name)).getText().toString();
                if (name.equals(team) || name.equals("Bob")) rows[name.equals(team) ? 0 : 1] = (SwipeMenuLayout) list.getChildAt(i);
            }
            return rows[0] != null && rows[1] != null;
        });
        // Both rows use the same layout, so the team row's delete button width is reused as the
        // swipe distance for Bob's row too.
        int menu = rows[0].findViewById(R.id.contact_item_del).getWidth();
        swipeLeft(rows[0], menu);
        // The team row stays shut after a full-width swipe, while Bob's row opens by exactly that
        // width.
        assertEquals(0, rows[0].getScrollX());
        swipeLeft(rows[1], menu);
        assertEquals(menu, rows[1].getScrollX());
        HotFragmentTest.leaveBus(home.getSupportFragmentManager());
    }
}
