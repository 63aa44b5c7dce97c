package app.theme;

import com.zalnotec.supernote.colornotes.R;

/**
 * The app's themes, in the order the theme picker lists them (the first three are free). A theme
 * is known by its index in this list; "PREF_THEME_ID" stores its style resource id, which the
 * activities pass to setTheme.
 */
public final class ThemeIds {

    private static final int[] STYLES = {
            R.style.Theme_CollageX,
            R.style.Theme_CollageX_Ocean,
            R.style.Theme_CollageX_Forest,
            R.style.Theme_CollageX_Lavender,
            R.style.Theme_CollageX_Night,
    };

    private ThemeIds() {
    }

    /** The theme ids (indexes), first to last. */
    public static int[] all() {
        int[] ids = new int[STYLES.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = i;
        }
        return ids;
    }

    /** The style resource id of a theme, the value stored under "PREF_THEME_ID". */
    public static int toPrefValue(int themeId) {
        return themeId >= 0 && themeId < STYLES.length ? STYLES[themeId] : STYLES[0];
    }

    /** The same as {@link #toPrefValue(int)}. */
    public static int toPreferenceId(int themeId) {
        return toPrefValue(themeId);
    }
}
