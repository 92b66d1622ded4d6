package com.ixteno.xpal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixteno.xpal.bean.Profile;
import com.ixteno.xpal.util.MD5Util;
import com.ixteno.xpal.util.ProfileHelper;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** Test accounts on the backend stand-in (TestBackend), and the app signed in as one of them. */
public final class TestSession {
    private static final AtomicInteger SEQ = new AtomicInteger();

    /** An account made by signUp: uid, e-mail, plain password and the token sign_up returned. */
    public static final class User {
        public final String uid, email, pwd, nickname, token;

        User(String uid, String email, String pwd, String nickname, String token) {
            this.uid = uid; this.email = email; this.pwd = pwd; this.nickname = nickname; this.token = token;
        }
    }

    private TestSession() {
    }

    /** Signs up a new e-mail account (unique address, password "secret1", born 1995) through sign_up; sexuality 1 man, 2 woman. */
    public static User signUp(String nickname, int sexuality) {
        return signUp(nickname, sexuality, "1995-05-05");
    }

    /** signUp with the given birthday (yyyy-MM-dd). */
    public static User signUp(String nickname, int sexuality, String birthday) {
        String email = "u" + System.nanoTime() + "_" + SEQ.incrementAndGet() + "@test.example";
        JSONObject r = post("sign_up", null, "email", email, "pwd", MD5Util.getMD5_32("secret1"), "nickname", nickname,
                "sexuality", String.valueOf(sexuality), "birthday", birthday, "v_d", "0");
        if (r.has("error_code")) throw new IllegalStateException("sign_up failed: " + r);
        return new User(r.optString("uid"), email, "secret1", nickname, r.optString("token"));
    }

    /** POSTs a form (key, value, ...) to the server's API path with X-TOKEN token (null = none); returns the JSON reply. */
    public static JSONObject post(String path, String token, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i + 1 < kv.length; i += 2)
                body.append(i == 0 ? "" : "&").append(URLEncoder.encode(kv[i], "UTF-8")).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.get().apiBase() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) c.setRequestProperty("X-TOKEN", token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(buf);
            }
            return new JSONObject(buf.toString("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException(path, e);
        }
    }

    /** Signs the app in as u as SignInActivity's e-mail mode does on success (profile, badge, settings, session, auth token); chat starts only if startChat. */
    public static JSONObject logIn(User u, boolean startChat) {
        JSONObject r = post("sign_in", null, "email", u.email, "pwd", MD5Util.getMD5_32(u.pwd), "v_d", "0");
        JSONObject info = r.optJSONObject("user");
        if (info == null) throw new IllegalStateException("sign_in failed: " + r);
        Profile profile = new Profile();
        ProfileHelper.initProfileData(profile, info);
        UserInfoHolder holder = UserInfoHolder.getInstance();
        holder.saveProfile(profile);
        holder.getBadge().initData(info.optJSONObject("badge"));
        holder.setRegTime(info.optLong("create_time") * 1000L);
        holder.getBadge().initData(info);
        if (info.optJSONObject("config") != null) holder.saveSettings(ProfileHelper.parseUserSettings(info.optJSONObject("config")));
        SessionManager.setSessionId(r.optString("token"));
        XpalApp.getAuthenManager().saveAuthToken(u.email, u.pwd);
        if (startChat) XpalApp.getAuthenManager().onAuthenticated();
        return r;
    }

    /** Runs the main looper (with short sleeps for network threads) until cond holds; fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The picture that the backend serves for an uploaded media id. */
    public static java.awt.image.BufferedImage picture(String id) {
        try (InputStream in = new URL(TestBackend.get().apiBase() + "media/" + id).openStream()) {
            return javax.imageio.ImageIO.read(in);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(id, e);
        }
    }

    /** A pixel's colour, each channel rounded to 00 or ff (JPEG shifts them a little). */
    public static String rgb(java.awt.image.BufferedImage img, int x, int y) {
        int c = img.getRGB(x, y);
        return String.format("%02x%02x%02x", (c >> 16 & 255) > 127 ? 255 : 0, (c >> 8 & 255) > 127 ? 255 : 0, (c & 255) > 127 ? 255 : 0);
    }

    /** The text of the newest showing DialogFactory alert or tip, else null. */
    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView t = d == null || !d.isShowing() ? null : d.findViewById(R.id.alert_dialog_tip);
        if (t == null && d != null && d.isShowing()) t = d.findViewById(R.id.dg_tip_msg);
        return t == null ? null : t.getText().toString();
    }

    /** Waits until activity a (or the app, as onLogout does) has started target, and returns the intent. */
    public static Intent started(Activity a, Class<?> target) {
        Intent[] got = new Intent[1];
        waitFor(target.getSimpleName(), () -> {
            Intent i = shadowOf(a).getNextStartedActivity();
            if (i == null) i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent().getClassName().equals(target.getName())) got[0] = i;
            return got[0] != null;
        });
        return got[0];
    }

    /** The user taps "Allow" on the permission request a made last: granted, the answer goes to a. */
    public static void allow(Activity a) {
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        shadowOf(a.getApplication()).grantPermissions(asked);
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode, asked, new int[asked.length]);
    }

    /** A finger's tap at v's centre on screen, down and up through its window: it reaches v only if v shows there on top. */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle(); // laid out and drawn first, as a finger sees it
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t + 50, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A JPEG of width x height in one colour, written to f, as a camera or gallery would leave it; its path. */
    public static String jpeg(java.io.File f, int width, int height, int color) {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (OutputStream out = new java.io.FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(f.getPath(), e);
        }
        return f.getPath();
    }

    /** The page on screen in the activity's navigation host (its first fragment). */
    public static Fragment page(FragmentActivity a) {
        return a.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
