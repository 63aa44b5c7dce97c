package random;

import java.util.Random;

/**
 * A random source backed by a platform {@link Random}; subclasses say which instance serves the
 * calling thread.
 */
public abstract class PlatformRandom {
    public abstract Random getImpl();
}
