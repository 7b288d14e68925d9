// Stands in for the measurement SDK's core, consent codes, upload service and clocks, and Crashlytics' controller holder.
package measurement

import android.os.SystemClock
import android.util.Log
import crash.CrashController
import java.io.IOException
import timing.TimeProvider

enum class ConsentState(val code: Char) { UNINITIALIZED('-'), POLICY('p'), DENIED('0'), GRANTED('1') }

object ConsentCodes {
    @JvmStatic
    fun fromChar(c: Char) = ConsentState.entries.firstOrNull { it.code == c } ?: ConsentState.UNINITIALIZED
}

class ControllerHolder(@JvmField val controller: CrashController)

class MeasurementLogger(@JvmField val tag: String) {
    @JvmField var initialized = true

    fun isLoggable(level: Int) = Log.isLoggable(tag, level)
}

class MeasurementCore(@JvmField var identifier: String?, @JvmField val logger: MeasurementLogger) {
    companion object {
        @JvmStatic
        fun checkInitialized(logger: MeasurementLogger?) {
            checkNotNull(logger) { "Component not created" }
            check(logger.initialized) { "Component not initialized" }
        }
    }
}

interface NetworkCallback {
    fun onResponse(url: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?)
}

class UploadService {
    @JvmField val responses = ArrayList<List<Any?>>()

    fun handleResponse(url: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        responses.add(listOf(url, status, error, body, headers))
    }
}

class ClockSource(@JvmField val kind: Int) : TimeProvider {
    override fun getTime() = System.currentTimeMillis()
}

class ElapsedClockSource(@JvmField val kind: Int) : TimeProvider {
    override fun getTime() = SystemClock.elapsedRealtime()
}
