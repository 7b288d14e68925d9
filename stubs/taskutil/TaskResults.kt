// Stands in for the Tasks API's Tasks.forResult under MediaHolder's name.
package taskutil

import tasks.TaskHandle

object TaskResults {
    @JvmStatic
    fun of(x: Any?): TaskHandle = d4.b_2.v(x)
}
