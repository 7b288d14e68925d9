// Stands in for the transport runtime's upload scheduler and its inputs; keeps what it is handed.
package scheduling

import providers.LazyValue
import timing.TimeProvider

class SchedulerInput

class UploadScheduler(
    @JvmField val backends: LazyValue, @JvmField val store: LazyValue, @JvmField val work: LazyValue,
    @JvmField val guard: LazyValue, @JvmField val executor: SchedulerInput, @JvmField val input: SchedulerInput,
    @JvmField val clock: TimeProvider
)
