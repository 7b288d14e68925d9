// Stands in for the rating-dialog library's default text (none given: the dialog's own label is used).
package t5

import android.content.Context

open class DialogText : java.io.Serializable {
    open fun text(context: Context): String? = null
}
