package app.option;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * Equality and hash use only key. Two options with the same key but different defaults or updaters
 * are the same option.
 */
public final class Option<T> {

    /**
     * Shared no-op updater, so options built with of() add nothing to a digest.
     */
    public static final Updater<Object> EMPTY_UPDATER = (keyBytes, value, messageDigest) -> {
    };

    public final T value;
    public final Updater<T> updater;
    public final String key;

    /**
     * Encoded key, filled lazily by Options.updateDiskCacheKey. It is volatile so other threads
     * see the stored array.
     */
    public volatile byte[] keyBytes;

    public Option(String key, T value, Updater<T> updater) {
        // A null or empty key throws.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    public static <T> Option<T> of(T value, String key) {
        return new Option<>(key, value, emptyUpdater());
    }

    @SuppressWarnings("unchecked")
    private static <T> Updater<T> emptyUpdater() {
        return (Updater<T>) EMPTY_UPDATER;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key=\'" + key + '\'' + '}';
    }

    /**
     * Writes an option's key bytes and value into a digest.
     *
     * @param <T> The type of the option's value.
     */
    public interface Updater<T> {
        /**
         * Updates the digest.
         *
         * @param keyBytes      The bytes of the option key.
         * @param value         The value set for this option.
         * @param messageDigest The digest to update.
         */
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
