// Stand-in for com.yariksoffice.lingver.store.PreferenceLocaleStore of the Lingver library (not
// served here): keeps the chosen locale, as a language tag, and the follow-system flag in
// SharedPreferences.
package com.yariksoffice.lingver.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public final class PreferenceLocaleStore implements LocaleStore {
    public static final String DEFAULT_PREFERENCE_NAME = "lingver_preference";
    private static final String LANGUAGE_KEY = "language_key";
    private static final String FOLLOW_SYSTEM_LOCALE_KEY = "follow_system_locale_key";

    private final SharedPreferences prefs;
    private final Locale defaultLocale;

    public PreferenceLocaleStore(Context context, Locale defaultLocale, String preferenceName) {
        this.prefs = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        this.defaultLocale = defaultLocale;
    }

    /**
     * The form Kotlin callers reach with default arguments (mask bit 2 = default locale left out,
     * bit 4 = preference name left out); this form always uses the default preference name.
     */
    public PreferenceLocaleStore(Context context, Locale defaultLocale, int mask) {
        this(context, (mask & 2) != 0 ? Locale.getDefault() : defaultLocale, DEFAULT_PREFERENCE_NAME);
    }

    @Override
    public Locale getLocale() {
        String tag = prefs.getString(LANGUAGE_KEY, null);
        return tag == null || tag.isEmpty() ? defaultLocale : Locale.forLanguageTag(tag);
    }

    @Override
    public void persistLocale(Locale locale) {
        prefs.edit().putString(LANGUAGE_KEY, locale.toLanguageTag()).apply();
    }

    @Override
    public void setFollowSystemLocale(boolean value) {
        prefs.edit().putBoolean(FOLLOW_SYSTEM_LOCALE_KEY, value).apply();
    }

    @Override
    public boolean isFollowingSystemLocale() {
        return prefs.getBoolean(FOLLOW_SYSTEM_LOCALE_KEY, false);
    }
}
