// Stands in for appcompat's MenuItemImpl: an item known by its id.
package menu

class MenuItemModel(@JvmField val id: Int)
