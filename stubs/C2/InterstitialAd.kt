// Stands in for the ad SDK's full-screen ad and its load call; no network, the ad is handed back at once.
package C2

import android.app.Activity
import android.content.Context

class InterstitialAd(val unitId: String, val request: r2.AdRequest) {
    var shownIn: Activity? = null

    abstract class LoadCallback {
        abstract fun onAdLoaded(ad: InterstitialAd)
    }

    fun show(activity: Activity) {
        shownIn = activity
    }

    companion object {
        @JvmStatic
        fun load(context: Context, unitId: String, request: r2.AdRequest, callback: LoadCallback) = callback.onAdLoaded(InterstitialAd(unitId, request))
    }
}
