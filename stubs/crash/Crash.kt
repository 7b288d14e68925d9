// Stands in for Crashlytics' core (workers, log), breadcrumb receiver and controller; keeps what it is handed.
package crash

import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class Workers {
    @JvmField val common: ExecutorService = Executors.newSingleThreadExecutor()
}

class CrashCore(@JvmField val startTime: Long) {
    @JvmField val workers = Workers()
    @JvmField val log: MutableList<String> = Collections.synchronizedList(ArrayList())
}

class EventReceiver(@JvmField val core: CrashCore)

class LogTask(private val core: CrashCore, private val timeMs: Long, private val text: String, @JvmField val kind: Int) : Runnable {
    override fun run() {
        core.log.add("$timeMs $text")
    }
}

class AppData(@JvmField val id: String)

class Uploader {
    @JvmField val sent = ArrayList<String>()

    /**
     * Ignores the executor and only records the id; no report is sent.
     */
    fun send(executor: Any?, id: String) {
        sent.add(id)
    }
}

class Resolvable {
    @JvmField var resolved = false

    fun resolve(value: Any?) {
        resolved = true
    }
}

class CrashController(@JvmField val appData: AppData) {
    @JvmField var prepared = false
    @JvmField val uploader = Uploader()
    @JvmField val reportsReady = Resolvable()

    companion object {
        @JvmStatic
        fun prepare(controller: CrashController) {
            controller.prepared = true
        }
    }
}
