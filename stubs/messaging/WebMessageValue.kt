// Stands in for webkit's web message under the ads SDK's name: it is androidx.webkit's WebMessageCompat.
package messaging

import androidx.webkit.WebMessageCompat

class WebMessageValue : WebMessageCompat {
    constructor(text: String) : super(text)
    constructor(bytes: ByteArray) : super(bytes)

    val text: String? get() = data
}
