// Stands in for webkit's message port wrapper.
package ports

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface

class MessagePortWrapper(@JvmField val kind: Int) {
    @JvmField var port: WebMessagePortBoundaryInterface? = null
}
