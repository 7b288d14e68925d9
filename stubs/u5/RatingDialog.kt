// Stands in for the rating-dialog library's dialog fragment.
package u5

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class RatingDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val o = requireArguments().getSerializable("DialogOptions") as DialogOptions
        val c = requireContext()
        val prefs = com.bumptech.glide.c_2.i(c)
        return AlertDialog.Builder(c)
            .setTitle(o.titleText?.text(c))
            .setMessage(o.messageText?.text(c))
            .setPositiveButton(o.rateButtonText?.text(c) ?: "Rate") { _, _ -> prefs.edit().putBoolean("dialog_agreed", true).apply() }
            .setNeutralButton(o.laterButtonText?.text(c) ?: "Later") { _, _ ->
                prefs.edit().putBoolean("dialog_show_later", true).putLong("timestamp", System.currentTimeMillis()).putInt("launch_times", 0).apply()
            }
            .setNegativeButton(o.neverButtonText?.text(c) ?: "Never") { _, _ -> prefs.edit().putBoolean("dialog_do_not_show_again", true).apply() }
            .create()
    }
}
