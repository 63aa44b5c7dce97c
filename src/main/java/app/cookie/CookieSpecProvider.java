/*
 * Builds a cookie spec from the HTTP context of one request.
 */
package app.cookie;

import org.apache.http.protocol.HttpContext;

/**
 * Cookie specification factory.
 */
public interface CookieSpecProvider {

    CookieSpecBase create(HttpContext context);
}
