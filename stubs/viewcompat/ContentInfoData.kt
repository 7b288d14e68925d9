// Stands in for androidx.core's ContentInfoCompat: holds the built android.view.ContentInfo.
package viewcompat

import holders.ValueBox

class ContentInfoData(@JvmField val value: ValueBox)
