// Stands in for the ad SDK's ad request builder.
package r2

class AdRequestBuilder(kind: Int) {
    val keywords = ArrayList<String>()

    fun addKeyword(keyword: String) = apply { keywords.add(keyword) }
}
