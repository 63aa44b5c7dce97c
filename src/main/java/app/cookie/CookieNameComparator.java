package app.cookie;

import java.io.Serializable;
import java.util.Comparator;

/**
 * This {@link Comparator} implementation compares {@link Cookie} names. Two cookies
 * are equal if their names, domains and paths are equal.
 */
public final class CookieNameComparator implements Serializable, Comparator {

    /**
     * Orders by name, then by domain ignoring case, then by path. A null domain equals an empty
     * one, and a null path equals "/".
     */
    @Override
    public final int compare(final Object o1, final Object o2) {
        // Arguments that are not Cookie instances throw ClassCastException, and a null name throws
        // NullPointerException.
        final Cookie c1 = (Cookie) o1;
        final Cookie c2 = (Cookie) o2;
        int res = c1.getName().compareTo(c2.getName());
        if (res == 0) {
            // do not differentiate empty and null domains
            String d1 = c1.getDomain();
            if (d1 == null) {
                d1 = "";
            } else if (d1.indexOf('.') == -1) {
                d1 = d1 + ".local";
            }
            String d2 = c2.getDomain();
            if (d2 == null) {
                d2 = "";
            } else if (d2.indexOf('.') == -1) {
                d2 = d2 + ".local";
            }
            res = d1.compareToIgnoreCase(d2);
        }
        if (res == 0) {
            String p1 = c1.getPath();
            if (p1 == null) {
                p1 = "/";
            }
            String p2 = c2.getPath();
            if (p2 == null) {
                p2 = "/";
            }
            res = p1.compareTo(p2);
        }
        return res;
    }
}
