/*
 * Small static argument checks, plus an identity function shared as a single instance.
 */
package app.util2;

import io.reactivex.functions.Function;

public final class Preconditions2 {
    public static final IdentityFunction IDENTITY = new IdentityFunction();

    public static boolean equal(Object a, Object b) {
        // True when both are the same reference or both are null, otherwise defers to a.equals(b);
        // a null a with a non-null b gives false.
        return a == b || a != null && a.equals(b);
    }

    public static void checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
    }

    public static void checkPositive(int arg, String variableName) {
        // Zero counts as a failure: checkPositive(0, "count") throws with the message count > 0
        // required but it was 0.
        if (arg <= 0) {
            throw new IllegalArgumentException(variableName + " > 0 required but it was " + arg);
        }
    }

    public static final class IdentityFunction implements Function<Object, Object> {
        @Override
        public Object apply(Object v) {
            return v;
        }
    }

}
