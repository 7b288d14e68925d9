// Stands in for the ad SDK's ad request builder.
package r2

class e_2(kind: Int) {
    val keywords = ArrayList<String>()

    fun a(keyword: String) = apply { keywords.add(keyword) }
}
