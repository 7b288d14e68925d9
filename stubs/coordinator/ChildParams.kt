// Stands in for androidx.coordinatorlayout's CoordinatorLayout.LayoutParams with its behavior.
package coordinator

import android.widget.FrameLayout

class ChildParams(width: Int, height: Int) : FrameLayout.LayoutParams(width, height) {
    @JvmField var behavior: Any? = null
}
