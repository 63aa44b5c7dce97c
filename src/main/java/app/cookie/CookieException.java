/*
 * Checked protocol exception for cookie errors, carrying only a message.
 */
package app.cookie;

import org.apache.http.ProtocolException;

public class CookieException extends ProtocolException {

    public CookieException(final String message) {
        super(message);
    }
}
