package com.sytenix.http.internal.portal

import com.sytenix.httpcore.Request.Parameter
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.PortalItemJsonContentParameters

/**
 * A [PortalUserAddItemRequest] where the content is JSON text.
 */
internal class PortalUserAddItemWithTextRequest(
    baseUrl: String,
    private val username: String,
    private val portalItem: PortalItem,
    private val contentParameters: PortalItemJsonContentParameters,
    private val folderId: String? = "",
    private val isUpdating: Boolean = false
) : PortalUserAddItemRequest(baseUrl, username, portalItem, folderId, isUpdating) {

    /**
     * Extends the list the parent already built, so the type and item fields come before text.
     */
    override val parameters: MutableList<Parameter> = super.parameters.apply {
        add(Parameter("text", contentParameters.value))
    }
}
