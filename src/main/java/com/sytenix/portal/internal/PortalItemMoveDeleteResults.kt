/*
 * Wraps per-item move or delete outcomes; missing results decode as an empty list.
 */
package com.sytenix.portal.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class PortalItemMoveDeleteResults(
  val results: List<PortalItemMoveDeleteResult> = listOf()
)
