/*
 * Builds the related-items request for one item: the item id goes into the route, and the
 * comma-joined relationship encodings and the direction encoding are appended as parameters.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.Request.Parameter
import com.sytenix.portal.PortalItemRelationship
import com.sytenix.portal.PortalItemRelationshipDirection

internal class RelatedPortalItemsRequest(
    baseUrl: String,
    itemId: String,
    private val relationships: Iterable<PortalItemRelationship>,
    private val direction: PortalItemRelationshipDirection
) : PortalRequest(baseUrl) {
    override val route: String = "content/items/$itemId/relatedItems"

    /**
     * Extends the base request's parameter list in place. Built once at construction, so every
     * read returns the same list.
     */
    override val parameters: MutableList<Parameter> = super.parameters.apply {
        // One relationship uses the singular name and two or more use the plural; an empty
        // iterable also gets the singular name, with an empty value.
        val relationshipTypesName = if (relationships.count() > 1) "relationshipTypes" else "relationshipType"
        add(
            Parameter(
                relationshipTypesName,
                relationships.joinToString(",") { it.encoding }
            )
        )
        add(Parameter("direction", direction.encoding))
    }
}
