/*
 * Addresses a single item by its owner, folder and id, all read from the item rather than from a
 * separate user name.
 */
package com.sytenix.http.internal.portal

import com.sytenix.mapping.PortalItem

internal class PortalUserItemRequest(
    baseUrl: String,
    private val portalItem: PortalItem
) : PortalRequest(baseUrl) {

    /**
     * Recomputed on each read. A null or empty folder id leaves out the folder segment.
     */
    final override val route: String
        get() = if (portalItem.folderId.isNullOrEmpty()) {
            "content/users/" + portalItem.owner + "/items/" + portalItem.itemId
        } else {
            "content/users/" + portalItem.owner + "/" + portalItem.folderId + "/items/" + portalItem.itemId
        }
}
