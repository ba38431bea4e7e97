/*
 * Adds the item's file content to the add-item multipart request, as one extra file part after
 * whatever the base class supplies.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.FilePart
import com.sytenix.httpcore.HttpOperation
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.PortalItemFileContentParameters

/**
 * A [PortalUserAddItemRequest] where the content is a file.
 */
internal class PortalUserAddItemWithFileRequest(
    baseUrl: String,
    private val username: String,
    private val portalItem: PortalItem,
    private val contentParameters: PortalItemFileContentParameters,
    private val folderId: String? = "",
    private val isUpdating: Boolean = false
) : PortalUserAddItemRequest(baseUrl, username, portalItem, folderId, isUpdating) {

    override val httpOperation: HttpOperation
        get() = HttpOperation.MultipartPost

    /**
     * The getter builds a new list on each read. The thumbnail part, when present, comes before
     * the part named "file".
     */
    override val fileParts: List<FilePart>
        get() {
            val filePart = FilePart("file", null, contentParameters.fileName, contentParameters.value)
            return super.fileParts + filePart
        }
}
