// Stands in for the Tasks API's Tasks.forResult.
package taskutil

object TaskResults {
    @JvmStatic
    fun of(x: Any?): tasks.TaskHandle = d4.b_2.v(x)
}
