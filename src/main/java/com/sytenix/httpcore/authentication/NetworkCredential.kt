package com.sytenix.httpcore.authentication

import com.sytenix.io.JsonSerializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * validationStatus is transient, so a credential decoded from JSON starts as NotValidated.
 */
@Serializable
sealed class NetworkCredential : JsonSerializable {

    /** A check of whether this credential is validated for the server. */
    @Transient
    internal val validationStatus: MutableStateFlow<ValidationStatus> =
        MutableStateFlow(ValidationStatus.NotValidated)

    internal sealed class ValidationStatus {
        object Valid : ValidationStatus()

        object Invalid : ValidationStatus()

        object NotValidated : ValidationStatus()
    }

    /**
     * Returns the JSON string for this credential.
     *
     * @return a JSON string that can be used to create a new instance of this class.
     */
    override fun toJson(): String {
        // Encoding as the sealed base type writes the subclass discriminator, which lets
        // fromJsonOrNull rebuild the same subclass.
        return Json.encodeToString<NetworkCredential>(this)
    }

    companion object {

        /**
         * @return null if the JSON can't be decoded into a credential.
         */
        fun fromJsonOrNull(json: String): NetworkCredential? {
            return try {
                Json.decodeFromString<NetworkCredential>(json)
            } catch (e: Throwable) {
                null
            }
        }
    }
}
