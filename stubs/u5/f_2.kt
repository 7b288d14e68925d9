// Stands in for the rating-dialog library's dialog options.
package u5

import t5.a_2

class f_2 : java.io.Serializable {
    @JvmField var u: a_2? = null
    @JvmField var v = 0
    @JvmField var w: a_2? = null
    @JvmField var x: a_2? = null
    @JvmField var y: a_2? = null
    @JvmField var z: a_2? = null
    @JvmField var A: a_2? = null
}
