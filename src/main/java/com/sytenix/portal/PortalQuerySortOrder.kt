/*
 * Defines the two sort orders as objects that carry the string sent as sortOrder. Decoding finds
 * the matching object by scanning the sealed subclasses.
 */
package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoder
import com.sytenix.internal.io.StringEncodable
import kotlinx.serialization.Serializable

@Serializable(with = PortalQuerySortOrderSerializer::class)
public sealed class PortalQuerySortOrder(override val encoding: String) : StringEncodable {
    public object Ascending : PortalQuerySortOrder("asc")
    public object Descending : PortalQuerySortOrder("desc")

    public companion object : SealedClassStringDecoder<PortalQuerySortOrder>() {
        override val decoder: Map<String, PortalQuerySortOrder>
            get() = PortalQuerySortOrder::class.sealedSubclasses.mapNotNull {
                it.objectInstance?.let { order -> order.encoding to order }
            }.toMap()
    }
}
