// Stands in for appcompat's AppCompatDelegateImpl.PanelFeatureState.
package compat

import menu.MenuModel

class PanelState(@JvmField val featureId: Int, @JvmField val menu: MenuModel) {
    @JvmField var isOpen = false
}
