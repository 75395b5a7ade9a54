/*
 * Keeps the current locale, starting from the system default; nextLocale steps it through a fixed
 * list of languages.
 */
package com.galtara.services;

import java.util.Locale;

/** The strings' locale; debug builds step through the locales that the rate popup knows. */
public final class LocaleManager {
    private static final String[] LANGUAGES = {"en", "ru", "es", "de", "pt", "fr", "it", "tr", "ar", "th", "bg",
            "hr", "cs", "nl", "el", "ja", "hi", "hu", "ko", "pl", "zh", "ro", "sr", "sv", "vi"};
    private static Locale current = Locale.getDefault();

    public static Locale currentLocale() {
        return current;
    }

    public static Locale nextLocale() {
        // A language that isn't in the list gives index -1, so the next one is "en". After the
        // last one, "vi", (24 + 1) % 25 wraps back to "en".
        int index = java.util.Arrays.asList(LANGUAGES).indexOf(current.getLanguage());
        current = new Locale(LANGUAGES[(index + 1) % LANGUAGES.length]);
        return current;
    }
}
