// Stands in for the ads SDK's executors and log.
package adutil

import android.util.Log
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object AdExecutors {
    @JvmField val background: Executor = Executors.newCachedThreadPool()
}

object AdLog {
    fun debug(msg: String) = Log.d("Ads", msg)

    fun warn(msg: String, th: Throwable) = Log.w("Ads", msg, th)
}
