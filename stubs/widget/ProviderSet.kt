// Stands in for the transport runtime's factory providers, kept in constructor order.
package widget

class ProviderSet(
    @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val fourth: Any?,
    @JvmField val fifth: Any?, @JvmField val sixth: Any?, @JvmField val seventh: Any?
)
