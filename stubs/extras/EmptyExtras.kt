// Stands in for lifecycle's CreationExtras.Empty.
package extras

class EmptyExtras private constructor() {
    companion object {
        @JvmField val instance = EmptyExtras()
    }
}
