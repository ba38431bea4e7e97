package com.sytenix.http.internal.portal

import com.sytenix.httpcore.Request

/**
 * PortalItemsSearchRequest is a [PortalRequest] that can get the data for a ArcGIS search items query
 *
 * @param baseUrl the baseUrl, i.e.: "https://www.arcgis.com/sharing/rest?portalParam1=yes"
 * @param searchParameters a list of Request.Parameters that are used for search string, pagination etc.
 * @param groupId the group Id to search within, or null to search the whole portal.
 */
internal class PortalItemsSearchRequest(
    baseUrl: String,
    private val searchParameters: List<Request.Parameter>,
    private val groupId: String? = null
) : PortalRequest(baseUrl) {

    /**
     * Combine the parameters of the super class with the search parameters
     */
    override val parameters: MutableList<Request.Parameter> = super.parameters.apply {
        // Search parameters follow "f" as given, and duplicate names are not merged.
        addAll(searchParameters)
    }

    /**
     * A null groupId searches with route "search". Otherwise groupId "abc" gives
     * "content/groups/abc/search", and an empty groupId gives "content/groups//search".
     */
    override val route: String
        get() = if (groupId == null) {
            "search"
        } else {
            StringBuilder().append("content/groups/").append(groupId).append("/search").toString()
        }
}
