package ui.theme.picker;

/**
 * Fragment injector interface for the ThemeBackgroundFragment.
 * This interface is used to inject dependencies into the ThemeBackgroundFragment.
 */
public interface ThemeBackgroundFragmentInjector {

    /**
     * Injects dependencies into the ThemeBackgroundFragment.
     */
    void inject();
}
