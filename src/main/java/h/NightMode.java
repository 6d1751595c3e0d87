/*
 * Forces the light theme app-wide, whatever the system setting.
 */
package h;

import androidx.appcompat.app.AppCompatDelegate;

public class NightMode {
    public static void off() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
