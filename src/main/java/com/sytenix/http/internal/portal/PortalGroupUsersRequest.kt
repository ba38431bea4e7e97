package com.sytenix.http.internal.portal

/**
 * PortalGroupUsersRequest is a [PortalRequest] that can get the data for a ArcGIS portal group id
 *
 * @param baseUrl the baseUrl, i.e.: "https://www.arcgis.com/sharing/rest?portalParam1=yes"
 * @param groupId caller provided group Id
 */
internal class PortalGroupUsersRequest(baseUrl: String, private val groupId: String)
    : PortalRequest(baseUrl) {
    /**
     * Same route as PortalGroupRequest with "/users" appended, e.g. groupId "abc" gives
     * "community/groups/abc/users".
     */
    override val route: String = "community/groups/$groupId/users"
}
