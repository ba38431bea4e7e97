package com.sytenix.http.internal.portal

/**
 * PortalItemGroupsRequest is a [PortalRequest] that can get the data for a groups collection
 * of a given ArcGIS itemId
 *
 * @param baseUrl the baseUrl, i.e.: "https://www.arcgis.com/sharing/rest?arcgisparam1=yes"
 * @param itemId caller provided item Id
 */
internal class PortalItemGroupsRequest(baseUrl: String, private val itemId: String) :
    PortalRequest(baseUrl) {
    /**
     * Example: itemId "abc" gives "content/items/abc/groups", with no escaping.
     */
    override val route: String = "content/items/$itemId/groups"
}
