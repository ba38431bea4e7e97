/*
 * Posts a delete for an item, taking the folder from the item itself rather than from an argument.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.mapping.PortalItem

internal class PortalUserDeleteItemRequest(
    baseUrl: String,
    private val username: String,
    private val portalItem: PortalItem
) : PortalRequest(baseUrl) {

    /**
     * An item with no folder id is addressed at the user's root, as
     * "content/users/u1/items/i7/delete". Otherwise the folder segment sits just before "items".
     */
    final override val route: String = if (portalItem.folderId.isNullOrEmpty()) {
        "content/users/" + username + "/items/" + portalItem.itemId + "/delete"
    } else {
        "content/users/" + username + "/" + portalItem.folderId + "/items/" + portalItem.itemId + "/delete"
    }

    final override val httpOperation: HttpOperation
        get() = HttpOperation.Post
}
