/*
 * These Robolectric tests drive the feedback screen and its thread screens, and the rating dialog
 * on Home, then check both the views and what the test backend stored. Every activity started
 * through open is recorded, so tearDown can wind the activities down in reverse. The dialog
 * helpers look only at showing dialogs, searching from the newest, so a lookup is not misled by
 * other dialogs that come and go. The feedback test follows one submission through its checks, the
 * upload, the list tab, the ten-minute refusal and one reply. The rating test posts the same
 * ShowRatingEvent twice.
 */
package com.ixteno.xpal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixteno.xpal.R;
import com.ixteno.xpal.TestBackend;
import com.ixteno.xpal.TestSession;
import com.ixteno.xpal.XpalTestRunner;
import com.ixteno.xpal.event.ShowRatingEvent;
import com.ixteno.xpal.util.SharedPreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Support: feedback and its thread, rating the app. */
@RunWith(XpalTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest {
    /**
     * Holds the controllers in opening order; tearDown walks the list backwards, so later screens
     * are destroyed before the ones beneath them.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        // Runs the main-looper work that is already due first, so pending callbacks reach live
        // activities rather than destroyed ones.
        idle();
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        idle();
    }

    private static void idle() {
        // Runs every main-looper task that is due now; tasks posted with a delay stay queued until
        // the clock is advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible; the controller is
        // kept so tearDown can destroy it.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        idle();
        return c.get();
    }

    private static TestSession.User logIn(String nickname) {
        TestBackend.get();
        TestSession.User u = TestSession.signUp(nickname, 1);
        TestSession.logIn(u, false);
        return u;
    }

    /** The newest showing dialog that holds the view id (loading indicators come and go beside them), or null. */
    private static Dialog showing(int id) {
        // Scans from the end so the most recently shown match wins; dialogs that were shown and
        // then dismissed stay in the list and are skipped by isShowing.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        return null;
    }

    private static String dialogText(int id) {
        Dialog d = showing(id);
        // Gives null when no showing dialog holds the view, so a text assertion fails with a plain
        // mismatch instead of throwing.
        return d == null ? null : ((TextView) d.findViewById(id)).getText().toString();
    }

    private static void tap(int id) {
        // With no showing dialog that holds id, showing returns null and this line throws, which
        // fails the test at the tap.
        showing(id).findViewById(id).performClick();
        idle();
    }

    /** The user's feedback threads on the server, newest first. */
    private static JSONArray threads(TestSession.User u) {
        // optJSONArray yields null when the reply has no "items" array.
        return TestSession.post("feedback/list", u.token).optJSONArray("items");
    }

    @Test
    public void feedbackIsCheckedSentOnceInTenMinutesAndItsThreadTakesReplies() throws Exception {
        TestSession.User u = logIn("Feed Back");
        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent());
        EditText content = feedback.findViewById(R.id.feedback_content);

        // The content is still empty, so the first check refuses the send; the second attempt
        // passes that check and stops at the missing category, which shows that content is checked
        // first.
        feedback.findViewById(R.id.feedback_send).performClick();
        assertEquals(feedback.getString(R.string.content_empty), dialogText(R.id.dg_tip_msg));
        content.setText("The map is slow");
        // "The map is slow" has 15 characters, so the counter reads 15 against a limit of 300.
        assertEquals("15/300", ((TextView) feedback.findViewById(R.id.feedback_content_counter)).getText().toString());
        feedback.findViewById(R.id.feedback_send).performClick();
        assertEquals(feedback.getString(R.string.category_empty), dialogText(R.id.dg_tip_msg));

        // One screenshot from the gallery, then a category.
        File shot = new File(feedback.getCacheDir(), "shot.jpg");
        // A solid 300x500 blue image is saved as a JPEG; later it is read back from the server and
        // sampled at its centre, (150, 250).
        BufferedImage blue = new BufferedImage(300, 500, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = blue.getGraphics();
        g.setColor(java.awt.Color.BLUE);
        g.fillRect(0, 0, 300, 500);
        ImageIO.write(blue, "jpg", shot);
        // The second screenshot slot stays hidden until the first slot is filled.
        assertEquals(android.view.View.GONE, feedback.findViewById(R.id.feedback_screenshot_2).getVisibility());
        feedback.findViewById(R.id.feedback_screenshot_1_photo).performClick();
        TestSession.allow(feedback);   // the first pick asks for the gallery; "Allow" goes on to it
        IntentForResult gallery = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(AlbumSelectActivity.class.getName(), gallery.intent.getComponent().getClassName());
        ArrayList<Uri> picked = new ArrayList<>(List.of(Uri.fromFile(shot)));
        // Answers the gallery request as the album screen would, with the picked Uris under
        // "list".
        shadowOf(feedback).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("list", picked));
        assertEquals(android.view.View.VISIBLE, feedback.findViewById(R.id.feedback_screenshot_2).getVisibility());
        ((AdapterView<?>) feedback.findViewById(R.id.feedback_category_list)).getChildAt(1).performClick();
        feedback.findViewById(R.id.feedback_send).performClick();
        // Sending is asynchronous, so the test polls until the confirmation dialog shows.
        TestSession.waitFor("the sent dialog", () -> showing(R.id.feedback_dialog_ok) != null);
        // Threads are listed newest first, so index 0 is the thread just sent.
        JSONObject sent = threads(u).optJSONObject(0);
        assertEquals("Suggestion", sent.optString("title"));
        assertEquals("The map is slow", sent.optString("content"));
        assertEquals(1, sent.optJSONArray("images").length());
        BufferedImage got = TestSession.picture(sent.optJSONArray("images").optString(0));
        // Expects the stored picture to keep its 300x500 size and a pure blue centre after the
        // JPEG round trip.
        assertEquals("300x500|0000ff", got.getWidth() + "x" + got.getHeight() + "|" + TestSession.rgb(got, 150, 250));

        // OK shows "My feedback", which lists the new thread.
        tap(R.id.feedback_dialog_ok);
        TabLayout tabs = feedback.findViewById(R.id.feedback_tabs);
        // OK switches the screen to tab 1, "My feedback".
        assertEquals(1, tabs.getSelectedTabPosition());
        RecyclerView list = feedback.findViewById(R.id.feedback_list_view);
        TestSession.waitFor("the feedback list", () -> list.getAdapter().getItemCount() == 1);

        // A second one within 10 minutes is refused.
        tabs.getTabAt(0).select();
        feedback.findViewById(R.id.feedback_send).performClick();
        // The refusal comes in an alert dialog, and the server still holds only one thread.
        assertEquals(feedback.getString(R.string.feedback_freqency), dialogText(R.id.alert_dialog_tip));
        assertEquals(1, threads(u).length());

        // The thread: detail, reply, reloaded replies.
        tabs.getTabAt(1).select();
        idle();
        // Measuring and laying out the list makes the RecyclerView bind its rows; getChildAt(0)
        // needs a bound row to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        // The detail screen is built from the intent that the row click started.
        FeedbackDetailActivity detail = open(FeedbackDetailActivity.class, shadowOf(feedback).getNextStartedActivity());
        assertEquals("The map is slow", ((TextView) detail.findViewById(R.id.feedback_detail_content)).getText().toString());
        detail.findViewById(R.id.feedback_detail_reply_button).performClick();
        FeedbackReplyActivity reply = open(FeedbackReplyActivity.class, shadowOf(detail).getNextStartedActivity());
        ((EditText) reply.findViewById(R.id.feedback_content)).setText("Still slow today");
        reply.findViewById(R.id.feedback_send).performClick();
        TestSession.waitFor("the sent dialog", () -> showing(R.id.feedback_dialog_ok) != null);
        tap(R.id.feedback_dialog_ok);
        // OK on the reply's confirmation closes the reply screen.
        assertTrue(reply.isFinishing());
        RecyclerView replies = detail.findViewById(R.id.feedback_replies);
        // The detail screen reloads its replies, so the new one appears in its list.
        TestSession.waitFor("the reply in the thread", () -> replies.getAdapter().getItemCount() == 1);
        assertEquals("Still slow today", threads(u).optJSONObject(0).optJSONArray("comments").optJSONObject(0).optString("content"));
    }

    @Test
    public void ratingAskedAtHomeIsSentOnceAndGoodStarsOpenTheStore() {
        logIn("Rate App");
        HomeActivity home = open(HomeActivity.class, new Intent());
        EventBus.getDefault().post(new ShowRatingEvent("verify"));
        idle();
        assertTrue(showing(R.id.dlg_rate_send) != null);
        tap(R.id.dlg_rate_star_5);
        tap(R.id.dlg_rate_send);
        // The five stars are kept locally under the file "sp_flag" and the key "rating_stars".
        assertEquals(5, SharedPreferenceUtils.getIntData("sp_flag", "rating_stars"));
        Intent store = shadowOf(home).getNextStartedActivity();
        // With five stars, sending opens the store page for this app's package.
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());

        EventBus.getDefault().post(new ShowRatingEvent("verify"));
        idle();
        // A rating has been sent already, so a second event brings up no dialog.
        assertEquals(null, showing(R.id.dlg_rate_send));
    }
}
