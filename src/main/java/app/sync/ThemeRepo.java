package app.sync;

/**
 * Source of the theme and background choices, shared by the pickers' view models. It holds no
 * state.
 */
public final class ThemeRepo {
}
