// Stands in for the ad SDK's ad request.
package r2

class AdRequest(builder: AdRequestBuilder) {
    val keywords: List<String> = ArrayList(builder.keywords)
}
