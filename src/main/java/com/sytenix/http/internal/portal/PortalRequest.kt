package com.sytenix.http.internal.portal

import com.sytenix.httpcore.BaseRequest
import com.sytenix.httpcore.Request
import com.sytenix.internal.jni.CoreURLUtils
import com.sytenix.portal.Portal

/**
 * PortalRequest is a [BaseRequest] that can be made to a ArcGIS portal
 * based on specified route and parameters.
 *
 * @param url any portal url like "https://www.arcgis.com/sharing/rest?portalParam1=yes&portalParam2=22"
 * @param connection caller provided connection information, i.e.: Authenticated or Anonymous.
 * The default is [Portal.Connection.Anonymous].
 */
internal sealed class PortalRequest(
    url: String,
    val connection: Portal.Connection = Portal.Connection.Anonymous
): BaseRequest() {

    /**
     * The base url of the portal request
     */
    val baseUrl: String = CoreURLUtils.getServerContext(url)

    /**
     * Route refers to the portal route like "search" or "community/groups/abcdef".
     */
    abstract val route: String

    /**
     * Combine the parameters of the super class with the standard portal parameters
     */
    override val parameters: MutableList<Request.Parameter> = super.parameters.apply {
        /* add the required parameter */
        add(Request.Parameter("f", "json"))
    }

    /**
     * This is a getter because subclasses set route after this constructor runs. A value stored
     * here during construction would read route before the subclass had set it.
     */
    override val url: String
        get() = baseUrl.plus("/sharing/rest/").plus(route)
}
