package handles;

/**
 * Something that can be let go and that reports how many items it holds.
 */
public interface Handle {
    void dispose();

    int count();
}
