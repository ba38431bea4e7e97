package com.sytenix.http.internal.portal

import com.sytenix.httpcore.Request

/**
 * PortalGroupsSearchRequest is a [PortalRequest] that can get the data for a ArcGIS search groups query
 *
 * @param baseUrl the baseUrl, i.e.: "https://www.arcgis.com/sharing/rest?portalParam1=yes"
 * @param searchParameters a list of Request.Parameters that are used for search string, pagination etc.
 */
internal class PortalGroupsSearchRequest(
    baseUrl: String,
    private val searchParameters: List<Request.Parameter>
) : PortalRequest(baseUrl) {

    /**
     * Combine the parameters of the super class with the search parameters
     */
    override val parameters: MutableList<Request.Parameter> = super.parameters.apply {
        // Search parameters follow the "f" entry added by PortalRequest. The caller's entries are
        // appended as given, so a duplicate name is sent twice rather than replaced.
        addAll(searchParameters)
    }

    /**
     * The route is fixed, so all search criteria travel in parameters.
     */
    override val route: String = "community/groups"
}
