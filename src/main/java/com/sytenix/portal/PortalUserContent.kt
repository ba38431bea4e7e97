/*
 * Holds a user's content listing: the username, an optional current folder, items read through a
 * custom list serializer, and folders, with missing lists defaulting to empty.
 */
package com.sytenix.portal

import com.sytenix.mapping.PortalItem
import com.sytenix.mapping.PortalItemListSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class PortalUserContent(
  val username: String,
  val currentFolder: PortalFolder? = null,
  @Serializable(with = PortalItemListSerializer::class)
  val items: List<PortalItem> = emptyList(),
  val folders: List<PortalFolder> = emptyList(),
)
