// Stands in for the ad SDK's ad request.
package r2

class f_2(builder: e_2) {
    val keywords: List<String> = ArrayList(builder.keywords)
}
