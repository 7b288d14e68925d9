// Stands in for the injection library's provider.
package inject

interface ValueProvider {
    fun get(): Any
}
