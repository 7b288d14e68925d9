// Stands in for webkit's reply proxy and feature flags: hands on to androidx.webkit's own.
package app.media

import androidx.webkit.internal.JavaScriptReplyProxyImpl
import androidx.webkit.internal.WebViewFeatureInternal
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

class ReplyProxyImpl(proxy: JsReplyProxyBoundaryInterface) : JavaScriptReplyProxyImpl(proxy)

object WebFeatureFlags {
    @JvmField val messagePayload = WebViewFeatureInternal.WEB_MESSAGE_ARRAY_BUFFER
}
