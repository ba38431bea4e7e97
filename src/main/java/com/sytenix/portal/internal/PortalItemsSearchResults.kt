package com.sytenix.portal.internal

import com.sytenix.mapping.PortalItem
import com.sytenix.mapping.PortalItemListSerializer
import kotlinx.serialization.Serializable

/**
 * Represents the response for a portal item search.
 *
 * @property total The total number of search results.
 * @property results The requested portal items.
 * @property nextStart The next starting index of the requested portal items.
 */
@Serializable
internal data class PortalItemsSearchResults(
    val total: Int,
    val nextStart: Int,
) {
    /**
     * Declared in the body, so it is left out of equals, copy and toString; an absent results
     * field decodes as an empty list.
     */
    @Serializable(with = PortalItemListSerializer::class)
    val results: List<PortalItem> = mutableListOf()
}
