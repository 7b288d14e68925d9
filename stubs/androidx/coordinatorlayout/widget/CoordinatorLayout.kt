// Stands in for androidx.coordinatorlayout's CoordinatorLayout: a FrameLayout keeping the last insets (H) and whether they have a top inset (I).
package androidx.coordinatorlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import viewcompat.InsetsData

/**
 * Runs no Behaviors, unlike androidx's CoordinatorLayout.
 */
class CoordinatorLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    @JvmField var H: InsetsData? = null
    @JvmField var I = false
}
