/*
 * Lists the app's selectable languages. Each one pairs a display name with a language code, and
 * the enum can turn a stored index or its code into a Locale.
 */
package app.model;

import java.util.Locale;

public enum AppLanguage {
    ENGLISH("English", "en"),
    SPANISH("Spanish", "es"),
    PORTUGUESE("Portuguese", "pt"),
    VIETNAMESE("Tiếng việt", "vi"),
    KOREAN("Korea", "ko"),
    JAPAN("Japan", "ja");
    
    public String lang;
    public String previewName;

    private AppLanguage(String previewName, String lang) {
        this.previewName = previewName;
        this.lang = lang;
    }

    /**
     * Any index outside 0..5 falls back to ENGLISH, so -1 and 6 both give ENGLISH, while 3 gives
     * VIETNAMESE.
     */
    public static AppLanguage safeValueOf(int index) {
        return (index < 0 || index >= values().length) ? ENGLISH : values()[index];
    }

    public Locale getLocate() {
        // A code such as "pt_BR" would split into language "pt" and country "BR"; plain codes
        // become language-only locales.
        if (this.lang.contains("_")) {
            String[] split = this.lang.split("_");
            return new Locale(split[0], split[1]);
        }
        return new Locale(this.lang);
    }
}
