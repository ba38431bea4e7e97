package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request

/**
 * PortalItemAddCommentRequest is a [PortalRequest] that can get the data for a returned
 * ArcGIS portal item add comment.
 *
 * @param baseUrl the baseUrl, i.e.: [
 * "https://www.arcgis.com/sharing/rest?portalParam1=yes"
 * ]
 * @param itemId caller provided item Id
 * @param comment the comment to be added the item
 * @param parentId the parent comment Id
 */
internal class PortalItemAddCommentRequest(
    baseUrl: String,
    private val itemId: String,
    private val comment: String,
    private val parentId: String? = null
) : PortalRequest(baseUrl) {

    /**
     * Update the operation type to Post since we are posting a comment to the item
     */
    override val httpOperation: HttpOperation = HttpOperation.Post

    /**
     * Combine the parameters of the super class with the comment parameter
     */
    override val parameters = super.parameters.apply {
        // A null or empty parentId adds no parentId parameter.
        parentId?.let {
            if (it.isNotEmpty()) add(Request.Parameter("parentId", it))
        }
        // The comment is always added, even when empty, and it comes after parentId when both are
        // present.
        add(Request.Parameter("comment", comment))
    }

    /**
     * Example: itemId "abc" gives "content/items/abc/addComment". The getter rebuilds the string
     * on each access.
     */
    override val route: String
        get() = StringBuilder()
            .append("content/items/")
            .append(itemId)
            .append("/addComment")
            .toString()
}
