package com.sytenix.portal

import com.sytenix.internal.io.InstantMillisecondsSerializer
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Folders help organize portal items that belong to an arcgis account in a hierarchy.
 */
@Serializable
public data class PortalFolder(
  @SerialName("id")
  public val folderId: String,
  public val username: String,
  public val title: String,
  @SerialName("created")
  @Serializable(with = InstantMillisecondsSerializer::class)
  public val creationDate: Instant? = null
)
