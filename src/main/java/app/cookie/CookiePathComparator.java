package app.cookie;

import org.apache.http.impl.cookie.BasicClientCookie;

import java.util.Comparator;
import java.util.Date;

/**
 * This {@link Comparator} implementation compares {@link Cookie} paths. Cookies associated
 * with more specific paths are sorted earlier. If cookies paths are equivalent, the
 * older cookie is sorted earlier.
 */
public final class CookiePathComparator implements Comparator {

    public static final CookiePathComparator INSTANCE = new CookiePathComparator();

    /**
     * Longer paths sort first, and a null path counts as length 1, like "/". Example: "/a/b" (4)
     * comes before "/a" (2).
     */
    @Override
    public final int compare(final Object o1, final Object o2) {
        final Cookie c1 = (Cookie) o1;
        final Cookie c2 = (Cookie) o2;
        final String path1 = c1.getPath();
        final String path2 = c2.getPath();
        final int l1 = path1 != null ? path1.length() : 1;
        final int l2 = path2 != null ? path2.length() : 1;
        int compareRes = l2 - l1;
        // Equal lengths fall back to creation time, older first, but only when both are
        // BasicCookie with dates. Otherwise they compare equal.
        if (compareRes == 0
                && c1 instanceof BasicClientCookie && c2 instanceof BasicClientCookie) {
            final Date creationDate1 = ((BasicClientCookie) c1).getCreationDate();
            final Date creationDate2 = ((BasicClientCookie) c2).getCreationDate();
            if (creationDate1 != null && creationDate2 != null) {
                final long diff = creationDate1.getTime() - creationDate2.getTime();
                // The long difference is reduced to its sign rather than cast to int, so large
                // time gaps cannot overflow.
                compareRes = diff < 0 ? -1 : diff > 0 ? 1 : 0;
            }
        }
        return compareRes;
    }
}
