// Stands in for an image loader's downloader interface.
package assets

import java.io.InputStream

interface StreamSource {
    fun openInput(name: String?): InputStream
}
