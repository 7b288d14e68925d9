/*
 * Click handler that only dismisses the dialog it was given.
 */
package ui;

import android.app.Dialog;
import android.view.View;

public class DialogButtonListener implements View.OnClickListener {
    private final Dialog dialog;

    public DialogButtonListener(Dialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
