/*
 * Drives another user's profile screen against the test backend, opening it the way the app does
 * through BusiLogic.openUserDetails. Each test resets the app, signs users up and logs one in,
 * then checks the page's views and the relations the backend recorded. The open helper starts a
 * host page, takes the intent that host started and builds the profile from it, so the profile
 * gets exactly the extras the app puts in. The related helper scans the backend's records of one
 * relation kind for a from/to pair. Pages opened through ChatPeer are closed after every test.
 */
package com.ixteno.xpal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixteno.xpal.R;
import com.ixteno.xpal.TestBackend;
import com.ixteno.xpal.TestSession;
import com.ixteno.xpal.XpalTestRunner;
import com.ixteno.xpal.bean.People;
import com.ixteno.xpal.message.ChatPeer;
import com.ixteno.xpal.message.ConnectionManager;
import com.ixteno.xpal.util.BusiLogic;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Map;

/** Another user's profile (UserInfoActivity as BusiLogic.openUserDetails opens it): its gates, flirt, private-photo request. */
@RunWith(XpalTestRunner.class)
public class UserInfoActivityTest {

    /**
     * Runs after every test, passing or failing, so no page a test opened through ChatPeer lingers
     * into the next one.
     */
    @After
    public void tearDown() {
        ChatPeer.closePages();
    }

    /** The profile of uid, opened as a contact's avatar or a search row opens it. */
    private static UserInfoActivity open(String uid, String nick) {
        // A bare host activity exists only to start the profile; its next started intent carries
        // what openUserDetails put into it.
        BaseActivity host = ChatPeer.open(BaseActivity.class, new Intent());
        // Only uid and nick change between calls; the remaining People arguments are the same for
        // every profile opened here.
        BusiLogic.openUserDetails(host, new People(uid, nick, "", 0, 2), false);
        return ChatPeer.open(UserInfoActivity.class, shadowOf(host).getNextStartedActivity());
    }

    /**
     * Direction matters: for related(kind, me, ann), a record going from ann to me does not count.
     */
    private static boolean related(String kind, TestSession.User from, TestSession.User to) {
        for (Map<String, Object> r : TestBackend.get().relations(kind)) {
            if (from.uid.equals(r.get("from")) && to.uid.equals(r.get("to"))) return true;
        }
        return false;
    }

