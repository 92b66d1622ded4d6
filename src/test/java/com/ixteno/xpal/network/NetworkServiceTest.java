/*
 * Checks what NetworkService does when a reply carries an account-state error code: which screen
 * starts next, whether the session and chat connection end, and whether an upgrade event is
 * posted. fail() submits one request and blocks until its callback has recorded a code, and
 * nextScreen() reads the next activity start that Robolectric recorded. For codes the backend does
 * not produce, a local HttpServer returns the request path as the error code. The test listens on
 * EventBus only while that server is in use, then unregisters and stops the server in a finally
 * block.
 */
package com.ixteno.xpal.network;

import static com.ixteno.xpal.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixteno.xpal.SessionManager;
import com.ixteno.xpal.TestSession;
import com.ixteno.xpal.XpalTestRunner;
import com.ixteno.xpal.event.AppNeedUpgradeEvent;
import com.ixteno.xpal.message.ChatPeer;
import com.ixteno.xpal.message.ConnectionManager;
import com.ixteno.xpal.ui.activity.AccountSuspendActivity;
import com.ixteno.xpal.ui.activity.ServiceUnavailableActivity;
import com.ixteno.xpal.ui.activity.WelcomeActivity;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The error codes by which the server ends a session or the app's use; each still reaches the caller (but 999). */
@RunWith(XpalTestRunner.class)
public class NetworkServiceTest {
    /**
     * Holds the upgrade events received while this test is registered on the default EventBus; the
     * 999 step waits until exactly one has arrived.
     */
    private final List<Object> upgrades = new ArrayList<>();

    @Subscribe
    public void onUpgrade(AppNeedUpgradeEvent e) {
        upgrades.add(e);
    }

    /** Calls url and returns the error code its onFail got, after the callback ran (-2 while none ran). */
    private static int fail(String url) {
        // A one-element array lets the anonymous callback write the result; -2 means no callback
        // has run yet, because onSuccess writes 0 and onFail writes the reply's error_code (optInt
        // gives 0 when it is absent).
        int[] code = {-2};
        NetworkService.getInstance().submitRequest(RuntimeEnvironment.getApplication(), url, new java.util.HashMap<>(), new NetworkService.OnResponseCallBack() {
            @Override
            public void onSuccess(JSONObject reply) {
                code[0] = 0;
            }

            @Override
            public void onFail(JSONObject reply) {
                code[0] = reply.optInt("error_code");
            }
        }, false);
        // Polls until either callback has run; if neither runs, the wait fails with the message
        // url + " answered".
        waitFor(url + " answered", () -> code[0] != -2);
        return code[0];
    }

    private static String nextScreen() {
        // getNextStartedActivity returns the recorded starts one at a time, so each call checks
        // the start that followed the previous one; if nothing started, getComponent throws.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void accountStateCodesEndTheSession() throws Exception {
        ChatPeer.freshApp();
        ChatPeer.signIn(TestSession.signUp("Sam", 1));
        // 106 from the backend: the session expired; back to Welcome, the session and the chat connection end.
        SessionManager.setSessionId("expired-token");
        // The session id was replaced with a token the backend does not know, so this request
        // fails with 106.
        assertEquals(106, fail("user/overview"));
        assertEquals(WelcomeActivity.class.getName(), nextScreen());
        assertNull(SessionManager.getSessionId());
        // Waited for rather than asserted at once, since the connection may close after the
        // callback has already run.
        waitFor("chat closed", () -> ConnectionManager.getInstance().getConnectionStatus() == ConnectionManager.Status.DISCONNECTED);

        // 107, 993 and 999 are not produced by the backend stand-in: a server here answers each path with that code.
        HttpServer codes = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // For a request to "/993", substring(1) gives "993" and the body becomes
        // {"error_code":993}, sent with HTTP 200, so the code reaches the app through the JSON
        // body.
        codes.createContext("/", x -> {
            byte[] b = ("{\"error_code\":" + x.getRequestURI().getPath().substring(1) + "}").getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        codes.start();
        String base = "http://127.0.0.1:" + codes.getAddress().getPort() + "/";
        // Registered only around this block, so onUpgrade sees only events posted by these
        // requests.
        EventBus.getDefault().register(this);
        try {
            assertEquals(107, fail(base + "107"));
            assertEquals(AccountSuspendActivity.class.getName(), nextScreen());
            assertEquals(993, fail(base + "993"));
            assertEquals(ServiceUnavailableActivity.class.getName(), nextScreen());
            // Sent with a null callback and checked only through the upgrade event, because fail()
            // needs a callback to return a code.
            NetworkService.getInstance().submitRequest(RuntimeEnvironment.getApplication(), base + "999", new java.util.HashMap<>(), null, false);
            waitFor("the upgrade event", () -> upgrades.size() == 1);
        } finally {
            // Runs even when an assertion fails, so the subscriber and the port are released
            // before the next test.
            EventBus.getDefault().unregister(this);
            codes.stop(0);
        }
    }
}
