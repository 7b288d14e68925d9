// Stands in for appcompat's MenuPresenter.Callback.
package menu

interface MenuCallback {
    fun onOpenSubMenu(subMenu: MenuModel): Boolean
    fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean)
}
