/*
 * Cookie that also supplies a version header and checks a domain string.
 */
package app.cookie;

public interface CookieSpec extends Cookie {

    String getVersionHeader();

    boolean validateDomain(String domain);
}
