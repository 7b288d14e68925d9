// Stands in for the rating-dialog library's dialog fragment.
package u5

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class h_2 : DialogFragment() {
    fun K(args: Bundle) = setArguments(args)

    fun O(manager: FragmentManager, tag: String) = show(manager, tag)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val o = requireArguments().getSerializable("DialogOptions") as f_2
        val c = requireContext()
        val prefs = com.bumptech.glide.c_2.i(c)
        return AlertDialog.Builder(c)
            .setTitle(o.x?.text(c))
            .setMessage(o.u?.text(c))
            .setPositiveButton(o.z?.text(c) ?: "Rate") { _, _ -> prefs.edit().putBoolean("dialog_agreed", true).apply() }
            .setNeutralButton(o.y?.text(c) ?: "Later") { _, _ ->
                prefs.edit().putBoolean("dialog_show_later", true).putLong("timestamp", System.currentTimeMillis()).putInt("launch_times", 0).apply()
            }
            .setNegativeButton(o.A?.text(c) ?: "Never") { _, _ -> prefs.edit().putBoolean("dialog_do_not_show_again", true).apply() }
            .create()
    }
}
