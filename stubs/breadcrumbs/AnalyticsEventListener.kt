// Stands in for Crashlytics' analytics event listener.
package breadcrumbs

import android.os.Bundle

interface AnalyticsEventListener {
    fun onEvent(str: String, bundle: Bundle)
}
