// Stands in for the rating-dialog library's text taken from a string resource.
package t5

import android.content.Context

class b_2(private val resId: Int) : a_2() {
    override fun text(context: Context): String? = context.getString(resId)
}
