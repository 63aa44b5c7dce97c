package http.util;

import org.apache.http.ReasonPhraseCatalog;
import org.apache.http.impl.DefaultHttpResponseFactory;
import org.apache.http.impl.EnglishReasonPhraseCatalog;

/**
 * Default response factory backed by the English reason phrase catalog.
 */
public final class HttpDefaults extends DefaultHttpResponseFactory {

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
