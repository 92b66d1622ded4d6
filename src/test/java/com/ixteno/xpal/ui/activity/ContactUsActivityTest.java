/*
 * Takes a user with no session from AccountSuspendActivity through ContactUsActivity's checks to a
 * stored support request. Submitting is refused first for an empty problem and then for a
 * malformed e-mail. A screenshot picked through AlbumSelectActivity updates the count title and
 * shows the next slot. After the success dialog, the test finds the stored request by its unique
 * problem text and checks it: no uid, the e-mail, and one image matching the 300x500 blue PNG.
 * supportRequests reads the server's stored requests through reflection.
 */
package com.ixteno.xpal.ui.activity;

import static com.ixteno.xpal.TestSession.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixteno.xpal.R;
import com.ixteno.xpal.SessionManager;
import com.ixteno.xpal.TestBackend;
import com.ixteno.xpal.TestSession;
import com.ixteno.xpal.XpalTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import xpalserver.BackendServer;

/** Contact support without an account: suspended screen → ContactUsActivity (problem, e-mail, a screenshot) → `contact`. */
@RunWith(XpalTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactUsActivityTest {
    @Test
    public void suspendedUserSendsAProblemWithAScreenshot() throws Exception {
        BackendServer server = TestBackend.get();
        // No session, so the request goes out without an account; the stored request is later
        // asserted to have no uid.
        SessionManager.setSessionId(null);
        AccountSuspendActivity suspended = Robolectric.buildActivity(AccountSuspendActivity.class).setup().get();
        suspended.findViewById(R.id.banned_contact_btn).performClick();
        // The intent started by the suspended screen's button is used to build ContactUsActivity,
        // so any extras it carries reach the new page.
        Intent next = shadowOf(suspended).getNextStartedActivity();
        ContactUsActivity a = Robolectric.buildActivity(ContactUsActivity.class, next).setup().get();

        // With every field empty, the problem check fires first.
        a.findViewById(R.id.contact_us_submit).performClick();
        assertEquals(a.getString(R.string.problem_empty), dialogText());
        // nanoTime makes the text unique, so the lookup below matches only this request even if
        // the server kept requests from earlier tests.
        String problem = "My account was closed by mistake " + System.nanoTime();
        ((EditText) a.findViewById(R.id.contact_us_problem_input)).setText(problem);
        ((EditText) a.findViewById(R.id.contact_us_email_input)).setText("not-an-email");
        // The problem is now filled in, so the e-mail format check is the one that fires.
        a.findViewById(R.id.contact_us_submit).performClick();
        assertEquals(a.getString(R.string.email_wrong_format), dialogText());
        ((EditText) a.findViewById(R.id.contact_us_email_input)).setText("me@test.example");

        // one screenshot from the gallery; the next slot opens
        File shot = new File(a.getCacheDir(), "shot.png");
        // A 300x500 picture filled with blue; its centre, (150,250), is sampled after the upload.
        Bitmap b = Bitmap.createBitmap(300, 500, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(shot)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        a.findViewById(R.id.contact_us_scrshot_img_1).performClick();
        TestSession.allow(a);   // the first pick asks for the gallery; "Allow" goes on to it
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AlbumSelectActivity.class.getName(), gallery.getComponent().getClassName());
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("list", new ArrayList<>(Collections.singletonList(Uri.fromFile(shot)))));
        // The title is formatted with a count of 1 once one screenshot is set.
        assertEquals(a.getString(R.string.problem_screenshots, 1), ((TextView) a.findViewById(R.id.contact_us_scrshot_title)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.contact_us_scrshot_2).getVisibility());

        a.findViewById(R.id.contact_us_submit).performClick();
        // Submitting is asynchronous, so the test waits for the success dialog's text.
        TestSession.waitFor("sent", () -> a.getString(R.string.contact_us_submit_ok).equals(dialogText()));
        Map<String, Object> sent = null;
        // Keeps the last stored request with this problem text; if none matches, sent stays null
        // and the next line throws.
        for (Map<String, Object> m : supportRequests(server)) if (problem.equals(m.get("content"))) sent = m;
        assertNull(sent.get("uid"));
        assertEquals("me@test.example", sent.get("email"));
        assertEquals(1, ((List<?>) sent.get("images")).size());
        java.awt.image.BufferedImage got = TestSession.picture((String) ((List<?>) sent.get("images")).get(0));
        assertEquals("300x500|0000ff", got.getWidth() + "x" + got.getHeight() + "|" + TestSession.rgb(got, 150, 250));
        // Pressing OK in the success dialog finishes the page.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_ok).performClick();
        assertTrue(a.isFinishing());
    }

    /** What the server stored from `contact` (the handle has no reader for it). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> supportRequests(BackendServer server) throws Exception {
        // The private field names "db" and "support" must match BackendServer's, or
        // getDeclaredField throws.
        Field db = BackendServer.class.getDeclaredField("db");
        db.setAccessible(true);
        Object store = db.get(server);
        Field support = store.getClass().getDeclaredField("support");
        support.setAccessible(true);
        // The copy is made while holding the store's lock, so the caller iterates a snapshot
        // rather than the live list.
        synchronized (store) {
            return new ArrayList<>((List<Map<String, Object>>) support.get(store));
        }
    }
}
