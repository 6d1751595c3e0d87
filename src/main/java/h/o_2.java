package h;

import androidx.appcompat.app.AppCompatDelegate;

public class o_2 {
    public static void m() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
