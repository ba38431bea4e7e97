package com.sytenix.http.internal.portal

import com.sytenix.httpcore.Request
import com.sytenix.portal.Portal

/**
 * PortalInfoRequest is a [PortalRequest] that can get the data for a returned ArcGIS portal info.
 *
 * @param baseUrl the baseUrl, i.e.: "https://www.arcgis.com/sharing/rest?portalParam1=yes"
 * @param connection caller provided connection information about
 * the Portal. The default is [Portal.Connection.Anonymous].
 * @param culture caller provided culture, default = "en-US", sent as the "culture" parameter.
 */
internal class PortalInfoRequest(
    baseUrl: String,
    connection: Portal.Connection = Portal.Connection.Anonymous,
    private val culture: String = "en-US"
) : PortalRequest(baseUrl, connection) {

    /**
     * Combine the parameters of the super class with the culture parameter
     */
    override val parameters: MutableList<Request.Parameter> = super.parameters.apply {
        // culture is appended after "f". Any string is passed through unchecked, and "en-US" is
        // used only when the caller omits the argument.
        add(Request.Parameter("culture", culture))
    }

    /**
     * Returns the portal described by the connection passed to the superclass.
     */
    override val route: String = "portals/self"
}
