// Stands in for the transport runtime's upload scheduler and its inputs; keeps what it is handed.
package scheduling

import timing.TimeProvider

class SchedulerInput

class UploadScheduler(
    @JvmField val backends: Lazy<Any>, @JvmField val store: Lazy<Any>, @JvmField val work: Lazy<Any>,
    @JvmField val guard: Lazy<Any>, @JvmField val executor: SchedulerInput, @JvmField val input: SchedulerInput,
    @JvmField val clock: TimeProvider
)
