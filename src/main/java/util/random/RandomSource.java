package util.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import random.PlatformRandom;

/**
 * A {@link PlatformRandom} implementation which uses the current thread's {@link ThreadLocalRandom}.
 */
public final class RandomSource extends PlatformRandom {
    @Override
    public final Random getImpl() {
        // Looked up on every call. The returned instance belongs to the calling thread and is not
        // for sharing.
        ThreadLocalRandom current = ThreadLocalRandom.current();

        return current;
    }
}
