/*
 * Walks SignUpActivity's pages end to end against the test backend, asserting the current page by
 * its fragment type through TestSession.page. profilePage starts sign-up from WelcomeActivity and
 * fills the first page, keeping the ActivityController in the static signUp field so a test can
 * later pause, save and destroy it. pickAndCropAvatar draws a JPEG, returns it as the gallery
 * result and presses crop. The man's test checks the e-mail refusal, face rejection, about-me
 * check, the stored user and avatar, and Home after a restore; the woman's uses phone and captcha
 * and ends on verification.
 */
package com.ixteno.xpal.ui.activity;

import static com.ixteno.xpal.TestSession.dialogText;
import static com.ixteno.xpal.TestSession.page;
import static com.ixteno.xpal.TestSession.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.ixteno.xpal.R;
import com.ixteno.xpal.SessionManager;
import com.ixteno.xpal.TestBackend;
import com.ixteno.xpal.TestSession;
import com.ixteno.xpal.XpalTestRunner;
import com.ixteno.xpal.modal.SignUpViewModel;
import com.ixteno.xpal.ui.fragment.CropPhotoFragment;
import com.ixteno.xpal.ui.fragment.SignUpAvatarFragment;
import com.ixteno.xpal.ui.fragment.SignUpDoneFragment;
import com.ixteno.xpal.ui.fragment.SignUpFirstFragment;
import com.ixteno.xpal.ui.fragment.SignUpLastFragment;
import com.ixteno.xpal.ui.fragment.SignUpVerifyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import xpalserver.BackendServer;

/**
 * Sign up through SignUpActivity's graph: profile → e-mail → avatar (gallery) → 5:6 crop with the on-device
 * checks (stand-ins) → about me → done → Home. Women go to video verification after the crop (the recording needs a camera).
 */
