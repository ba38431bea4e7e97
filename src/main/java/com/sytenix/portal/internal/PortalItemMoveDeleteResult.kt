/*
 * Serializable outcome for one item of a move or delete; error defaults to null when absent.
 */
package com.sytenix.portal.internal

import com.sytenix.portal.PortalItemMoveError
import kotlinx.serialization.Serializable

@Serializable
internal data class PortalItemMoveDeleteResult(
  val success: Boolean,
  val itemId: String,
  val error: PortalItemMoveError? = null
)
