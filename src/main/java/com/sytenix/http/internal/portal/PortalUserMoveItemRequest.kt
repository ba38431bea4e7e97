/*
 * Posts a move for one item, from its current folder to toFolderId, which defaults to "/".
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request.Parameter
import com.sytenix.mapping.PortalItem

internal class PortalUserMoveItemRequest(
    baseUrl: String,
    private val username: String,
    private val portalItem: PortalItem,
    private val toFolderId: String = "/"
) : PortalRequest(baseUrl) {

    /**
     * The route names the source folder from the item, not the destination. A folderless item uses
     * "content/users/u1/items/i7/move".
     */
    final override val route: String = if (portalItem.folderId.isNullOrEmpty()) {
        "content/users/" + username + "/items/" + portalItem.itemId + "/move"
    } else {
        "content/users/" + username + "/" + portalItem.folderId + "/items/" + portalItem.itemId + "/move"
    }

    final override val parameters: MutableList<Parameter> = super.parameters.apply {
        // The destination travels only in this "folder" parameter.
        add(Parameter("folder", toFolderId))
    }

    final override val httpOperation: HttpOperation
        get() = HttpOperation.Post
}
