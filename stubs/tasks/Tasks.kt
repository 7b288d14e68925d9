// Stands in for the Tasks API under MediaHolder's names, joined to m3.
package tasks

typealias TaskHandle = m3.n_2

fun interface SuccessStep {
    fun then(obj: Any?): TaskHandle
}

fun interface SuccessListener {
    fun onSuccess(obj: Any?)
}

class TaskCompletion {
    @JvmField val task = TaskHandle()
}
