// Stands in for androidx.core's FontProvider.ContentQueryWrapper.
package fonts

import android.database.Cursor
import android.net.Uri

interface ProviderQuery {
    fun query(uri: Uri, strArr: Array<String>?, strArr2: Array<String>?): Cursor?
    fun close()
}
