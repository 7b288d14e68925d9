// Stands in for the transport runtime's creation-context factory: keeps the context and both clocks.
package transport

import android.content.Context
import measurement.ClockSource
import measurement.ElapsedClockSource

class ContextFactory(@JvmField val context: Context, @JvmField val wallClock: ClockSource, @JvmField val monotonicClock: ElapsedClockSource)
