/*
 * Builds the multipart add-item call that the file and URL variants share. It supplies the route,
 * the item's type, the parameters built from the item, and a thumbnail part when one exists.
 * Subclasses extend each of these by calling the matching super member.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.FilePart
import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request.Parameter
import com.sytenix.mapping.PortalItem

internal abstract class PortalUserAddItemRequest(
    baseUrl: String,
    private val username: String,
    private val portalItem: PortalItem,
    private val toFolderId: String? = "",
    private val isUpdating: Boolean = false
) : PortalRequest(baseUrl) {

    override val httpOperation: HttpOperation
        get() = HttpOperation.MultipartPost

    /**
     * Computed once at construction. A null or empty folder drops the folder segment, so user "u1"
     * with folder "f9" gives "content/users/u1/f9/addItem", and with no folder gives
     * "content/users/u1/addItem".
     */
    final override val route: String = if (toFolderId.isNullOrEmpty()) {
        "content/users/" + username + "/addItem"
    } else {
        "content/users/" + username + "/" + toFolderId + "/addItem"
    }

    override val parameters: MutableList<Parameter> = super.parameters.apply {
        add(Parameter("type", portalItem.type.encoding))
        addAll(buildRequestParameters(portalItem, isUpdating))
    }

    override val fileParts: List<FilePart>
        get() {
            // With no thumbnail, the base parts come back unchanged.
            val filePart = getThumbnailFilePart(portalItem) ?: return super.fileParts
            return super.fileParts + filePart
        }
}
