package sync;

/**
 * The drive's configSync.json: when the notes on the drive were last written (epoch ms). Written
 * and read with Gson.
 */
public final class ConfigSnapshot {

    /** The timestamp of a config that could not be read: -1, never a stored last sync time. */
    public static final long NONE = -1L;

    private long timestamp;

    public ConfigSnapshot() {
        this(NONE);
    }

    public ConfigSnapshot(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
