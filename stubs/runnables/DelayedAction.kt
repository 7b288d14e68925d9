// Stands in for appcompat's CascadingMenuPopup hover runnable: once the hover delay ends, the next shown menu closes.
package runnables

import app.media.MediaHolder
import menu.MenuItemModel
import menu.MenuModel
import menu.ShownMenu

class DelayedAction(holder: MediaHolder, private val next: ShownMenu?, item: MenuItemModel, menu: MenuModel, kind: Int, flag: Boolean) : Runnable {
    /**
     * Ignores the item and menu, so unlike appcompat it never performs the hovered item's action.
     */
    override fun run() {
        next?.menu?.close(false)
    }
}
