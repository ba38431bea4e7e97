/*
 * Posts a bulk move of a user's items to one destination folder, which defaults to "/".
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request.Parameter

internal class PortalUserMoveItemsRequest(
    baseUrl: String,
    private val username: String,
    private val itemIds: String,
    private val toFolderId: String = "/"
) : PortalRequest(baseUrl) {

    final override val route: String = "content/users/" + username + "/moveItems"

    final override val parameters: MutableList<Parameter> = super.parameters.apply {
        // itemIds is sent exactly as given, so the caller supplies multiple ids already combined
        // into one string.
        add(Parameter("items", itemIds))
        add(Parameter("folder", toFolderId))
    }

    final override val httpOperation: HttpOperation
        get() = HttpOperation.Post
}
