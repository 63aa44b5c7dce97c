package ui.theme.picker;

/**
 * Interface for Dagger Hilt injection into the {@link BackgroundFragment}.
 * <p>
 * Provides a method to inject dependencies into the BackgroundFragment.
 * Used by Hilt's dependency injection framework.
 */
public interface BackgroundFragmentInjector {
    /**
     * Injects dependencies into the BackgroundFragment.
     *
     * @param fragment The BackgroundFragment to inject dependencies into
     */
    void inject(BackgroundFragment fragment);
}
