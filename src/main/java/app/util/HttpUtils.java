/*
 * Derives an HTTP message body length from its headers and resolves a host's port from its scheme.
 * It also searches a view's direct children for a view by id. No instance state is kept, so the
 * shared instances behave alike.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpMessage;
import org.apache.http.HttpVersion;
import org.apache.http.ProtocolException;

import org.apache.http.util.Args;

import internal.Symbol;

import org.apache.http.conn.SchemePortResolver;

import org.apache.http.conn.UnsupportedSchemeException;
import org.apache.http.entity.ContentLengthStrategy;

public final class HttpUtils implements ContentLengthStrategy, SchemePortResolver {

    /**
     * INSTANCE and DEFAULT are separate objects, but with no fields they act the same.
     */
    public static final HttpUtils INSTANCE = new HttpUtils();

    public static final HttpUtils DEFAULT = new HttpUtils();

    @Override
    public long determineLength(final HttpMessage message) throws ProtocolException {
        Args.notNull(message, "HTTP message");

        // Check for Transfer-Encoding. If it is present, Content-Length MUST be ignored.
        final Header transferEncodingHeader = message.getFirstHeader("Transfer-Encoding");
        if (transferEncodingHeader != null) {
            final String s = transferEncodingHeader.getValue();
            // Only a value of exactly chunked, in any case, counts; a list such as gzip, chunked
            // falls through to the unsupported-encoding error.
            if ("chunked".equalsIgnoreCase(s)) {
                // HTTP/1.0 and earlier cannot use chunked bodies, so this is a protocol error.
                if (message.getProtocolVersion().lessEquals(HttpVersion.HTTP_1_0)) {
                    throw new ProtocolException(
                            new StringBuilder("Chunked transfer encoding not allowed for ")
                                    .append(message.getProtocolVersion()).toString());
                }
                // -2 signals chunked and -1 signals an unknown length, both distinct from any real
                // length of zero or more.
                return -2L;
            }
            if ("identity".equalsIgnoreCase(s)) {
                return -1L;
            } else {
                throw new ProtocolException("Unsupported transfer encoding: " + s);
            }
        }
        final Header contentLengthHeader = message.getFirstHeader("Content-Length");
        if (contentLengthHeader != null) {
            final String s = contentLengthHeader.getValue();
            try {
                // For example "42" gives 42, "-5" hits the negative check, and "abc" reaches the
                // invalid-number branch; the negative-length exception is not caught by that
                // catch.
                final long len = Long.parseLong(s);
                if (len < 0) {
                    throw new ProtocolException("Negative content length: " + s);
                }
                return len;
            } catch (final NumberFormatException e) {
                throw new ProtocolException("Invalid content length: " + s);
            }
        }
        // With neither header present the length is unknown, the same -1 as identity.
        return -1L;
    }

    public static final Symbol NO_DECISION_MARKER = new Symbol("NO_DECISION");

    public int resolve(final HttpHost host) throws UnsupportedSchemeException {
        Args.notNull(host, "HTTP host");
        int port = host.getPort();
        // A zero or negative port, as when none was set, falls through to the scheme default.
        if (port > 0) {
            // An explicitly specified port overrides the scheme default port
            return port;
        }
        final String scheme = host.getSchemeName();
        // The scheme matches in any case; for example HTTPS with no port resolves to 443, and ftp
        // throws.
        if (scheme.equalsIgnoreCase("http")) {
            port = 80;
        } else if (scheme.equalsIgnoreCase("https")) {
            port = 443;
        } else {
            throw new UnsupportedSchemeException(scheme + " protocol is not supported");
        }

        return port;
    }

    public static View findViewByIdRecursive(int id, View view) {
        // A view that is not a group gives null, even if its own id matches.
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup parent = (ViewGroup) view;
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View view2 = parent.getChildAt(i);
            // findViewById on each child also checks that child and its subtree, so the first
            // match in child order wins and the start view's own id is never compared.
            View view3 = view2.findViewById(id);
            if (view3 != null) {
                return view3;
            }
        }
        return null;
    }
}
