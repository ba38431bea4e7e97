package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request

/**
 * PortalItemAddRatingRequest is a [PortalRequest] that can get the data for a returned
 * ArcGIS portal item add rating.
 *
 * @param baseUrl the baseUrl, i.e.: [
 * "https://www.arcgis.com/sharing/rest?portalParam1=yes"
 * ]
 * @param itemId caller provided item Id
 * @param rating the rating to be added to the item
 */
internal class PortalItemAddRatingRequest(
    baseUrl: String,
    private val itemId: String,
    private val rating: Float
) : PortalRequest(baseUrl) {

    /**
     * Update the operation type to Post since we are posting a rating to the item
     */
    override val httpOperation: HttpOperation = HttpOperation.Post

    /**
     * Combine the parameters of the super class with the rating parameter
     */
    override val parameters = super.parameters.apply {
        // Float.toString gives forms like "4.5", or "5.0" for 5f. No range check is made here.
        add(Request.Parameter("rating", rating.toString()))
    }

    /**
     * Example: itemId "abc" gives "content/items/abc/addRating", rebuilt on each access.
     */
    override val route: String
        get() = StringBuilder()
            .append("content/items/")
            .append(itemId)
            .append("/addRating")
            .toString()
}
