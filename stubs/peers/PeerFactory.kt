// Stands in for webkit's reply-proxy peer factory: makes the peer of a JS reply proxy.
package peers

import app.media.ReplyProxyImpl
import java.util.concurrent.Callable
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

class PeerFactory(@JvmField val kind: Int, private val target: IsomorphicObjectBoundaryInterface) : Callable<Any> {
    override fun call(): Any = ReplyProxyImpl(target as JsReplyProxyBoundaryInterface)
}
