// Stands in for androidx.fragment's FragmentHostCallback: its manager runs pending transactions through a FragmentManager.
package fragments

import androidx.fragment.app.FragmentManager

class FragmentHost(fragmentManager: FragmentManager) {
    @JvmField val manager = Manager(fragmentManager)

    class Manager(private val fragmentManager: FragmentManager) {
        fun runPending(): Boolean = fragmentManager.executePendingTransactions()
    }
}
