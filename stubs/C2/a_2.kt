// Stands in for the ad SDK's full-screen ad and its load call; no network, the ad is handed back at once.
package C2

import android.app.Activity
import android.content.Context

class a_2(val unitId: String, val request: r2.f_2) {
    var shownIn: Activity? = null

    abstract class LoadCallback {
        abstract fun onAdLoaded(ad: a_2)
    }

    fun show(activity: Activity) {
        shownIn = activity
    }

    companion object {
        @JvmStatic
        fun a(context: Context, unitId: String, request: r2.f_2, callback: LoadCallback) = callback.onAdLoaded(a_2(unitId, request))
    }
}
