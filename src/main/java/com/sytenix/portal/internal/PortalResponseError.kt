package com.sytenix.portal.internal

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Represents a REST API response error.
 *
 * @property code error code
 * @property message error message
 * @property messageCode subcode error code
 * @property details exception details
 */
@Serializable
internal data class PortalResponseError(
    val code: Int,
    val message: String?,
    val messageCode: String? = "",
    val details: List<String> = emptyList()
) {
  /**
   * Never read from or written to JSON and left out of equals and copy; stays empty until
   * assigned.
   */
  @Transient
  var itemId: String = ""
}
