// Stands in for the transport runtime's clock.
package timing

fun interface TimeProvider {
    fun getTime(): Long
}
