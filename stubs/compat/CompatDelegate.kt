// Stands in for appcompat's AppCompatDelegateImpl: its window, panels and panel closing.
package compat

import android.view.Menu
import android.view.Window

/**
 * closePanel here only clears isOpen after the callback, unlike appcompat, which also removes an
 * open panel's view from the window.
 */
class CompatDelegate(@JvmField val window: Window) {
    @JvmField var actionBarEnabled = false
    @JvmField var destroyed = false
    @JvmField var panels: Array<PanelState?>? = null

    fun callOnPanelClosed(featureId: Int, panel: PanelState, menu: Menu) {
        if (panel.isOpen && !destroyed) window.callback?.onPanelClosed(featureId, menu)
    }

    fun closePanel(panel: PanelState, doCallback: Boolean) {
        if (doCallback) callOnPanelClosed(panel.featureId, panel, panel.menu)
        panel.isOpen = false
    }
}
