/*
 * Final cookie exception subtype that carries only a message.
 */
package app.cookie;

public final class InvalidCookieException extends CookieException {

    public InvalidCookieException(final String message) {
        super(message);
    }

}
