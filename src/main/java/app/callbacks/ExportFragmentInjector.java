package app.callbacks;

/**
 * The export screen's injector; HiltBaseFragment calls it once, on first attach. The export screen
 * has no injected fields.
 */
public interface ExportFragmentInjector {

    void injectExportFragment();
}
