/*
 * Cookie validator that also supplies a version header string.
 */
package app.cookie;

public interface CookieSpecHandler extends CookieValidator {

    String getVersionHeader();
}
