/*
 * Checks a cookie against an origin, validates it, and parses a value string into a client cookie.
 */
package app.cookie;

import org.apache.http.impl.cookie.BasicClientCookie;

public interface CookieValidator {

    boolean match(Cookie cookie, CookieOrigin origin);

    void parse(BasicClientCookie cookie, String value) throws CookieException;

    void validate(Cookie cookie, CookieOrigin origin);
}
