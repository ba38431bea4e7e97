/*
 * Decodes one page of a portal group search response and converts it into a PortalQueryResultSet,
 * mapping each entry to a PortalGroup bound to the given portal; missing JSON fields fall back to
 * total 0, nextStart 1 and an empty list.
 */
package com.sytenix.portal.internal

import com.sytenix.portal.Portal
import com.sytenix.portal.PortalGroup
import com.sytenix.portal.PortalGroupLoadableData
import com.sytenix.portal.PortalQueryParameters
import com.sytenix.portal.PortalQueryResultSet
import com.sytenix.portal.toPortalGroup
import kotlinx.serialization.Serializable

@Serializable
internal data class PortalGroupSearchResults(
    val total: Int = 0,
    val nextStart: Int = 1,
    val results: List<PortalGroupLoadableData> = listOf()
) {
    fun toPortalQueryResultSet(
        queryParameters: PortalQueryParameters,
        portal: Portal
    ): PortalQueryResultSet<PortalGroup> {
        val results = results.map { it.toPortalGroup(portal) }.toList()
        // nextStart from the response seeds the parameters for the following page, returned
        // alongside the original parameters.
        val nextRequestParameters = queryParameters.nextRequestParameters(nextStart)
        return PortalQueryResultSet(
            queryParameters = queryParameters,
            nextQueryParameters = nextRequestParameters,
            totalResults = total,
            results = results
        )
    }

}
