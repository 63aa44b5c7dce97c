package app.ui.callback;

/**
 * The splash screen's injector; InjectedFragment calls it once, on first attach. The splash screen
 * has no injected fields.
 */
public interface SplashFragmentInjector {

    void injectSplashFragment();
}
