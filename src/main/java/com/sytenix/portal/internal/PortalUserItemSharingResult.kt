package com.sytenix.portal.internal

import com.sytenix.portal.PortalAccess
import com.sytenix.portal.PortalAccessSerializer
import kotlinx.serialization.Serializable

/**
 * The JSON response describing the sharing status of a given item.
 *
 * @property sharing the access and groups sharing status
 */
@Serializable
internal data class PortalUserItemSharingResult(
    val sharing: Sharing? = null
) {
    /**
     * The sharing status for the given item.
     *
     * @property access the access status
     * @property groups the IDs for the groups that the item is shared with
     */
    @Serializable
    data class Sharing(
        @Serializable(with = PortalAccessSerializer::class)
        val access: PortalAccess,
        val groups: List<String> = listOf()
    )
}
