/*
 * Extends Smack's connection configuration with two extra values, a compression flag and a connect
 * timeout in milliseconds, both set through a fluent builder. A caller gets a builder from
 * builder(), chains setters, and build() passes the builder to the private constructor, which
 * copies the values into final fields so the finished configuration cannot change them.
 */
package com.ixteno.xpal.message.tcp;

import org.jivesoftware.smack.ConnectionConfiguration;

/**
 * XMPP socket connection config which support customizing the connection timeout
 */
public class XMPPSocketConnectionConfiguration extends ConnectionConfiguration {
    /**
     * Thirty seconds in milliseconds, 30000; the field is public, static and not final, and each
     * builder reads it in its field initializer, so a change affects only builders created
     * afterwards.
     */
    public static int DEFAULT_CONNECT_TIMEOUT = (int) java.util.concurrent.TimeUnit.SECONDS
            .toMillis(30);
    private final boolean compressionEnabled;
    private final int connectTimeout;

    private XMPPSocketConnectionConfiguration(XMPPSocketConnectionConfiguration.Builder builder) {
        // super(builder) lets Smack read its own settings from the same builder before the two
        // extra values are copied.
        super(builder);
        this.compressionEnabled = builder.compressionEnabled;
        this.connectTimeout = builder.connectTimeout;
    }

    /**
     * Answers with the builder's flag, which defaults to false.
     */
    @Override
    public boolean isCompressionEnabled() {
        return compressionEnabled;
    }

    public int getConnectTimeout() {
        return this.connectTimeout;
    }

    public static XMPPSocketConnectionConfiguration.Builder builder() {
        return new XMPPSocketConnectionConfiguration.Builder();
    }

    public static final class Builder
            extends
            ConnectionConfiguration.Builder<XMPPSocketConnectionConfiguration.Builder, XMPPSocketConnectionConfiguration> {

        private boolean compressionEnabled = false;
        private int connectTimeout = DEFAULT_CONNECT_TIMEOUT;

        private Builder() {
        }

        /**
         * Stores the flag in this builder without calling the parent setter, so the value reaches
         * isCompressionEnabled through the constructor above.
         */
        @Override
        public XMPPSocketConnectionConfiguration.Builder setCompressionEnabled(boolean compressionEnabled) {
            this.compressionEnabled = compressionEnabled;
            return this;
        }

        /**
         * Set connection timeout
         *
         * @param millis Connection Timeout
         * @return Builder instance for chain
         */
        public XMPPSocketConnectionConfiguration.Builder setConnectTimeout(int millis) {
            // The value is stored exactly as given, with no range check.
            this.connectTimeout = millis;
            return this;
        }

        @Override
        public XMPPSocketConnectionConfiguration build() {
            return new XMPPSocketConnectionConfiguration(this);
        }

        /**
         * Returns the concrete builder type so setters inherited from the generic parent keep
         * chaining without casts.
         */
        @Override
        protected XMPPSocketConnectionConfiguration.Builder getThis() {
            return this;
        }
    }
}
