package com.sytenix.portal

import com.sytenix.mapping.PortalItem

/**
 * Data model class representing the results of a portal group content search.
 * It holds the portal items that matched the search, the parameters used for the search,
 * the parameters for fetching the next set of results, if any, and the total number of results.
 */
public data class PortalGroupContentSearchResultSet(
    val searchParameters: PortalGroupContentSearchParameters,
    val nextSearchParameters: PortalGroupContentSearchParameters? = null,
    val totalResults: Int = 0,
    val results: List<PortalItem> = listOf()
) {

    /**
     * @suppress
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PortalGroupContentSearchResultSet) return false

        // Checks the same four properties the generated hashCode uses, so equal result sets always
        // hash alike.
        if (searchParameters != other.searchParameters) return false
        if (nextSearchParameters != other.nextSearchParameters) return false
        if (totalResults != other.totalResults) return false
        // List equality is order-sensitive: the same items in another order are not equal.
        if (results != other.results) return false

        return true
    }
}
