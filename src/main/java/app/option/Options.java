/*
 * Holds option values keyed by Option and feeds them into Glide's disk cache key. Lookups use
 * Option's key-only equality. updateDiskCacheKey writes each entry through its option's Updater,
 * and equals and hashCode come from the map, so two Options with equal entries are treated as the
 * same cache key.
 */
package app.option;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

/**
 * A set of option values, each stored under its {@link Option}.
 */
public final class Options implements Key {
    public final CachedHashCodeArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    /**
     * Returns the value set for the given option, or the option's default value if none is set.
     */
    public <T> T get(Option<T> option) {
        // containsKey is checked first so that a value stored as null comes back as null instead
        // of the option's default.
        return values.containsKey(option) ? (T) values.getOrDefault(option, null) : option.value;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Entries reach the digest in the map's internal index order.
        for (int i = 0; i < values.size(); i++) {
            Option<?> option = (Option<?>) values.keyAt(i);
            Object value = values.valueAt(i);
            Option.Updater<Object> updater = (Option.Updater<Object>) option.updater;

            // Key bytes are encoded once with Key.CHARSET and cached on the Option. The field is
            // volatile, so other threads see the cached array. Two threads racing here only encode
            // the same bytes twice.
            byte[] keyBytes = option.keyBytes;
            if (keyBytes == null) {
                keyBytes = option.key.getBytes(CHARSET);
                option.keyBytes = keyBytes;
            }

            // Options built with Option.of carry the empty updater, so they add nothing to the
            // digest.
            updater.update(keyBytes, value, messageDigest);
        }
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
