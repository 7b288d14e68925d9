// Stands in for androidx.core's WindowInsetsCompat and its Impl, over android.view.WindowInsets.
package viewcompat

import android.view.WindowInsets

data class InsetsData(val impl: Impl) {
    fun topInset(): Int = impl.insets.systemWindowInsetTop

    data class Impl(val insets: WindowInsets) {
        fun isConsumed(): Boolean = insets.isConsumed
    }
}
