// Stands in for the transport runtime's component factory.
package setup

interface InstanceSource {
    fun create(): Any
}
