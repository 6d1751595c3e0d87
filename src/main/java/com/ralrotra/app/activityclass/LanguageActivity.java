/*
 * Switches the app to the given language code. It sets the JVM default locale and updates the
 * context's resource configuration so that later resource lookups use that language.
 */
package com.ralrotra.app.activityclass;

import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageActivity {
    public static void applyLanguage(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        resources.getConfiguration().setLocale(locale);
        resources.updateConfiguration(resources.getConfiguration(), resources.getDisplayMetrics());
    }
}
