// Stands in for an image library's cache-key updater (Option.CacheKeyUpdater).
package keys

import java.security.MessageDigest

interface CacheKeyUpdater {
    fun update(bytes: ByteArray, obj: Any?, messageDigest: MessageDigest)
}
