package app.cookie;

import cookies.BasicCookie;

public interface CookieValidator {

    boolean match(Cookie cookie, CookieOrigin origin);

    /**
     * Fills the given cookie from value. A bad value raises CookieException.
     */
    void parse(BasicCookie cookie, String value) throws CookieException;

    void validate(Cookie cookie, CookieOrigin origin);
}
