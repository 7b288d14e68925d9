// Stands in for appcompat's MenuItemHoverListener.
package widget

import menu.MenuItemModel
import menu.MenuModel

interface ItemHoverListener {
    fun onItemHoverEnter(menu: MenuModel, item: MenuItemModel)
    fun onItemHoverExit(menu: MenuModel, item: MenuItemModel)
}
