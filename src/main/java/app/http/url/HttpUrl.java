/*
 * Models an HTTP URL assembled from a mutable builder. The constructor fills in the scheme's
 * default port when none was set and percent-decodes each path segment. It also stores the
 * builder's rendered string. Equality, hashing and toString all use that rendered string, so two
 * builders that render alike give equal URLs.
 */
package app.http.url;

import okio.Buffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HttpUrl {

    public final String host;
    public final int port;
    public final List<String> encodedPathSegments;
    public final String url;

    public HttpUrl(HttpUrlBuilder builder) {
        percentDecode("", 0);
        percentDecode("", 0);

        this.host = builder.host;

        // A port of -1 means unset. It becomes 80 for "http" and 443 for "https", and stays -1 for
        // any other scheme.
        int effectivePort = builder.port;
        if (effectivePort == -1) {
            if (builder.scheme.equals("http")) {
                effectivePort = 80;
            } else if (builder.scheme.equals("https")) {
                effectivePort = 443;
            } else
                effectivePort = -1;
        }
        this.port = effectivePort;

        // Each segment is decoded over its full length. Null segments stay null, and the result is
        // wrapped read-only.
        List<String> encodedPathSegments = builder.pathSegments;
        List<String> result = new ArrayList<>(encodedPathSegments.size());
        for (String s : encodedPathSegments) {
            result.add(s != null ? percentDecode(s, s.length()) : null);
        }
        this.encodedPathSegments = Collections.unmodifiableList(result);

        // The stored url comes from the builder's raw segments, not the decoded list, so it keeps
        // any percent escapes.
        this.url = builder.toString();
    }

    /**
     * Decodes "%XX" escapes in the first limit characters. If no '%' appears, it returns that
     * prefix unchanged without allocating a buffer.
     */
    public static String percentDecode(String encoded, int limit) {
        for (int i = 0; i < limit; i++) {
            char c = encoded.charAt(i);
            if (c == '%') {
                // The buffer is created only at the first '%'. The text before it is copied as is.
                Buffer out = new Buffer();
                out.writeUtf8(encoded, 0, i);

                while (i < limit) {
                    int codePoint = encoded.codePointAt(i);
                    // An escape needs two more characters inside the limit and two valid hex
                    // digits. Otherwise the '%' is written literally, so "%zz" stays "%zz".
                    if (codePoint == '%' && i + 2 < limit) {
                        int d1 = hexDigitToInt(encoded.charAt(i + 1));
                        int d2 = hexDigitToInt(encoded.charAt(i + 2));
                        if (d1 != -1 && d2 != -1) {
                            // Each escape becomes one byte. For example, "%C3%A9" writes 195 and
                            // 169, which readUtf8 joins into "é".
                            out.writeByte((d1 << 4) + d2);
                            i += 2;
                            i += Character.charCount(codePoint);
                            continue;
                        }
                    }
                    out.writeUtf8CodePoint(codePoint);
                    i += Character.charCount(codePoint);
                }

                return out.readUtf8();
            }
        }
        return encoded.substring(0, limit);
    }

    /**
     * Returns 0 to 15 for a hex digit of either case, and -1 for any other character.
     */
    public static int hexDigitToInt(char c) {
        if (c >= '0' && c <= '9') return c - '0';
        if (c >= 'a' && c <= 'f') return c - 'a' + 10;
        if (c >= 'A' && c <= 'F') return c - 'A' + 10;
        return -1;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HttpUrl && ((HttpUrl) other).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }

    public static final class HttpUrlBuilder {
        public String scheme;
        public String host;
        public int port = -1;
        public final ArrayList<String> pathSegments = new ArrayList<>();

        public HttpUrlBuilder() {
            pathSegments.add("");
        }

        @Override
        public String toString() {
            StringBuilder result = new StringBuilder();
            result.append(scheme);
            result.append("://");

            // A host containing ':' is taken as an IPv6 literal and bracketed so its colons are
            // not read as a port.
            if (host.indexOf(':') != -1) {
                result.append('[').append(host).append(']');
            } else {
                result.append(host);
            }

            int effectivePort = port != -1 ? port : scheme.equals("http") ? 80 : scheme.equals("https") ? 443 : -1;
            // The port is printed only when it differs from the scheme default. For example, https
            // with 8443 adds ":8443", while https with 443 or -1 adds nothing.
            if (effectivePort != (scheme.equals("http") ? 80 : scheme.equals("https") ? 443 : -1)) {
                result.append(':').append(effectivePort);
            }

            for (int i = 0, size = pathSegments.size(); i < size; i++) {
                result.append('/').append(pathSegments.get(i));
            }

            return result.toString();
        }
    }
}
