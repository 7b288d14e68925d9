// Stands in for appcompat's ActionMenuPresenter: its menu, open submenu id and callback.
package widget

import menu.MenuCallback
import menu.MenuModel

class OverflowPresenter(@JvmField val menu: MenuModel?) {
    @JvmField var openSubMenuId = 0
    @JvmField var callback: MenuCallback? = null
}
