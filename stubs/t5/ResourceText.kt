// Stands in for the rating-dialog library's text taken from a string resource.
package t5

import android.content.Context

class ResourceText(private val resId: Int) : DialogText() {
    override fun text(context: Context): String? = context.getString(resId)
}
