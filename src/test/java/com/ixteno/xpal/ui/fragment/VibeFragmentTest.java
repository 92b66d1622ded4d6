/*
 * Drives the home screen's map tab end to end against the test backend under Robolectric. The
 * first test has one account upload an avatar and post a vibe near the other. It then finds that
 * vibe's marker through the map's projection, taps it and follows the history dialog to a chat.
 * The second test backdates the last post so posting is open, walks through the tip dialog, the
 * choice grid and the camera result of the post page, and checks what the backend stored. It then
 * expects the countdown and its VIP offer.
 */
package com.ixteno.xpal.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.ixteno.xpal.R;
import com.ixteno.xpal.TestBackend;
import com.ixteno.xpal.TestSession;
import com.ixteno.xpal.XpalTestRunner;
import com.ixteno.xpal.ui.activity.CameraActivity;
import com.ixteno.xpal.ui.activity.ChatActivity;
import com.ixteno.xpal.ui.activity.HomeActivity;
import com.ixteno.xpal.ui.activity.PostVibeActivity;
import com.ixteno.xpal.ui.activity.VipPurchaseActivity;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.DateUtils;
import com.ixteno.xpal.util.SharedPreferenceUtils;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.List;

/** Vibes on the map (marker → the poster's vibe history → a chat with her) and posting a vibe, once a day without VIP. */
@RunWith(XpalTestRunner.class)
public class VibeFragmentTest {
    /**
     * Where the walker stands; the first test posts its vibe at 48.851, 2.351, a thousandth of a
     * degree away on each axis.
     */
    private static final double LAT = 48.85, LON = 2.35;
    /**
     * Base64 text that the first test writes out as the viber's avatar file before uploading it.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /**
     * Finds the VibeFragment among the home activity's fragments, then its child map fragment
     * under R.id.vibe_map, and fails the test when the tab is not attached.
     */
    private static SupportMapFragment mapFragment(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof VibeFragment) return (SupportMapFragment) f.getChildFragmentManager().findFragmentById(R.id.vibe_map);
        throw new AssertionError("no vibe tab");
    }

    /** The view with this id in the newest dialog showing one (a loading indicator may show on top). */
    private static View inDialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the last shown dialog backwards, so the newest dialog holding the id wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            // Dismissed dialogs stay in Robolectric's shown list, so only those still showing are
            // searched.
            View v = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (v != null) return v;
        }
        throw new AssertionError("no dialog shows " + id);
    }

    /** Robolectric's network clock starts near 0, where "never posted" (0) would read as "just posted". */
    private static void lastPostedADayAgo() {
        // 25 * 3600_000 ms is 90,000,000 ms: 25 hours before the app's real-time clock and one
        // hour past a once-a-day limit, so posting counts as open.
        SharedPreferenceUtils.updatePreference("sp_flag", "last_vibe_time", DateUtils.getRealTimestamp() - 25 * 3600_000L);
    }

    /**
     * Counts the markers on the map by reading the map object's private markers field through
     * reflection; the unchecked cast is what the annotation silences.
     */
    @SuppressWarnings("unchecked")
    private static int markers(GoogleMap map) throws Exception {
        java.lang.reflect.Field f = GoogleMap.class.getDeclaredField("markers"); // the stand-in keeps no public list
        f.setAccessible(true);
        return ((List<Object>) f.get(map)).size();
    }

    @Test
    public void aMarkerOpensThePostersVibes() throws Exception {
        TestSession.User me = TestSession.signUp("Walker", 1), viber = TestSession.signUp("Viber", 2);
        // she gets an avatar (markers are drawn from it) through the app's own upload, then posts nearby
        Application app = RuntimeEnvironment.getApplication();
        // The viber must be the logged-in user so that the upload and the post are made as her.
        TestSession.logIn(viber, false);
        File png = new File(app.getCacheDir(), "avatar.png");
        Files.write(png.toPath(), Base64.getDecoder().decode(PNG));
        BusiLogic.uploadUserImage(app, png.getPath(), 1, null, false);
        // The upload answers asynchronously, so the test waits until her backend record holds a
        // head image for the marker to draw.
        TestSession.waitFor("avatar", () -> !"".equals(TestBackend.get().user(viber.uid).get("headimg")));
        // Posted straight to the backend with her token, at the spot just off LAT and LON.
        TestSession.post("vibe/post", viber.token, "lat", "48.851", "long", "2.351", "content_id", "s1", "content", "Coffee?");
        TestSession.logIn(me, false);
        HomeActivity home = BoostFragmentTest.homeAt(2, LAT, LON);
        SupportMapFragment mapFragment = mapFragment(home);
        // A one-element array lets the getMapAsync lambda hand the map out.
        GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(m -> map[0] = m);
        // Waits for both the map callback and exactly one marker; the reflective read throws
        // checked exceptions, which the lambda rethrows as AssertionError.
        TestSession.waitFor("a vibe marker", () -> {
            try {
                return map[0] != null && markers(map[0]) == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(LAT, map[0].getCameraPosition().target.latitude, 1e-6); // centred on me

        // Converts the vibe's coordinates to the map view's pixel position so the synthetic tap
        // lands on its marker.
        Point p = map[0].getProjection().toScreenLocation(new LatLng(48.851, 2.351));
        View mapView = mapFragment.getView();
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a single tap.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
        // Runs the main thread's queued work for 400 ms of simulated time before the dialog is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        RecyclerView history = (RecyclerView) inDialog(R.id.vibe_history_list);
        assertTrue(((TextView) inDialog(R.id.vibe_history_nick_age)).getText().toString().contains("Viber"));
        // Waits for both the adapter count and a laid-out child, because the next line reads the
        // first child view, which only exists after layout.
        TestSession.waitFor("her vibes", () -> history.getAdapter().getItemCount() == 1 && history.getChildCount() == 1);
        assertEquals("Coffee?", ((TextView) history.getChildAt(0).findViewById(R.id.vibe_text)).getText().toString());
        // her message button opens the chat with her
        TestSession.tap(inDialog(R.id.vibe_message_btn));
        TestSession.started(home, ChatActivity.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void postAVibeThenWaitADayWithoutVip() throws Exception {
        TestSession.User me = TestSession.signUp("Poster", 2);
        TestSession.logIn(me, false);
        // Puts the last post outside the 24-hour window so that the post button is shown.
        lastPostedADayAgo();
        HomeActivity home = BoostFragmentTest.homeAt(2, LAT, LON);
        assertEquals(View.VISIBLE, home.findViewById(R.id.vibe_btn).getVisibility());
        // Gives the tip dialog a simulated second to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // the tip dialog greets who may post; its button opens the post page
        inDialog(R.id.vibe_tip_btn).performClick();
        Intent post = shadowOf(home).getNextStartedActivity();
        assertEquals(PostVibeActivity.class.getName(), post.getComponent().getClassName());

        // Robolectric only records the started intent, so the post page is built from it by hand.
        PostVibeActivity page = Robolectric.buildActivity(PostVibeActivity.class, post).setup().get();
        RecyclerView choices = page.findViewById(R.id.vibe_grid);
        assertEquals(5, choices.getAdapter().getItemCount());
        // The third of the five choices, at adapter position 2; its label is the text the backend
        // must store as the vibe's content.
        TextView third = choices.getChildAt(2).findViewById(R.id.vibe_item_label);
        third.performClick();
        String chosen = third.getText().toString();
        assertEquals(chosen, ((TextView) page.findViewById(R.id.vibe_top_vibe)).getText().toString());
        // a finger on the photo slot opens the camera; its photo goes with the vibe
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestSession.tap(page.findViewById(R.id.vibe_photo));
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // A 40 by 30 blue JPEG in the page's cache; its path comes back as the camera's file
        // extra.
        String shot = TestSession.jpeg(new File(page.getCacheDir(), "shot.jpg"), 40, 30, Color.BLUE);
        // Hands the camera's answer to the page as if CameraActivity had finished with RESULT_OK.
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("file", shot));
        page.findViewById(R.id.vibe_send_btn).performClick();
        // The page finishing is the sign that the send went through.
        TestSession.waitFor("posted", page::isFinishing);

        // Reads my vibes back from the backend: exactly one, with the chosen text, the home
        // latitude and a photo.
        JSONArray mine = TestSession.post("vibe/record", me.token, "user_id", me.uid).optJSONArray("list");
        assertEquals(1, mine.length());
        assertEquals(chosen, mine.optJSONObject(0).optString("content"));
        assertEquals(LAT, mine.optJSONObject(0).optDouble("lat"), 1e-6);
        java.awt.image.BufferedImage sent = TestSession.picture(mine.optJSONObject(0).optString("photo_id"));
        // The stored picture keeps the 40 by 30 size of the shot.
        assertEquals("40x30", sent.getWidth() + "x" + sent.getHeight());
        // without VIP: the post button gives way to a 24 h countdown, which offers VIP
        assertTrue(SharedPreferenceUtils.getLongData("sp_flag", "last_vibe_time") > 0);
        assertEquals(View.GONE, home.findViewById(R.id.vibe_btn).getVisibility());
        View countDown = home.findViewById(R.id.vibe_count_down);
        assertEquals(View.VISIBLE, countDown.getVisibility());
        countDown.performClick();
        inDialog(R.id.vibe_vip_btn).performClick();
        assertEquals(VipPurchaseActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
