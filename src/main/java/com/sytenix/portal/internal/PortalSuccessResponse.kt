package com.sytenix.portal.internal

import kotlinx.serialization.Serializable

/**
 * Represent a success response.
 *
 * @property success boolean indicating success/failure
 */
@Serializable
internal data class PortalSuccessResponse(
  val success: Boolean
)
