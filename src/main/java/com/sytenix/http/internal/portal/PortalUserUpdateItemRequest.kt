/*
 * Posts a multipart update for an existing item. It sends the item's type and built parameters, an
 * optional text value and an optional thumbnail part.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.FilePart
import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request.Parameter
import com.sytenix.mapping.PortalItem

internal class PortalUserUpdateItemRequest(
    baseUrl: String,
    private val username: String,
    private val portalItem: PortalItem,
    private val jsonText: String? = null
) : PortalRequest(baseUrl) {

    final override val httpOperation: HttpOperation
        get() = HttpOperation.MultipartPost

    /**
     * Unlike delete and move, this route has no folder segment, even when the item has a folder
     * id.
     */
    final override val route: String = "content/users/" + username + "/items/" + portalItem.itemId + "/update"

    final override val parameters: MutableList<Parameter> = super.parameters.apply {
        add(Parameter("type", portalItem.type.encoding))
        addAll(buildRequestParameters(portalItem, true))
        // Sent on every update. The item parameters before it are built with the updating flag
        // fixed to true.
        add(Parameter("clearEmptyFields", "true"))
        // A null jsonText leaves the text parameter out entirely.
        jsonText?.let { add(Parameter("text", it)) }
    }

    final override val fileParts: List<FilePart>
        get() {
            val filePart = getThumbnailFilePart(portalItem) ?: return super.fileParts
            return super.fileParts + filePart
        }
}
