package app.cookie;

import org.apache.http.params.HttpParams;

/**
 * Builds a spec from HttpParams, whereas CookieSpecProvider builds one from a context.
 */
@Deprecated
public interface CookieSpecFactory {

    /**
     * Creates a {@link CookieSpecBase} for the given {@code HTTP parameters}.
     */
    CookieSpecBase create(HttpParams params);
}
