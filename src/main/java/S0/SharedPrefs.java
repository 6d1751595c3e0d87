/*
 * Static helpers over one private preferences file named appName. The writers save with apply, so
 * the write to disk happens in the background. getToken reads SignInToken and gives null when no
 * token has been stored.
 */
package S0;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("appName", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getToken(Context context) {
        return getPrefs(context).getString("SignInToken", null);
    }
}
