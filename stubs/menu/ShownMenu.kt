// Stands in for appcompat's CascadingMenuPopup.CascadingMenuInfo: a menu being shown.
package menu

class ShownMenu(@JvmField val menu: MenuModel)
