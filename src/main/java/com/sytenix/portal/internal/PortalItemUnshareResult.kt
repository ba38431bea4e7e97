package com.sytenix.portal.internal

import kotlinx.serialization.Serializable

/**
 * Defines the response received from the portal when unsharing one item from multiple groups.
 * If any failure occurs, the response's notUnsharedFrom property contains the id string of the
 * groups the item could not be unshared from.
 */
@Serializable
internal data class PortalItemUnshareResult(
  val notUnsharedFrom: List<String> = listOf(),
  val itemId: String
)
