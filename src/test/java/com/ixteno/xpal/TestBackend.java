package com.ixteno.xpal;

import xpalserver.BackendServer;

/** The backend stand-in, started once on free ports of 127.0.0.1, with the app's settings pointed at it. */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer get() {
        if (server == null) {
            try {
                server = BackendServer.start(0, 0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Each Robolectric sandbox (one per test configuration) has its own server: point the app at this one again.
        System.setProperty("xpal.api", "http://127.0.0.1:" + server.httpPort() + "/v1/");
        System.setProperty("xpal.xmpp.host", "127.0.0.1");
        System.setProperty("xpal.xmpp.port", String.valueOf(server.xmppPort()));
        System.setProperty("xpal.geocode", "http://127.0.0.1:" + server.httpPort() + "/reverse?format=jsonv2&lat=%s&lon=%s");
        return server;
    }
}
