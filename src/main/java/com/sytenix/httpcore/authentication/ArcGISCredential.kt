package com.sytenix.httpcore.authentication

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcGISCredential
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import java.util.concurrent.CancellationException

/**
 * An abstract class representing a credential used to authenticate user access to ArcGIS
 * secured services.
 *
 * Specific sub-classes are used to represent specific authentication scenarios.
 */
public sealed class ArcGISCredential(
    internal val coreArcGISCredential: CoreArcGISCredential
) : JsonSerializable by JsonSerializableImpl(coreArcGISCredential) {

    /**
     * Represents an unknown json object that is read during deserialization.
     */
    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any?>

    /**
     * Represents an unsupported json object that is read during deserialization.
     */
    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any?>

    /**
     * Two wrappers are equal whenever they wrap equal core credentials, even if they are different
     * wrapper instances.
     */
    override fun equals(other: Any?): Boolean =
        other is ArcGISCredential && coreArcGISCredential.equals(other.coreArcGISCredential)

    /**
     * The hash comes from the core credential so it stays consistent with equals; the core hash is
     * narrowed with toInt().
     */
    override fun hashCode(): Int = coreArcGISCredential.hash().toInt()

    /**
     * Get a [Result] object containing the [ArcGISTokenInfo] used to request access to protected
     * ArcGIS resources.
     */
    internal suspend fun getArcGISTokenInfo(): Result<ArcGISTokenInfo> = runCatching {
        // If either conversion returns null, the !! throws, and runCatching turns that into a
        // failed Result.
        CoreTaskWrapper.Factory.convertToPublic(coreArcGISCredential.getArcGISTokenInfoAsync())!!
            .await { coreElement ->
                ArcGISTokenInfo.Factory.convertToPublic(coreElement.valueAsArcGISTokenInfo)!!
            }
    }.also { result ->
        // cancellation is propagated rather than wrapped in the result
        val exception = result.exceptionOrNull()
        // runCatching also catches CancellationException, so it is rethrown here to keep coroutine
        // cancellation working instead of being reported as a failed Result.
        if (exception is CancellationException) {
            throw exception
        }
    }

    /**
     * Gets the object type of the credential.
     */
    internal val objectType: ArcGISCredentialType
        get() = ArcGISCredentialType.Factory.convertToPublic(coreArcGISCredential.objectType)

    /**
     * The referer element on the client object used to make the service request.
     */
    public val referer: String
        get() = coreArcGISCredential.referer

    /**
     * Context for the [ArcGISCredential].
     */
    public val serverContext: String
        get() = coreArcGISCredential.serverContext

    /**
     * Represents an unknown json object that is read during deserialization.
     */
    internal val unknownJson: Map<String, Any?>
        get() {
            // The map is converted on the first read and cached, so later reads return the same
            // map.
            if (!::_unknownJson.isInitialized) {
                _unknownJson = coreArcGISCredential.unknownJSON.convertToPublic()
            }
            return _unknownJson
        }

    /**
     * Represents an unsupported json object that is read during deserialization.
     */
    internal val unsupportedJson: Map<String, Any?>
        get() {
            // Converted once, the same way as unknownJson.
            if (!::_unsupportedJson.isInitialized) {
                _unsupportedJson = coreArcGISCredential.unsupportedJSON.convertToPublic()
            }
            return _unsupportedJson
        }

    /**
     * Returns the username associated with the credential.
     */
    public val username: String
        get() = coreArcGISCredential.username

    /**
     * A predicate indicating whether the credential is valid, for instance, not expired.
     */
    internal val isValid: Boolean
        get() = coreArcGISCredential.isValid

    /**
     * Whether to allow the token (if present) to be included in the authorization header of
     * any requests made from this credential.
     */
    internal val isTokenInHeaderSupported: Boolean
        get() = coreArcGISCredential.isTokenInHeaderSupported

    companion object {
        /**
         * Creates an immutable credential from a JSON string.
         */
        public fun fromJsonOrNull(json: String): ArcGISCredential? = runCatching {
            // Any exception from parsing or conversion gives null instead of being thrown.
            Factory.convertToPublic(CoreArcGISCredential.fromJSON(json))
        }.getOrNull()
    }

    /**
     * The [ArcGISCredential] factory.
     */
    internal object Factory: ArcGISCredentialFactory()
}
