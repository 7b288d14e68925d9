// Stands in for kotlinx.coroutines' flow builder block.
package blocks

import flow.DataCollector

fun interface FlowBody {
    suspend fun run(collector: DataCollector)
}
