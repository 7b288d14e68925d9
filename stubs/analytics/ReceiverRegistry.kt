// Stands in for Crashlytics' analytics event receiver registry.
package analytics

import crash.EventReceiver

interface ReceiverRegistry {
    fun register(receiver: EventReceiver)
}
