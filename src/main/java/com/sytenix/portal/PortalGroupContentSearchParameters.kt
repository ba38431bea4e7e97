package com.sytenix.portal

import com.sytenix.geometry.Envelope
import com.sytenix.httpcore.Request

/**
 * Defines filters, sorting, and pagination records for a portal group content search.
 */
public class PortalGroupContentSearchParameters private constructor() {
    /**
     * A single string that defines the search expression.
     */
    public var query: String = ""

    /**
     * A spatial box that defines a spatial query for the group content search.
     */
    public var boundingBox: Envelope? = null

    /**
     * Refers to the array of [categories] for search. The search results will be restricted based on the provided categories.
     */
    public val categories: MutableList<String> by lazy { mutableListOf() }

    /**
     * A value to determine the maximum number of items to return in the search. The default value is 10,
     * and the maximum allowed value is 100.
     */
    public var limit: Int = 10
        set(value) {
            // Values above 100 are capped, so 250 becomes 100; zero and negative values are stored
            // as given.
            field = if (value > 100) 100 else value
        }

    /**
     * The starting number for the result set. The default is 1.
     */
    public var startIndex: Int = 1

    /**
     * A field to sort the results on.
     */
    public var sortField: String = ""

    /**
     * An order by which to sort results.
     *
     * By default, results are returned in ascending order.
     */
    public var sortOrder: PortalQuerySortOrder = PortalQuerySortOrder.Ascending

    /**
     * Whether to include public items in search results.
     */
    public var searchPublic: Boolean = true

    /**
     * Returns the request parameters correlated to a portal group content search.
     */
    internal fun getRequestParameters(organizationId: String = ""): List<Request.Parameter> {
        // Uses PortalQueryParameters to build the request, so group content searches encode their
        // fields the same way.
        val portalQueryParameters = PortalQueryParameters(query).also {
            it.limit = limit
            it.startIndex = startIndex
            it.boundingBox = boundingBox
            // Copies the elements, so later edits to this list don't reach the built query.
            it.categories.addAll(categories)
            it.sortField = sortField
            it.sortOrder = sortOrder
            it.searchPublic = searchPublic
        }

        return portalQueryParameters.getRequestParameters(organizationId = organizationId)
    }

    /**
     * Returns a new instance of [PortalGroupContentSearchParameters] configured for the next set of results and __null__ if no more results exist.
     */
    internal fun nextRequestParameters(nextStart: Int): PortalGroupContentSearchParameters? {
        // Any negative nextStart returns null, which ends paging.
        if (nextStart < 0) return null

        // A fresh instance leaves this one unchanged; only startIndex differs. The limit is
        // already at most 100, so the setter keeps it unchanged.
        return PortalGroupContentSearchParameters().also {
            it.query = query
            it.limit = limit
            it.sortField = sortField
            it.sortOrder = sortOrder
            it.startIndex = nextStart
            it.searchPublic = searchPublic
            it.boundingBox = boundingBox
            // Copied element by element, so each page's category list can change independently.
            it.categories.addAll(categories)
        }
    }

    /**
     * The constructor is private, so instances come only from these factory functions or from
     * paging.
     */
    public companion object {

        /**
         * Constructs a [PortalGroupContentSearchParameters] to search for a single item by the [itemId].
         */
        public fun item(itemId: String): PortalGroupContentSearchParameters {
            // Only the query string comes from PortalQueryParameters.item; every other setting
            // keeps its default.
            return PortalGroupContentSearchParameters().apply {
                query = PortalQueryParameters.item(itemId).query
            }
        }

        /**
         * Constructs a [PortalGroupContentSearchParameters] for searching for all items with the
         * provided [PortalItemType] or the provided [owner] and/or [searchQuery].
         */
        public fun items(
            types: Iterable<PortalItemType> = listOf(),
            owner: String = "",
            searchQuery: String = ""
        ): PortalGroupContentSearchParameters {
            return PortalGroupContentSearchParameters().apply {
                // Only the built query string is used; limit, sorting and paging keep their
                // defaults.
                query = PortalQueryParameters.items(types, owner, searchQuery = searchQuery).query
            }
        }

        /**
         * Constructs a [PortalGroupContentSearchParameters] using the provided [query].
         */
        public fun query(query: String): PortalGroupContentSearchParameters {
            return PortalGroupContentSearchParameters().apply {
                this.query = query
            }
        }
    }
}
