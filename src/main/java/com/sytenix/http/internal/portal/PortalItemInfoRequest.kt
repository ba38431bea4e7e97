package com.sytenix.http.internal.portal

/**
 * PortalItemInfoRequest is a [PortalRequest] that can get the data for a returned
 * ArcGIS portal item info.
 *
 * @param baseUrl the baseUrl, i.e.: "https://www.arcgis.com/sharing/rest?portalParam1=yes"
 * @param itemId caller provided item Id
 */
internal class PortalItemInfoRequest(baseUrl: String, private val itemId: String) : PortalRequest(baseUrl) {
    /**
     * Example: itemId "abc" gives "content/items/abc", with no escaping.
     */
    override val route: String = "content/items/$itemId"
}
