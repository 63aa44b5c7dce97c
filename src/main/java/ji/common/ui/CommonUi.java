package ji.common.ui;

/**
 * Shared state of the common UI classes. app.dialog.ConsumableObserver reads flags on each value.
 */
public final class CommonUi {
    public static int flags;
}
