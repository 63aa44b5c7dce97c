/*
 * Maps lower-cased spec names to factories. Lookup hands back a provider bound to the name, so an
 * unknown name fails only when that provider's create runs.
 */
package app.cookie;

import org.apache.http.config.Lookup;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public final class CookieSpecRegistry implements Lookup {

    public final ConcurrentHashMap<String, CookieSpecFactory> cookieSpecs = new ConcurrentHashMap<>();

    public CookieSpecRegistry() {
        super();
    }

    public final void register(final String name, final CookieSpecFactory factory) {
        final String cookieSpec = name.toLowerCase(Locale.ENGLISH);
        // Registering the same name again replaces its factory.
        this.cookieSpecs.put(cookieSpec, factory);
    }

    @Override
    public final Object lookup(final String name) {
        return new CookieSpecProviderImpl(this, name);
    }
}
