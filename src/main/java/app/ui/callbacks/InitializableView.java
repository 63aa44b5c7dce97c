package app.ui.callbacks;

/** Implemented by the generated component; injects the tag manager fragment. */
public interface InitializableView {
  /**
   * Called once per fragment, on first attach, by BaseTagFragment.
   */
  void initialize();
}
