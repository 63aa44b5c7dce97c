/*
 * Cookie with setters for ports and calls to clear expiry and set discard.
 */
package app.cookie;

public interface MutableCookie extends Cookie {

    void setPorts(int[] ports);

    void clearExpiry();

    void setDiscard();
}
