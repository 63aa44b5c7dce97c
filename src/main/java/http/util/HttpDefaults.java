package http.util;

import httpcore.HttpResponseFactory;
import httpcore.ReasonPhraseCatalog;

/**
 * Default response factory backed by the English reason phrase catalog.
 */
public final class HttpDefaults implements HttpResponseFactory {

    /**
     * One shared instance. The factory holds no mutable state.
     */
    public static final HttpDefaults DEFAULT = new HttpDefaults();

    public final ReasonPhraseCatalog config;

    public HttpDefaults() {
        super();
        // Reason phrases always come from the English catalog.
        this.config = EnglishReasonPhraseCatalog.INSTANCE;
    }

}
