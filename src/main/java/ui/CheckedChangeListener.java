/*
 * Night-mode switch handler: it saves the new state through the activity's settings, then applies
 * it app-wide through AppCompatDelegate, which can recreate running activities.
 */
package ui;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.mitabex.wallpaper.activity.MainActivity;

public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final MainActivity activity;

    public CheckedChangeListener(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.nightModeSettings.setNightMode(checked);
        AppCompatDelegate.setDefaultNightMode(checked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
