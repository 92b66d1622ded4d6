/*
 * Robolectric tests for the media picker's selection limits. A stub provider under the "media"
 * authority serves eight JPEG rows with ids 8 down to 1, so grid position p shows id 8 − p. open
 * signs in a fresh user, registers the provider, opens AlbumSelectActivity through ChatPeer with
 * the test's extras, and waits for eight grid cells. check clicks one cell's check box, and send
 * reads the send button's label. tearDown closes the pages ChatPeer opened.
 */
package com.ixteno.xpal.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixteno.xpal.R;
import com.ixteno.xpal.TestBackend;
import com.ixteno.xpal.TestSession;
import com.ixteno.xpal.XpalTestRunner;
import com.ixteno.xpal.message.ChatPeer;
import com.ixteno.xpal.ui.activity.AlbumSelectActivity;
import com.ixteno.xpal.ui.activity.VipPurchaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The picker's selection limits (SelectedItemCollection as AlbumSelectActivity and its MediaSelectFragment grid use
 * it): the chat's picker takes up to 6 photos, the single-photo picker one; blink needs VIP.
 */
@RunWith(XpalTestRunner.class)
public class MediaSelectFragmentTest {

    /** The device's media store: eight JPEG photos, newest first, in two albums. */
    public static class Photos extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            for (int id = 8; id >= 1; id--) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case "_id": row[i] = id; break;
                        // Even ids go to bucket "1" (Camera) and odd ids to "2" (Saved), four
                        // photos in each album.
                        case "bucket_id": row[i] = id % 2 == 0 ? "1" : "2"; break;
                        case "bucket_display_name": row[i] = id % 2 == 0 ? "Camera" : "Saved"; break;
                        case "mime_type": row[i] = "image/jpeg"; break;
                        case "_size": row[i] = 1000; break;
                        default: row[i] = 0;
                    }
                }
                c.addRow(row);
            }
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @After
    public void tearDown() {
        ChatPeer.closePages();
    }

    /** Opens the picker with the caller's extras (signed in as a user without VIP) and waits for the grid. */
    private static AlbumSelectActivity open(Intent extras) {
        TestBackend.get();
        TestSession.logIn(TestSession.signUp("Pia", 2), false);
        Robolectric.setupContentProvider(Photos.class, "media");
        // The caller's intent is reused, with its extras, and only its target class is set here.
        AlbumSelectActivity page = ChatPeer.open(AlbumSelectActivity.class, extras.setClass(RuntimeEnvironment.getApplication(), AlbumSelectActivity.class));
        TestSession.waitFor("the grid", () -> {
            // Idling inside the poll lets each retry advance the provider query and the grid
            // layout.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecyclerView grid = page.findViewById(R.id.recyclerview);
            return grid != null && grid.getChildCount() == 8;
        });
        return page;
    }

    private static void check(AlbumSelectActivity page, int position) {
        RecyclerView grid = page.findViewById(R.id.recyclerview);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.check_view).performClick();
        // Runs the pending main-thread work so the toast and the send label have updated before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String send(AlbumSelectActivity page) {
        return ((TextView) page.findViewById(R.id.blink_send_btn)).getText().toString();
    }

    @Test
    public void chatPickerTakesSixPhotosInPickOrderAndBlinkNeedsVip() {
        AlbumSelectActivity page = open(new Intent().putExtra("type", "image"));
        // Seven taps on positions 0 to 6: the seventh is refused with the max_photo_reach toast,
        // and the count stays at 6.
        for (int p = 0; p < 7; p++) check(page, p);
        assertEquals(page.getString(R.string.max_photo_reach), ShadowToast.getTextOfLatestToast());
        assertEquals("Send(6)", send(page));
        // Unchecking position 0 (id 8) frees a slot that position 6 (id 2) then takes, so the
        // picks in order are ids 7, 6, 5, 4, 3, 2.
        check(page, 0);
        check(page, 6);
        assertEquals("Send(6)", send(page));

        // Without VIP, tapping blink opens the purchase page, and the result below still carries
        // blink as false.
        page.findViewById(R.id.blink_radio).performClick();
        assertEquals(VipPurchaseActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.blink_send_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        ArrayList<Uri> picked = result.getParcelableArrayListExtra("list");
        ArrayList<String> ids = new ArrayList<>();
        for (Uri u : picked) ids.add(u.getLastPathSegment());
        // The list keeps pick order: id 2 was picked last, after id 8 was dropped, rather than
        // being sorted by id or position.
        assertEquals("[7, 6, 5, 4, 3, 2]", ids.toString());
        assertEquals(1, result.getIntExtra("mode", 0));
        assertFalse(result.getBooleanExtra(AlbumSelectActivity.RESULT_BLINK, true));
    }

    @Test
    public void singlePhotoPickerTakesOneAndOffersNoBlink() {
        // labels replaces the send button's "Send(n)" text, album_count 1 limits the pick to one
        // photo, and blink false hides the blink option.
        AlbumSelectActivity page = open(new Intent().putExtra("type", "image").putExtra("labels", "OK")
                .putExtra("album_count", 1).putExtra("blink", false));
        // Position 2 (id 6) is taken; position 3 (id 5) is refused with the limit toast, so the
        // result holds only "6".
        check(page, 2);
        check(page, 3);
        assertEquals(page.getString(R.string.max_photo_reach), ShadowToast.getTextOfLatestToast());
        assertEquals("OK", send(page));
        assertEquals(View.GONE, page.findViewById(R.id.blink_radio).getVisibility());
        page.findViewById(R.id.blink_send_btn).performClick();
        ArrayList<Uri> picked = shadowOf(page).getResultIntent().getParcelableArrayListExtra("list");
        assertEquals(1, picked.size());
        assertEquals("6", picked.get(0).getLastPathSegment());
    }
}
