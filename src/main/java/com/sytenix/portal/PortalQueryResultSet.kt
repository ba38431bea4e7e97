/*
 * Holds one page of query results, its parameters and the parameters for the next page.
 */
package com.sytenix.portal

public data class PortalQueryResultSet<T>(
    val queryParameters: PortalQueryParameters,
    val nextQueryParameters: PortalQueryParameters? = null,
    val totalResults: Int = 0,
    val results: List<T> = emptyList()
)
