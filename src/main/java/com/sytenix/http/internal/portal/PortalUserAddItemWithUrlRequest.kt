/*
 * Sends the add-item request with its content given as a URL parameter instead of a file part.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.Request.Parameter
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.PortalItemUrlContentParameters

/**
 * A [PortalUserAddItemRequest] where the content is a url.
 */
internal class PortalUserAddItemWithUrlRequest(
    baseUrl: String,
    private val username: String,
    private val portalItem: PortalItem,
    private val contentParameters: PortalItemUrlContentParameters,
    private val folderId: String? = "",
    private val isUpdating: Boolean = false
) : PortalUserAddItemRequest(baseUrl, username, portalItem, folderId, isUpdating) {

    /**
     * super.parameters is the base list, which already holds the type and item fields. apply
     * appends to that same list, so "url" is always the last parameter.
     */
    override val parameters: MutableList<Parameter> = super.parameters.apply {
        add(Parameter("url", contentParameters.value.toExternalForm()))
    }
}
