/*
 * Stores the night-mode choice in the private "settings" preferences; reads return off when
 * nothing has been saved yet.
 */
package c3;

import android.content.Context;
import android.content.SharedPreferences;

public class NightModeSettings {
    private final SharedPreferences prefs;

    public NightModeSettings(Context context, int kind) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public boolean isNightMode() {
        return prefs.getBoolean("night_mode", false);
    }

    public void setNightMode(boolean on) {
        // apply() writes to disk in the background, but later reads through the same preferences
        // see the new value at once.
        prefs.edit().putBoolean("night_mode", on).apply();
    }
}
