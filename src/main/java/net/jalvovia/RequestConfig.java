/*
 * Holds one set of HTTP request settings in seventeen public final fields, each assigned once by
 * the full constructor. The no-argument constructor and the DEFAULT constant both delegate to that
 * constructor with different preset values. toString renders the settings as text and clone
 * returns a shallow copy. The nested Builder keeps its own mutable subset of the settings, with
 * defaults of its own.
 */
package net.jalvovia;

import java.net.InetAddress;
import java.util.Collection;

import org.apache.http.HttpHost;

/**
 * Immutable class encapsulating request configuration items.
 */
public final class RequestConfig implements Cloneable {

    public final boolean expectContinueEnabled;
    public final HttpHost proxy;
    public final InetAddress localAddress;
    public final boolean staleConnectionCheckEnabled;
    public final String cookieSpec;
    public final boolean redirectsEnabled;
    public final boolean relativeRedirectsAllowed;
    public final boolean circularRedirectsAllowed;
    public final int maxRedirects;
    public final boolean authenticationEnabled;
    /**
     * Both scheme collections are stored by reference as passed, so later changes to the caller's
     * collection show through here and in every clone.
     */
    public final Collection<String> targetPreferredAuthSchemes;
    public final Collection<String> proxyPreferredAuthSchemes;
    public final int connectionRequestTimeout;
    public final int connectTimeout;
    public final int socketTimeout;
    public final boolean contentCompressionEnabled;
    public final boolean normalizeUri;

    /**
     * These presets differ from DEFAULT: every flag is false, every reference null and every
     * number 0, except contentCompressionEnabled and normalizeUri, which are true.
     */
    public RequestConfig() {
        this(false, null, null, false, null, false, false, false, 0, false, null, null, 0, 0, 0, true, true);
    }

    /**
     * Arguments are positional and many share a type, so swapping two booleans or two of the three
     * trailing timeouts still compiles; keep call sites in the declared order.
     */
    public RequestConfig(final boolean expectContinueEnabled, final HttpHost proxy, final InetAddress localAddress,
                  final boolean staleConnectionCheckEnabled, final String cookieSpec, final boolean redirectsEnabled,
                  final boolean relativeRedirectsAllowed, final boolean circularRedirectsAllowed,
                  final int maxRedirects, final boolean authenticationEnabled,
                  final Collection<String> targetPreferredAuthSchemes,
                  final Collection<String> proxyPreferredAuthSchemes, final int connectionRequestTimeout,
                  final int connectTimeout, final int socketTimeout, final boolean contentCompressionEnabled,
                  final boolean normalizeUri)
    {
        super();
        this.expectContinueEnabled = expectContinueEnabled;
        this.proxy = proxy;
        this.localAddress = localAddress;
        this.staleConnectionCheckEnabled = staleConnectionCheckEnabled;
        this.cookieSpec = cookieSpec;
        this.redirectsEnabled = redirectsEnabled;
        this.relativeRedirectsAllowed = relativeRedirectsAllowed;
        this.circularRedirectsAllowed = circularRedirectsAllowed;
        this.maxRedirects = maxRedirects;
        this.authenticationEnabled = authenticationEnabled;
        this.targetPreferredAuthSchemes = targetPreferredAuthSchemes;
        this.proxyPreferredAuthSchemes = proxyPreferredAuthSchemes;
        this.connectionRequestTimeout = connectionRequestTimeout;
        this.connectTimeout = connectTimeout;
        this.socketTimeout = socketTimeout;
        this.contentCompressionEnabled = contentCompressionEnabled;
        this.normalizeUri = normalizeUri;
    }

    /**
     * Returns the timeout used when requesting a connection.
     */
    public final int getConnectionRequestTimeout() {
        return this.connectionRequestTimeout;
    }

    /**
     * Returns the socket timeout.
     */
    public final int getSocketTimeout() {
        return this.socketTimeout;
    }

    /**
     * Determines whether stale connection check is to be used.
     */
    @Deprecated
    public final boolean isStaleConnectionCheckEnabled() {
        return this.staleConnectionCheckEnabled;
    }


    /**
     * Lists every field except staleConnectionCheckEnabled, and writes maxRedirects before
     * circularRedirectsAllowed, out of declaration order.
     */
    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("[")
                .append("expectContinueEnabled=").append(this.expectContinueEnabled)
                .append(", proxy=").append(this.proxy)
                .append(", localAddress=").append(this.localAddress)
                .append(", cookieSpec=").append(this.cookieSpec)
                .append(", redirectsEnabled=").append(this.redirectsEnabled)
                .append(", relativeRedirectsAllowed=").append(this.relativeRedirectsAllowed)
                .append(", maxRedirects=").append(this.maxRedirects)
                .append(", circularRedirectsAllowed=").append(this.circularRedirectsAllowed)
                .append(", authenticationEnabled=").append(this.authenticationEnabled)
                .append(", targetPreferredAuthSchemes=").append(this.targetPreferredAuthSchemes)
                .append(", proxyPreferredAuthSchemes=").append(this.proxyPreferredAuthSchemes)
                .append(", connectionRequestTimeout=").append(this.connectionRequestTimeout)
                .append(", connectTimeout=").append(this.connectTimeout)
                .append(", socketTimeout=").append(this.socketTimeout)
                .append(", contentCompressionEnabled=").append(this.contentCompressionEnabled)
                .append(", normalizeUri=").append(this.normalizeUri)
                .append("]");
        return builder.toString();
    }

    /**
     * Object.clone copies the field values, so the copy shares the proxy, the local address and
     * both scheme collections with this instance; because the class implements Cloneable, the
     * declared exception is not raised here.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (RequestConfig) super.clone();
    }

    /**
     * Public mutable fields holding ten of the seventeen settings; proxy, localAddress,
     * cookieSpec, both scheme lists and the expect-continue and stale-check flags have no
     * counterpart here.
     */
    public static final class Builder {

        public boolean contentCompressionEnabled;
        public boolean authenticationEnabled;
        public boolean redirectsEnabled;
        public int maxRedirects;
        public boolean relativeRedirectsAllowed;
        public boolean circularRedirectsAllowed;
        public int connectionRequestTimeout;
        public int connectTimeout;
        public int socketTimeout;
        public boolean normalizeUri;


        /**
         * These defaults match DEFAULT except authenticationEnabled (false here, true there) and
         * circularRedirectsAllowed (true here, false there); timeouts start at -1 and maxRedirects
         * at 50.
         */
        public Builder() {
            super();
            this.authenticationEnabled = false;
            this.redirectsEnabled = true;
            this.maxRedirects = 50;
            this.relativeRedirectsAllowed = true;
            this.circularRedirectsAllowed = true;
            this.connectionRequestTimeout = -1;
            this.connectTimeout = -1;
            this.socketTimeout = -1;
            this.normalizeUri = true;
            this.contentCompressionEnabled = true;
        }
    }

    /**
     * Read against the constructor's order: no proxy, local address or cookie spec; redirects on,
     * relative redirects allowed, circular redirects off, at most 50 redirects, authentication on,
     * all three timeouts -1, compression and URI normalization on.
     */
    public static final RequestConfig DEFAULT = new RequestConfig(false, null, null, false, null, true, true, false,
            50, true, null, null, -1, -1, -1, true, true);

}
