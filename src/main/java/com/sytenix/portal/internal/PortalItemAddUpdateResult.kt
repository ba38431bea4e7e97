package com.sytenix.portal.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Json data about the newly created or updated portal item.
 */
@Serializable
internal data class PortalItemAddUpdateResult(
    val success: Boolean,
    @SerialName("id") val itemId: String,
    @SerialName("folder") val folderId: String? = null
)
