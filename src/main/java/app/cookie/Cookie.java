/*
 * Read-only view of an HTTP cookie: name, value, scope by domain, path and ports, version and
 * expiry.
 */
package app.cookie;

import java.util.Date;

/**
 * HTTP {@link Cookie} interface.
 */
public interface Cookie {

    int[] getPorts();

    String getName();

    String getValue();

    int getVersion();

    String getDomain();

    String getPath();

    boolean isPersistent();

    Date getExpiryDate();

    boolean isExpiredAt(Date date);
}
