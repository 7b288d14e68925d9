// Stands in for the injection library's lazy provider: it is kotlin's Lazy.
package providers

typealias LazyValue = Lazy<Any>
