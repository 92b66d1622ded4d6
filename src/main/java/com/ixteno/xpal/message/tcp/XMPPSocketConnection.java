package com.ixteno.xpal.message.tcp;

import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

/**
 * A plain TCP XMPP connection set up from the app's own configuration, including its connect
 * timeout.
 */
public class XMPPSocketConnection extends XMPPTCPConnection {

    public XMPPSocketConnection(XMPPSocketConnectionConfiguration config) {
        super(toTcpConfiguration(config));
    }

    /**
     * The connection can carry chat: connected and signed in. A stanza sent before the sign-in is
     * done never reaches anyone, so callers mark such a message failed instead.
     */
    public boolean isSocketConnected() {
        return isAuthenticated();
    }

    private static XMPPTCPConnectionConfiguration toTcpConfiguration(XMPPSocketConnectionConfiguration config) {
        XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(config.getXMPPServiceDomain())
                .setPort(config.getPort())
                .setUsernameAndPassword(config.getUsername(), config.getPassword())
                .setResource(config.getResource())
                .setSecurityMode(config.getSecurityMode())
                .setCompressionEnabled(config.isCompressionEnabled())
                .setSendPresence(config.isSendPresence())
                .setConnectTimeout(config.getConnectTimeout());
        if (config.getHostAddress() != null) {
            builder.setHostAddress(config.getHostAddress());
        } else if (config.getHost() != null) {
            builder.setHost(config.getHost());
        }
        return builder.build();
    }
}
