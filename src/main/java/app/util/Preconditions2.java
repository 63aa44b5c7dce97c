/*
 * Argument and null checks that throw with a message given by the caller, four reassignable static
 * text fields, and two arrays of resource attribute ids.
 */
package app.util;

import com.karumi.dexter.R;

public final class Preconditions2 {

    /**
     * Public, static and not final, so any class may reassign these shared strings.
     */
    public static String extraText1 = "";
    public static String extraText2 = "";
    public static String extraText3 = "";
    public static String extraText4 = "";

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @throws IllegalArgumentException if {@code expression} is false
     */
    public static void checkArgument(boolean expression, String errorMessage) {
        // The message is passed on as given, so a null message yields an exception whose message
        // is null.
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     * @throws NullPointerException if {@code reference} is null
     */
    public static void checkNotNull(Object reference, String message) {
        // As with checkArgument, the caller's message is used unchanged, and null is allowed as
        // the message.
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkNonNegative(int value) {
        // Zero passes; a negative value throws with no message, so the failing value does not
        // appear in the exception.
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Ids come from the platform, from libraries and from the app's own resource classes; any code
     * that reads attributes by position in this array depends on this order.
     */
    public static final int[] FAB_ATTRS = {
            android.R.attr.enabled,
            R.attr.backgroundTint, R.attr.backgroundTintMode, R.attr.borderWidth,
            R.attr.elevation, com.google.android.material.R.attr.ensureMinTouchTargetSize,
            R.attr.fabCustomSize, R.attr.fabSize,
            com.zalnotec.supernote.colornotes.R.attr.fab_colorDisabled,
            com.zalnotec.supernote.colornotes.R.attr.fab_colorNormal,
            com.zalnotec.supernote.colornotes.R.attr.fab_colorPressed,
            com.zalnotec.supernote.colornotes.R.attr.fab_colorRipple,
            com.zalnotec.supernote.colornotes.R.attr.fab_elevationCompat,
            com.zalnotec.supernote.colornotes.R.attr.fab_hideAnimation,
            com.zalnotec.supernote.colornotes.R.attr.fab_label,
            com.zalnotec.supernote.colornotes.R.attr.fab_progress,
            com.zalnotec.supernote.colornotes.R.attr.fab_progress_backgroundColor,
            com.zalnotec.supernote.colornotes.R.attr.fab_progress_color,
            com.zalnotec.supernote.colornotes.R.attr.fab_progress_indeterminate,
            com.zalnotec.supernote.colornotes.R.attr.fab_progress_max,
            com.zalnotec.supernote.colornotes.R.attr.fab_progress_showBackground,
            com.zalnotec.supernote.colornotes.R.attr.fab_shadowColor,
            com.zalnotec.supernote.colornotes.R.attr.fab_shadowRadius,
            com.zalnotec.supernote.colornotes.R.attr.fab_shadowXOffset,
            com.zalnotec.supernote.colornotes.R.attr.fab_shadowYOffset,
            com.zalnotec.supernote.colornotes.R.attr.fab_showAnimation,
            com.zalnotec.supernote.colornotes.R.attr.fab_showShadow,
            com.zalnotec.supernote.colornotes.R.attr.fab_size,
            R.attr.hideMotionSpec, R.attr.hoveredFocusedTranslationZ,
            R.attr.maxImageSize, R.attr.pressedTranslationZ, R.attr.rippleColor,
            com.google.android.material.R.attr.shapeAppearance,
            com.google.android.material.R.attr.shapeAppearanceOverlay, R.attr.showMotionSpec,
            R.attr.useCompatPadding
    };

    /**
     * Holds only attributes defined by the app; the trailing comma is legal Java and adds no
     * element.
     */
    public static final int[] FAB_MENU_ATTRS = new int[]{
            com.zalnotec.supernote.colornotes.R.attr.menu_animationDelayPerItem,
            com.zalnotec.supernote.colornotes.R.attr.menu_backgroundColor,
            com.zalnotec.supernote.colornotes.R.attr.menu_buttonSpacing,
            com.zalnotec.supernote.colornotes.R.attr.menu_buttonToggleAnimation,
            com.zalnotec.supernote.colornotes.R.attr.menu_colorNormal,
            com.zalnotec.supernote.colornotes.R.attr.menu_colorPressed,
            com.zalnotec.supernote.colornotes.R.attr.menu_colorRipple,
            com.zalnotec.supernote.colornotes.R.attr.menu_fab_hide_animation,
            com.zalnotec.supernote.colornotes.R.attr.menu_fab_label,
            com.zalnotec.supernote.colornotes.R.attr.menu_fab_show_animation,
            com.zalnotec.supernote.colornotes.R.attr.menu_fab_size,
            com.zalnotec.supernote.colornotes.R.attr.menu_icon,
            com.zalnotec.supernote.colornotes.R.attr.menu_labels_colorNormal,
            com.zalnotec.supernote.colornotes.R.attr.menu_labels_colorPressed,
            com.zalnotec.supernote.colornotes.R.attr.menu_labels_colorRipple,
            com.zalnotec.supernote.colornotes.R.attr.menu_labels_cornerRadius,
            com.zalnotec.supernote.colornotes.R.attr.menu_labels_customFont,
            com.zalnotec.supernote.colornotes.R.attr.menu_labels_ellipsize,
            com.zalnotec.supernote.colornotes.R.attr.menu_labels_hideAnimation,
            com.zalnotec.supernote.colornotes.R.attr.menu_labels_margin,
            com.zalnotec.supernote.colornotes.R.attr.menu_labels_maxLines,
            com.zalnotec.supernote.colornotes.R.attr.menu_labels_padding,
            com.zalnotec.supernote.colornotes.R.attr.menu_labels_paddingBottom,
            com.zalnotec.supernote.colornotes.R.attr.menu_labels_paddingLeft,
            com.zalnotec.supernote.colornotes.R.attr.menu_labels_paddingRight,
            com.zalnotec.supernote.colornotes.R.attr.menu_labels_paddingTop,
            com.zalnotec.supernote.colornotes.R.attr.menu_labels_position,
            com.zalnotec.supernote.colornotes.R.attr.menu_labels_showAnimation,
            com.zalnotec.supernote.colornotes.R.attr.menu_labels_showShadow,
            com.zalnotec.supernote.colornotes.R.attr.menu_labels_singleLine,
            com.zalnotec.supernote.colornotes.R.attr.menu_labels_style,
            com.zalnotec.supernote.colornotes.R.attr.menu_labels_textColor,
            com.zalnotec.supernote.colornotes.R.attr.menu_labels_textSize,
            com.zalnotec.supernote.colornotes.R.attr.menu_openDirection,
            com.zalnotec.supernote.colornotes.R.attr.menu_shadowColor,
            com.zalnotec.supernote.colornotes.R.attr.menu_shadowRadius,
            com.zalnotec.supernote.colornotes.R.attr.menu_shadowXOffset,
            com.zalnotec.supernote.colornotes.R.attr.menu_shadowYOffset,
            com.zalnotec.supernote.colornotes.R.attr.menu_showShadow,
    };
}
