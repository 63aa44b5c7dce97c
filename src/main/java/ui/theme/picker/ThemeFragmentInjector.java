package ui.theme.picker;

/**
 * Fragment injector for the ThemeFragment. This interface is used to inject dependencies into the
 * ThemeFragment.
 */
public interface ThemeFragmentInjector {

    /**
     * Injects dependencies into the ThemeFragment.
     *
     * @param fragment The ThemeFragment to inject dependencies into.
     */
    void inject(ThemeFragment fragment);
}
