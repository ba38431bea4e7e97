/*
 * Holds a portal user's profile as it is read from or written to JSON, with username required and
 * every other field optional, defaulting to null. Encoding and decoding both go through
 * PortalUser.json, so the same format settings apply in both directions.
 */
package com.sytenix.portal

import com.sytenix.UnitSystem
import com.sytenix.UnitSystemSerializer
import com.sytenix.internal.io.InstantMillisecondsSerializer
import com.sytenix.internal.io.LoadableImageSerializer
import com.sytenix.io.JsonSerializable
import java.time.Instant
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

/**
 * Fields of special types are converted by the serializers named on them; created and modified,
 * for example, go through InstantMillisecondsSerializer.
 */
@Serializable
public data class PortalUserLoadableData(
    public val username: String,
    @Serializable(with = PortalAccessSerializer::class)
    public val access: PortalAccess? = null,
    @Serializable(with = InstantMillisecondsSerializer::class)
    public val created: Instant? = null,
    public val email: String? = null,
    public val favGroupId: String? = null,
    public val fullName: String? = null,
    public val groups: List<PortalGroupLoadableData>? = null,
    @Serializable(with = InstantMillisecondsSerializer::class)
    public val modified: Instant? = null,
    public val orgId: String? = null,
    public val privileges: List<@Serializable(with = PortalPrivilegeSerializer::class) PortalPrivilege>? = null,
    @Serializable(with = PortalUserRoleSerializer::class)
    public val role: PortalUserRole? = null,
    public val tags: List<String>? = null,
    @Serializable(with = LoadableImageSerializer::class)
    public val thumbnail: LoadableImage? = null,
    @Serializable(with = UnitSystemSerializer::class)
    public val units: UnitSystem? = null,
    public val description: String? = null
) : JsonSerializable {

    /**
     * Returns this object in JSON format.
     */
    override fun toJson(): String =
        PortalUser.json.encodeToString(this)

    public companion object {

        /**
         * Creates an object from a JSON string.
         */
        public fun fromJsonOrNull(encodedString: String): PortalUserLoadableData? =
            try {
                // Decodes with the same PortalUser.json instance that toJson encodes with, so a
                // toJson result can be read back here.
                PortalUser.json.decodeFromString(serializer(), encodedString)
            } catch (e: IllegalArgumentException) {
                // SerializationException extends IllegalArgumentException, so malformed JSON or a
                // missing username gives null instead of throwing.
                null
            }
    }
}
