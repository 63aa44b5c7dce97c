package app.cache.key;

import java.security.MessageDigest;

import app.option.f_2;

/**
 * Stateless key that adds no bytes to the digest; use the shared INSTANCE.
 */
public final class EmptySignature implements f_2 {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void b(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
