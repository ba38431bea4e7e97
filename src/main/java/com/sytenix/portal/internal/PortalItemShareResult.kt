package com.sytenix.portal.internal

import kotlinx.serialization.Serializable

/**
 * Defines the response received from the portal when sharing one item with multiple groups.
 * If any failure occurs, the response's notSharedWith property contains the id string of the
 * groups the item could not be shared with.
 */
@Serializable
internal data class PortalItemShareResult(
  val notSharedWith: List<String> = listOf(),
  val itemId: String
)
