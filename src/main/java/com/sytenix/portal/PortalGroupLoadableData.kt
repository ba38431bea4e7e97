package com.sytenix.portal

import com.sytenix.internal.io.InstantMillisecondsSerializer
import com.sytenix.internal.io.LoadableImageSerializer
import com.sytenix.io.JsonSerializable
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

/**
 * Class that holds information describing a group from an ArcGIS Portal.
 */
@Serializable
public data class PortalGroupLoadableData(
  val id: String,

  val access: PortalAccess? = null,

  @SerialName("created")
  @Serializable(with = InstantMillisecondsSerializer::class)
  val creationDate: Instant? = null,

  val description: String? = null,

  val isInvitationOnly: Boolean = false,

  val isViewOnly: Boolean = false,

  @SerialName("modified")
  @Serializable(with = InstantMillisecondsSerializer::class)
  val modificationDate: Instant? = null,

  val owner: String? = null,

  val phone: String? = null,

  val snippet: String? = null,

  @Serializable(with = PortalGroupSortFieldSerializer::class)
  val sortField: PortalGroupSortField? = null,

  @Serializable(with = PortalQuerySortOrderSerializer::class)
  val sortOrder: PortalQuerySortOrder? = null,

  val tags: List<String> = emptyList(),

  @Serializable(with = LoadableImageSerializer::class)
  val thumbnail: LoadableImage? = null,

  val title: String? = null
): JsonSerializable {

  /**
   * Serializes an instance of [PortalGroupLoadableData] to its JSON string representation.
   * This can be used to directly deserialize it back using [fromJsonOrNull].
   */
  public override fun toJson(): String = PortalGroup.json.encodeToString(this)

  /**
   * Both directions use the same PortalGroup.json instance, so text written by toJson is read back
   * under the same configuration, including the "created" and "modified" names.
   */
  public companion object {
    /**
     * Creates and returns an instance of [PortalGroupLoadableData] from its JSON string representation.
     *
     * @return an instance of [PortalGroupLoadableData] from its JSON string representation or null if the string
     * cannot be decoded into this instance.
     */
    public fun fromJsonOrNull(jsonString: String): PortalGroupLoadableData? =
      try {
        // SerializationException extends IllegalArgumentException, so a syntax error or a missing
        // required "id" field is caught and returns null. Every other property has a default, so
        // JSON that holds only "id" still decodes.
        PortalGroup.json.decodeFromString(serializer(), jsonString)
      } catch (e: IllegalArgumentException) {
        // Malformed or incompatible JSON yields null instead of an exception.
        null
      }
  }
}
