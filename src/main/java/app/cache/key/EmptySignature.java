/*
 * A Glide Key whose updateDiskCacheKey writes nothing, so mixing it into a cache key leaves the
 * digest unchanged; one shared INSTANCE is exposed.
 */
package app.cache.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
