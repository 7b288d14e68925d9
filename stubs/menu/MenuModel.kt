// Stands in for appcompat's MenuBuilder (it is one) with its root-menu accessor.
package menu

import android.content.Context
import androidx.appcompat.view.menu.MenuBuilder

open class MenuModel(context: Context) : MenuBuilder(context) {
    open fun rootMenu(): MenuModel = this
}
