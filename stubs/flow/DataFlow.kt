// Stands in for kotlinx.coroutines' Flow.
package flow

interface DataFlow {
    suspend fun collect(collector: DataCollector)
}