    /**
     * Pops the next started intent and returns its target class, so consecutive calls see
     * consecutive starts; with nothing started, getComponent is called on null and throws.
     */
    private static String started(UserInfoActivity page) {
        return shadowOf(page).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // real text metrics for the layout
    public void profileLoadsAndFlirtAndThePhotoRequestReachTheUserWhileVoiceAndVideoNeedVip() {
        // A fresh app keeps login state and connections from an earlier test out of this one.
        ChatPeer.freshApp();
        TestSession.User me = TestSession.signUp("Leo", 1);
        TestSession.User ann = TestSession.signUp("Ann", 2);
        // Ann gets text, a voice intro, a video and a private album, so every gated element on her
        // page has content to show.
        TestSession.post("user/profile", ann.token, "about_me", "Loves long walks", "voice_intro", "v1", "voice_time", "7",
                "video", "vid1", "private_album", "p1", "height", "170", "country", "4", "state", "401", "city", "40121");
        // Every media source reports a 3000 ms duration, which makes the intro video count as
        // playable.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));   // a playable intro video
        TestSession.logIn(me, true);
        // The test waits for the chat connection to reach AUTHENTICATED before opening the
        // profile, so the later message check does not race the sign-in.
        TestSession.waitFor("chat signed in", () -> ConnectionManager.getInstance().getConnectionStatus() == ConnectionManager.Status.AUTHENTICATED);

        UserInfoActivity page = open(ann.uid, "Ann");
        // The about-me text appearing marks the profile reply as applied to the page.
        TestSession.waitFor("profile", () -> "Loves long walks".contentEquals(((TextView) page.findViewById(R.id.user_info_about_me_text)).getText()));
        // Opening the profile is expected to leave a view relation from me to ann on the backend.
        assertTrue(related("view", me, ann));
        assertEquals("Sydney, AU", ((TextView) page.findViewById(R.id.user_info_location)).getText().toString());
        RecyclerView details = page.findViewById(R.id.user_info_profile_grid);
        // Advances the main looper 100 ms so the grid is measured and laid out before its height
        // and children are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // a layout pass
        assertTrue("the details list has a height on screen and shows its rows", details.getHeight() > 0 && details.getChildCount() > 0);
        assertEquals(View.GONE, page.findViewById(R.id.user_info_like_btn).getVisibility());

        // Me is not VIP, so the voice intro, the video page and the play button must each start
        // the VIP purchase page instead.
        page.findViewById(R.id.user_info_voice).performClick();
        assertEquals(VipPurchaseActivity.class.getName(), started(page));
        // Climbs from the video view to the album pager's direct child and clicks that page;
        // video_view must lie under the pager for the walk to end.
        View video = page.findViewById(R.id.video_view);
        while (video.getParent() != page.findViewById(R.id.user_info_album_pv)) video = (View) video.getParent();
        video.performClick();
        assertEquals(VipPurchaseActivity.class.getName(), started(page));
        page.findViewById(R.id.play_btn).performClick();
        assertEquals(VipPurchaseActivity.class.getName(), started(page));

        // The wink counts as sent once a flirt relation exists, and the button is then gone.
        page.findViewById(R.id.user_info_flirt_button).performClick();
        TestSession.waitFor("wink", () -> related("flirt", me, ann));
        assertEquals(View.GONE, page.findViewById(R.id.user_info_flirt_button).getVisibility());

        // swiped to the private photo, whose overlay asks for access
        ViewPager album = page.findViewById(R.id.user_info_album_pv);
        // The private photo is the album's last page; moving there shows its request overlay.
        album.setCurrentItem(album.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextView request = page.findViewById(R.id.user_info_pp_req_btn);
        assertEquals(page.getString(R.string.request_access), request.getText().toString());
        // The tap must turn the button text to pending approval, record an album relation and
        // leave a type "100" message between the two users.
        TestSession.tap(request);
        TestSession.waitFor("request", () -> page.getString(R.string.pending_approval).contentEquals(request.getText()));
        assertTrue(related("album", me, ann));
        TestSession.waitFor("request message", () -> TestBackend.get().messages(me.uid, ann.uid).stream().anyMatch(m -> "100".equals(String.valueOf(m.get("type")))));
    }

    @Test
    public void aUserWhoBlockedMeOrWasDeletedIsNotShown() {
        ChatPeer.freshApp();
        TestSession.User me = TestSession.signUp("Ned", 1);
        TestSession.User bea = TestSession.signUp("Bea", 2);
        TestSession.User cat = TestSession.signUp("Cat", 2);
        TestSession.post("user/block_user", bea.token, "block_user_id", me.uid);
        TestSession.post("user/delete_account", cat.token);
        TestSession.logIn(me, false);

        // Three cases in turn: a user who blocked me, a deleted user, and uid "0" with an empty
        // nick, which must get the deleted-user text.
        for (String[] c : new String[][]{{bea.uid, "Bea"}, {cat.uid, "Cat"}, {"0", ""}}) {
            // The previous latest dialog is remembered so the wait accepts only a dialog this
            // round's page raised.
            Dialog before = ShadowDialog.getLatestDialog();
            UserInfoActivity page = open(c[0], c[1]);
            TestSession.waitFor("refusal", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
            Dialog d = ShadowDialog.getLatestDialog();
            String text = ((TextView) d.findViewById(R.id.alert_dialog_tip)).getText().toString();
            // Only the blocker case names the user in the text.
            assertEquals(c[0].equals(bea.uid) ? page.getString(R.string.have_blocked_by, "Bea") : page.getString(R.string.user_is_deleted), text);
            // Confirming the refusal must finish the profile page.
            d.findViewById(R.id.alert_dialog_ok).performClick();
            assertTrue(page.isFinishing());
        }
    }
}
