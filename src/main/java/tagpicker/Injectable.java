/*
 * Hook the generated component exposes so a fragment can request its injection.
 */
package tagpicker;

public interface Injectable {
    void injectFragment();
}
