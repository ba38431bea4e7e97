package com.sytenix.http.internal.portal

/**
 * PortalGroupRequest is a [PortalRequest] that can get the data for a ArcGIS portal group id
 *
 * @param baseUrl the baseUrl, i.e.: "https://www.arcgis.com/sharing/rest?portalParam1=yes"
 * @param groupId caller provided group Id
 */
internal class PortalGroupRequest(baseUrl: String, private val groupId: String) :
    PortalRequest(baseUrl) {
    /**
     * The route is appended after "/sharing/rest/" by PortalRequest.url, and groupId is inserted
     * as given, without escaping.
     */
    override val route: String = "community/groups/$groupId"
}
