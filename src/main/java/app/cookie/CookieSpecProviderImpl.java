/*
 * Turns a spec name into a cookie spec for one request. The request is read from the context, and
 * its parameters go to the factory the registry holds under the name. That factory then builds the
 * spec.
 */
package app.cookie;

import org.apache.http.HttpMessage;
import org.apache.http.HttpRequest;

import org.apache.http.util.Args;

import org.apache.http.params.HttpParams;

import org.apache.http.protocol.HttpContext;

import java.util.Locale;

public final class CookieSpecProviderImpl implements CookieSpecProvider {

    public final CookieSpecRegistry registry;
    public final String name;

    public CookieSpecProviderImpl(final CookieSpecRegistry registry, final String name) {
        this.registry = registry;
        this.name = name;
    }

    @Override
    public final CookieSpecBase create(final HttpContext context) {
        // The context must hold an HttpRequest under this key; a missing request fails at the
        // getParams call.
        final HttpMessage request = (HttpRequest) context.getAttribute("http.request");
        final CookieSpecRegistry registry = this.registry;
        final String name = this.name;
        final HttpParams params = request.getParams();
        Args.notNull(name, "Name");
        // Lower-cased with the same locale that register uses, so any letter case of a registered
        // name finds its factory.
        final CookieSpecFactory factory = registry.cookieSpecs.get(name.toLowerCase(Locale.ENGLISH));
        if (factory == null) {
            throw new IllegalStateException("Unsupported cookie spec: " + name);
        }
        return factory.create(params);
    }
}
