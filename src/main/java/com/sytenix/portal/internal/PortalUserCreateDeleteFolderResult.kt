package com.sytenix.portal.internal

import com.sytenix.portal.PortalFolder
import kotlinx.serialization.Serializable

/**
 * Represents the response for a create/delete folder.
 *
 * @property success Whether folder creation/deletion was successful.
 * @property folder A PortalFolder
 *
 */
@Serializable
internal data class PortalUserCreateDeleteFolderResult(
    val success: Boolean = false,
    val folder: PortalFolder
)
