package app.cookie;

import org.apache.http.util.Args;

import org.apache.http.util.TextUtils;

import java.util.Locale;

/**
 * Cookie origin details.
 */
public final class CookieOrigin {

    public final String host;
    public final int port;
    public final String path;
    public final boolean secure;

    /**
     * @param host the host the cookie is attempting to set a value for
     * @param port the port the cookie is attempting to set a value for
     * @param path the path the cookie is attempting to set a value for
     * @param secure {@code true} if this is a secure protocol.
     */
    public CookieOrigin(final String host, final int port, final String path, final boolean secure) {
        super();
        Args.notBlank(host, "Host");
        // Locale.ROOT keeps the lowercasing independent of the device locale, for example the
        // Turkish dotted i.
        this.host = host.toLowerCase(Locale.ROOT);
        // Port 0 is accepted; only negative ports are rejected.
        Args.notNegative(port, "Port");
        this.port = port;
        Args.notNull(path, "Path");
        // A null path is rejected, while an empty or blank path becomes "/".
        if (!TextUtils.isBlank(path)) {
            this.path = path;
        } else {
            this.path = "/";
        }
        this.secure = secure;
    }

    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder().append('[');
        if (this.secure) {
            buffer.append("(secure)");
        }
        buffer.append(this.host);
        buffer.append(':');
        buffer.append(Integer.toString(this.port));
        buffer.append(this.path);
        buffer.append(']');
        return buffer.toString();
    }
}
