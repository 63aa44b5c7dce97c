package palette;

/**
 * The colour each theme shows in the theme picker: the theme's primary colour (as in
 * res/values/colors.xml), by theme id (see app.theme.ThemeIds).
 */
public final class ColorPalette {

    private static final int[] COLORS = {
            0xFFFFA000, // amber_primary (Theme.CollageX)
            0xFF1E88E5, // ocean_primary
            0xFF43A047, // forest_primary
            0xFF8E24AA, // lavender_primary
            0xFF37474F, // night_primary
    };

    private ColorPalette() {
    }

    /** The colour of a theme as "#RRGGBB"; an unknown id gets the first theme's colour. */
    public static String toHex(int themeId) {
        int color = themeId >= 0 && themeId < COLORS.length ? COLORS[themeId] : COLORS[0];
        return String.format("#%06X", color & 0xFFFFFF);
    }
}
