// Stands in for appcompat's CascadingMenuPopup: its submenu hover handler and the menus it shows.
package menu

import android.os.Handler

class CascadingPopup(@JvmField val handler: Handler) {
    @JvmField val showingMenus = ArrayList<ShownMenu>()
}
