/*
 * Dialog button handler that passes the given activity to MainActivity.callSuperOnBackPressed;
 * which button was pressed is ignored.
 */
package ui;

import android.content.DialogInterface;

import com.mitabex.wallpaper.activity.MainActivity;

public class DialogClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    public DialogClickListener(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.callSuperOnBackPressed(activity);
    }
}
