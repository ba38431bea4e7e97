/*
 * Decodes a response whose error field holds a PortalResponseError.
 */
package com.sytenix.portal.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class PortalItemAddUpdateError(
    val error: PortalResponseError
)
