/*
 * Starts the backend server on ports the system picks, sets the xpal.* system properties so the
 * app calls that server's HTTP API, XMPP port and reverse-geocode URL, then runs this class's one
 * test through JUnitCore. The test resolves the launcher activity from the package manager, starts
 * it in Robolectric, runs the main looper and draws the window into a PNG file. main prints each
 * failure's trace, stops the server and exits with 0 only if every test passed.
 */
package com.ixteno.xpal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import xpalserver.BackendServer;

/**
 * The app's start: brings up the backend stand-in, points the app at it, starts the launcher activity
 * that the manifest names in Robolectric (the host) and leaves a screenshot of the first screen.
 * Run: mvn -q test-compile exec:exec@start
 */
@RunWith(XpalTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    public static void main(String[] args) throws Exception {
        // Port 0 for both HTTP and XMPP lets the system choose free ports; httpPort() and
        // xmppPort() report the ones it got.
        BackendServer server = BackendServer.start(0, 0);
        System.setProperty("xpal.api", "http://127.0.0.1:" + server.httpPort() + "/v1/");
        System.setProperty("xpal.xmpp.host", "127.0.0.1");
        System.setProperty("xpal.xmpp.port", String.valueOf(server.xmppPort()));
        System.setProperty("xpal.geocode", "http://127.0.0.1:" + server.httpPort() + "/reverse?format=jsonv2&lat=%s&lon=%s");
        // The properties are set before the run, so the app started inside the test already sees
        // this server's ports.
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        server.stop();
        // Exit code 1 on any failure makes the exec step that runs main fail too.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // get(0) takes the first activity that answers the launcher intent; if none does, this
        // throws IndexOutOfBoundsException.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(context, launcher.activityInfo.name);
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main)
                .setup().get();
        // Runs the work the activity posted during setup, so the first screen is laid out and has
        // a size before it is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // still 0.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        File out = new File("target/screenshots/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Started " + activity.getClass().getName() + "; screenshot: " + out.getAbsolutePath());
    }
}
