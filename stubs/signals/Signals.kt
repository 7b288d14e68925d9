// Stands in for the ads SDK's load task and signal generator.
package signals

import adcallback.LoadCallback
import adrequest.AdRequestData
import android.content.Context
import com.google.android.gms.internal.ads.gc
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import reporting.EventReporter

class LoadTask(
    private val context: Context,
    private val request: AdRequestData,
    private val callback: LoadCallback,
    @JvmField val kind: Int
) : Runnable {
    override fun run() = gc(context, 0, request.payload).j(callback)
}

class SignalGenerator(@JvmField val reporter: EventReporter) {
    @JvmField val attempts = AtomicInteger()
    @JvmField val initialized = AtomicBoolean()
    @JvmField var initializer: Runnable? = null

    fun retryInitialization() {
        initializer?.run()
    }
}
