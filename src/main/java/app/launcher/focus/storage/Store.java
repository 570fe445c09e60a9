/*
 * One static preferences handle set by Spark.load; getInt before that dereferences null and
 * throws.
 */
package app.launcher.focus.storage;

import android.content.SharedPreferences;

public class Store {
    public static SharedPreferences preferences;

    public static int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }
}
