package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CorePortalNetworkSecuredInquiry
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The object that is passed by the API to the current controller to inquire if Portal is
 * secured or not.
 */
public class PortalNetworkSecuredInquiry internal constructor(
    internal val corePortalNetworkSecuredInquiry: CorePortalNetworkSecuredInquiry
) {
    /**
     * The portal URL is read from the core inquiry on each access and is not cached.
     */
    internal val portalUrl: String get() = corePortalNetworkSecuredInquiry.portalURL
    /**
     * Responds to Portal Network Secured Inquiry.
     *
     * For example, if the user knows the Portal is behind a secure endpoint, set
     * `isPortalNetworkSecured = true`.
     *
     * @param isPortalNetworkSecured true to indicate that Portal is in secured network,
     * false otherwise.
     */
    public fun respond(
        isPortalNetworkSecured: Boolean,
    ) {
        // The answer goes straight to the core inquiry, which holds the pending question.
        corePortalNetworkSecuredInquiry.respond(isPortalNetworkSecured)
    }

    /**
     * The constructor is internal, so outside code gets instances from core objects through this
     * factory.
     */
    internal object Factory : WrappingFactory<CorePortalNetworkSecuredInquiry, PortalNetworkSecuredInquiry>(::PortalNetworkSecuredInquiry)
}
