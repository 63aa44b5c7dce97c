package app.widget.ui;

/**
 * The add-widget screen's injector; AddWidgetBaseFragment calls it once, on first attach.
 */
public interface AddWidgetFragmentInjector {

    void injectAddWidgetFragment();
}
