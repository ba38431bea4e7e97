/*
 * Posts an unshare call for an item. It is routed like the share call but ends in "unshare", and
 * it names the groups to remove.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request.Parameter
import com.sytenix.mapping.PortalItem

internal class PortalUserItemUnshareRequest(
    baseUrl: String,
    private val portalItem: PortalItem,
    private val groupIds:List<String> = emptyList()
) : PortalRequest(baseUrl) {

    override val httpOperation: HttpOperation
        get() = HttpOperation.Post

    final override val route: String
        get() = if (portalItem.folderId.isNullOrEmpty()) {
            "content/users/" + portalItem.owner + "/items/" + portalItem.itemId + "/unshare"
        } else {
            "content/users/" + portalItem.owner + "/" + portalItem.folderId + "/items/" + portalItem.itemId + "/unshare"
        }

    override val parameters: MutableList<Parameter> = super.parameters.apply {
        // Always sent. The default empty list yields groups with an empty value, and ["g1","g2"]
        // yields "g1,g2".
        add(Parameter("groups", groupIds.joinToString(",")))
    }
}
