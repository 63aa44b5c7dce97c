// Stand-in for com.yariksoffice.lingver.store.LocaleStore of the Lingver library (not served here):
// where the chosen app locale is kept.
package com.yariksoffice.lingver.store;

import java.util.Locale;

public interface LocaleStore {
    Locale getLocale();

    void persistLocale(Locale locale);

    void setFollowSystemLocale(boolean value);

    boolean isFollowingSystemLocale();
}
