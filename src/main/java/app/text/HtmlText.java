package app.text;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/**
 * Turns the small HTML the app writes into note texts (strike tags of crossed checklist items,
 * the help texts) into styled text, the same on every API level.
 */
public final class HtmlText {

    private HtmlText() {
    }

    /** A null text gives an empty result. */
    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
