// Stands in for kotlinx.coroutines' SafeCollector: passes values on until released.
package flowimpl

import flow.DataCollector
import kotlin.coroutines.CoroutineContext

class SafeDataCollector(collector: DataCollector, @JvmField val context: CoroutineContext) : DataCollector {
    private var collector: DataCollector? = collector

    override suspend fun emit(value: Any?) = checkNotNull(collector) { "released" }.emit(value)

    fun release() {
        collector = null
    }
}
