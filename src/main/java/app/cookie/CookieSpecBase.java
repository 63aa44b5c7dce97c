package app.cookie;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * Cookie specification created by {@link CookieSpecProvider} and {@link CookieSpecFactory}.
 */
public interface CookieSpecBase {

    /**
     * Checks the given {@link Cookie} against the given {@link CookieOrigin}.
     */
    boolean match(Cookie cookie, CookieOrigin origin);

    /**
     * Returns nothing and declares no checked exception, so rejecting a cookie can only be
     * signalled by an unchecked exception.
     */
    void validate(Cookie cookie, CookieOrigin origin);

    /**
     * @param header the header to parse.
     * @param origin The details of a cookie origin.
     *
     * @return the cookies parsed from the header
     */
    List<Cookie> parseCookies(Header header, CookieOrigin origin);

    /**
     * @param cookies a list of cookies to be formatted
     */
    List formatCookies(ArrayList cookies);

    int getVersion();

    Header getHeaderParams();
}
