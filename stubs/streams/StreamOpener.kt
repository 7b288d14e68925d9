// Stands in for an image loader's wrapped downloader.
package streams

import java.io.InputStream

fun interface StreamOpener {
    fun openStream(name: String?): InputStream
}
