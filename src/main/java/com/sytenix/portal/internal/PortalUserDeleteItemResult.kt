package com.sytenix.portal.internal

import kotlinx.serialization.Serializable

/**
 * Represents the successful result of deleting an item.
 *
 * @property success whether the item was deleted
 * @property itemId the item's unique ID
 */
@Serializable
internal data class PortalUserDeleteItemResult(
    val success: Boolean,
    val itemId: String
)
