package com.sytenix.portal

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Information about the error encountered when moving an item to a new folder.
 *
 * @property code The error code
 * @property message The error message
 */
@Serializable
public data class PortalItemMoveError(
    public val code: Int,
    public val message: String,
    /**
     * The item id of the portal item that failed to move.
     */
    @Transient
    public var itemId: String = ""
)
