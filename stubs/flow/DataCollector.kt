// Stands in for kotlinx.coroutines' FlowCollector.
package flow

fun interface DataCollector {
    suspend fun emit(value: Any?)
}
