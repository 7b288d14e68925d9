// Stands in for androidx.core's ContentInfoCompat.BuilderCompat.
package viewcompat

import android.net.Uri
import android.os.Bundle

interface ContentInfoBuilder {
    fun setExtras(bundle: Bundle?)
    fun setLinkUri(uri: Uri?)
    fun setFlags(i: Int)
    fun build(): ContentInfoData
}
