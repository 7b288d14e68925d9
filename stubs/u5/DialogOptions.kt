// Stands in for the rating-dialog library's dialog options.
package u5

import t5.DialogText

class DialogOptions : java.io.Serializable {
    @JvmField var messageText: DialogText? = null
    @JvmField var v = 0
    @JvmField var w: DialogText? = null
    @JvmField var titleText: DialogText? = null
    @JvmField var laterButtonText: DialogText? = null
    @JvmField var rateButtonText: DialogText? = null
    @JvmField var neverButtonText: DialogText? = null
}
