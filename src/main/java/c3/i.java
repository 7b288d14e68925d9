package c3;

import android.content.Context;
import android.content.SharedPreferences;

public class i {
    private final SharedPreferences prefs;

    public i(Context context, int kind) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public boolean v() {
        return prefs.getBoolean("night_mode", false);
    }

    public void setNightMode(boolean on) {
        prefs.edit().putBoolean("night_mode", on).apply();
    }
}
