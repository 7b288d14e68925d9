// Stands in for the transport runtime's context supplier.
package suppliers

interface ContextSupplier {
    fun supply(): Any
}
