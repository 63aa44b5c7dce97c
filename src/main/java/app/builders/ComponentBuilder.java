package app.builders;

/**
 * Builds a fresh view model component; the saved-state factory asks it for one per created view
 * model.
 */
public interface ComponentBuilder {

    Object build();
}
