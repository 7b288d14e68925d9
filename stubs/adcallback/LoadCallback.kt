// Stands in for the ads SDK's ad load callback.
package adcallback

fun interface LoadCallback {
    fun onLoaded(ad: Any)
}
