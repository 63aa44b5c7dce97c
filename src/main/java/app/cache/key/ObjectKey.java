package app.cache.key;

import java.security.MessageDigest;

import app.option.f_2;

/**
 * A simple key that proxies to an underlying object and uses it's hashCode and equals methods.
 */
public final class ObjectKey implements f_2 {
    public final Object object;

    @Override
    public final String toString() {
        return "ObjectKey{object=" + object + '}';
    }

    public ObjectKey(Object object) {
        fb.c_2.c(object);
        this.object = object;
    }

    @Override
    public final void b(MessageDigest messageDigest) {
        // Digest bytes come from toString(), while equals and hashCode delegate to the wrapped
        // object, so two equal keys digest alike only if their strings also match.
        messageDigest.update(object.toString().getBytes(f_2.a));
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return object.hashCode();
    }
}
