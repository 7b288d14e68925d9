// Stands in for androidx.core's OnApplyWindowInsetsListener.
package viewcompat

import android.view.View

interface InsetsListener {
    fun onApplyInsets(view: View, insets: InsetsData): InsetsData
}
