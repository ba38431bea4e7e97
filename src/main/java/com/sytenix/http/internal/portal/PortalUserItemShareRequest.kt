/*
 * Posts a share call for an item, routed by its owner and folder. The item is shared either with
 * the listed groups or through the everyone and organization flags.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request.Parameter
import com.sytenix.mapping.PortalItem

internal class PortalUserItemShareRequest(
    baseUrl: String,
    private val portalItem: PortalItem,
    private val shareWithEveryone:Boolean = false,
    private val shareWithOrg:Boolean = false,
    private val groupIds:List<String> = emptyList()
) : PortalRequest(baseUrl) {

    override val httpOperation: HttpOperation
        get() = HttpOperation.Post

    /**
     * Recomputed on each read from the item's owner, folder and id.
     */
    final override val route: String
        get() = if (portalItem.folderId.isNullOrEmpty()) {
            "content/users/" + portalItem.owner + "/items/" + portalItem.itemId + "/share"
        } else {
            "content/users/" + portalItem.owner + "/" + portalItem.folderId + "/items/" + portalItem.itemId + "/share"
        }

    override val parameters: MutableList<Parameter> = super.parameters.apply {
        // Groups take priority: when any group ids are given, the everyone and org flags are not
        // sent at all. Ids ["g1","g2"] become groups="g1,g2".
        if(groupIds.isNotEmpty()) {
            add(Parameter("groups", groupIds.joinToString(",")))
        } else {
            // With no groups, both flags are always sent as "true" or "false", so the defaults
            // send false for each.
            add(Parameter("everyone", shareWithEveryone.toString()))
            add(Parameter("org", shareWithOrg.toString()))
        }
    }
}
