// Stands in for appcompat's SubMenuBuilder: a menu opened from an item of its parent menu.
package menu

import android.content.Context

class SubMenuModel(context: Context, @JvmField val parentMenu: MenuModel, @JvmField val item: MenuItemModel) : MenuModel(context) {
    override fun rootMenu(): MenuModel = parentMenu.rootMenu()
}