@RunWith(XpalTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignUpActivityTest {
    private BackendServer server;
    /**
     * Static because the static helpers store it; it holds the controller of the last sign-up
     * profilePage built.
     */
    private static ActivityController<SignUpActivity> signUp;

    @Before
    public void setUp() {
        server = TestBackend.get();
        SessionManager.setSessionId(null);
    }

    @Test
    public void manSignsUpByEmailAndLandsOnHome() throws Exception {
        // An address already registered, used to draw the refusal.
        String taken = TestSession.signUp("Taken", 1).email;
        String email = "new" + System.nanoTime() + "@test.example";
        SignUpActivity a = profilePage("Max Power", R.id.sign_up_2_gender_male);

        // e-mail page: an address already registered is refused by user/email_check
        View first = page(a).requireView();
        ((EditText) first.findViewById(R.id.sign_up_1_email_input)).setText(taken);
        ((EditText) first.findViewById(R.id.sign_up_1_pwd_input)).setText("pass12");
        first.findViewById(R.id.sign_up_1_next_button).performClick();
        TestSession.waitFor("e-mail exists tip", () -> a.getString(R.string.email_exists).equals(dialogText()));
        // The refusal keeps the e-mail page.
        assertTrue(page(a) instanceof SignUpFirstFragment);
        ((EditText) first.findViewById(R.id.sign_up_1_email_input)).setText(email);
        first.findViewById(R.id.sign_up_1_next_button).performClick();
        TestSession.waitFor("avatar page", () -> page(a) instanceof SignUpAvatarFragment);

        // a picture of one flat colour has no face: the crop page stays with a tip
        pickAndCropAvatar(a, false);
        // Gives the face check 200 ms of main-looper time so its tip alert can appear.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(a.getString(R.string.avatar_not_face), dialogText());
        assertTrue(page(a) instanceof CropPhotoFragment);
        // The back button on the crop page returns to the avatar page.
        page(a).requireView().findViewById(R.id.crop_back).performClick();
        TestSession.waitFor("avatar page again", () -> page(a) instanceof SignUpAvatarFragment);
        pickAndCropAvatar(a, true);
        TestSession.waitFor("about-me page", () -> page(a) instanceof SignUpLastFragment);
        View last = page(a).requireView();
        ((EditText) last.findViewById(R.id.sign_up_5_about_input)).setText("too short");
        last.findViewById(R.id.sign_up_last_done).performClick();
        // Asserted without waiting: this text is refused locally with the about-me tip.
        assertEquals(a.getString(R.string.about_me_empty), dialogText());
        ((EditText) last.findViewById(R.id.sign_up_5_about_input)).setText("I like long walks.");
        // the done page looks up the city it is in; that lookup is held until the page is left
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A GPS fix stamped now is set as the last known location for the done page's city lookup.
        LocationManager lm = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        List<Runnable> lookups = new ArrayList<>();
        // AsyncTasks are queued into lookups instead of run, so the city lookup stays pending
        // until it is run below.
        ShadowPausedAsyncTask.overrideExecutor(lookups::add);
        last.findViewById(R.id.sign_up_last_done).performClick();
        TestSession.waitFor("done page", () -> page(a) instanceof SignUpDoneFragment);

        Map<String, Object> user = server.user(email);
        assertNotNull(user);
        assertEquals("Max Power", user.get("nickname"));
        // The male button stores sexuality 1.
        assertEquals(1, user.get("sexuality"));
        // The date picker's default, accepted in profilePage.
        assertEquals("1996-01-01", user.get("birthday"));
        assertEquals("I like long walks.", user.get("about_me"));
        // the avatar went up as the 5:6 crop of the picked square picture
        try (InputStream in = new URL(server.apiBase() + "media/" + user.get("headimg")).openStream()) {
            Bitmap avatar = BitmapFactory.decodeStream(in);
            // Width×6 equals height×5 within 6, a 5:6 shape; e.g. 500×600 gives 3000 and 3000.
            assertEquals(avatar.getWidth() * 6, avatar.getHeight() * 5, 6);
        }
        // The e-mail account is saved with its plain password.
        SignInActivityTest.assertSignedIn((String) user.get("uid"), email, "pass12");

        TestSession.tap(page(a).requireView().findViewById(R.id.next_button));
        Intent home = started(a, HomeActivity.class);
        // Home is told the user is new through the rookie extra.
        assertEquals("1", home.getStringExtra("rookie"));
        // Home cleared the task; the city lookup ends after that
        Bundle saved = new Bundle();
        // Saving state before destroy fills the bundle the restore below uses.
        signUp.pause().saveInstanceState(saved).stop().destroy();
        // The held lookups finish only now, after the activity is gone.
        lookups.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        // brought back on the done page after the system dropped the app: Next still goes Home
        SignUpActivity back = Robolectric.buildActivity(SignUpActivity.class, a.getIntent()).setup(saved).get();
        TestSession.tap(page(back).requireView().findViewById(R.id.next_button));
        started(back, HomeActivity.class);
    }

    @Test
    public void womanSignsUpByPhoneCodeAndIsSentToVideoVerification() throws Exception {
        // A per-run number built like the sign-in test's, with a different prefix.
        String phone = "444" + (System.nanoTime() % 10_000_000L + 10_000_000L);
        SignUpActivity a = profilePage("Eve", R.id.sign_up_2_gender_female);
        View first = page(a).requireView();
        // women get the phone tab first
        assertEquals(View.VISIBLE, first.findViewById(R.id.sign_up_op_phone).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.sign_up_1_phone).getVisibility());
        ((EditText) first.findViewById(R.id.sign_up_1_phone_number)).setText(phone);
        first.findViewById(R.id.sign_up_1_code_send).performClick();
        // Answers with the drawn code so the SMS is requested.
        SignInActivityTest.answerCaptcha((AlertDialog) ShadowDialog.getLatestDialog(), null);
        TestSession.waitFor("sms code", () -> server.lastCode(phone) != null);
        ((EditText) first.findViewById(R.id.sign_up_1_code_input)).setText(server.lastCode(phone));
        first.findViewById(R.id.sign_up_1_next_button).performClick();
        TestSession.waitFor("avatar page", () -> page(a) instanceof SignUpAvatarFragment);
        pickAndCropAvatar(a, true);
        TestSession.waitFor("verification page", () -> page(a) instanceof SignUpVerifyFragment);
        // The registration data in the view model keeps the phone used.
        assertEquals(phone, new ViewModelProvider(a).get(SignUpViewModel.class).getRegLiveData().getValue().getPhone());
    }

    /** Opens sign-up from Welcome and fills the profile page (birthday through the date picker's default, 1996-01-01). */
    private static SignUpActivity profilePage(String nickname, int genderButton) {
        // Starting from Welcome gives SignUpActivity the intent Welcome really sends.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.sign_up_button).performClick();
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        signUp = Robolectric.buildActivity(SignUpActivity.class, intent).setup();
        SignUpActivity a = signUp.get();
        View p = page(a).requireView();
        ((EditText) p.findViewById(R.id.sign_up_2_nick_input)).setText(nickname);
        p.findViewById(genderButton).performClick();
        p.findViewById(R.id.sign_up_2_birth_year).performClick();
        // tv_select accepts the picker's default date.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
        p.findViewById(R.id.sign_up_2_next_button).performClick();
        TestSession.waitFor("e-mail page", () -> page(a) instanceof SignUpFirstFragment);
        return a;
    }

    /** Avatar page: gallery pick of a face-like picture (or a flat one), then the crop page's button. */
    private static void pickAndCropAvatar(SignUpActivity a, boolean face) throws Exception {
        // One cache file, overwritten on each call.
        File photo = new File(a.getCacheDir(), "face.jpg");
        Bitmap b = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        Paint p = new Paint();
        p.setColor(Color.rgb(220, 170, 140));
        // A skin-toned disc on white stands in for a face; without it the picture is flat white.
        if (face) c.drawCircle(400, 380, 220, p);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        page(a).requireView().findViewById(R.id.sign_up_avatar).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // Read before choosing, because the first pick's grant changes it for later picks.
        boolean asks = a.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED;
        menu.findViewById(R.id.photo_options_choose).performClick();
        if (asks) TestSession.allow(a);   // the first pick asks for the gallery; "Allow" goes on to it
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AlbumSelectActivity.class.getName(), gallery.getComponent().getClassName());
        // Answers the album request with the photo's path under the file extra.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("file", photo.getPath()));
        TestSession.waitFor("crop page", () -> page(a) instanceof CropPhotoFragment);
        page(a).requireView().findViewById(R.id.crop_button).performClick();
        // Cropping moves on within sign-up and does not close the activity.
        assertFalse(a.isFinishing());
    }
}
