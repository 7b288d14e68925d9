/*
 * Click handler for a dialog button: it dismisses the dialog, then asks the main activity to check
 * the storage permission.
 */
package N3;

import android.app.Dialog;
import android.view.View;

import com.mitabex.wallpaper.activity.MainActivity;

public class PermissionButtonListener implements View.OnClickListener {
    private final MainActivity activity;
    private final Dialog dialog;

    public PermissionButtonListener(MainActivity activity, int kind, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.checkStoragePermission();
    }
}
