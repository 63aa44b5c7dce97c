/*
 * Lets any object act as a Glide cache key: in-memory equality and hashing delegate to the wrapped
 * object, while the disk cache digest is fed the object's toString() bytes.
 */
package app.cache.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * A simple key that proxies to an underlying object and uses it's hashCode and equals methods.
 */
public final class ObjectKey implements Key {
    public final Object object;

    @Override
    public final String toString() {
        return "ObjectKey{object=" + object + '}';
    }

    public ObjectKey(Object object) {
        http.util.HttpSupport.checkNotNull(object);
        this.object = object;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The digest sees only toString(), so two objects whose strings match produce the same
        // disk key even when equals says they differ.
        messageDigest.update(object.toString().getBytes(CHARSET));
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
