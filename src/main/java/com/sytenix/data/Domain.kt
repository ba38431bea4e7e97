package com.sytenix.data

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDomain
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * A domain is a set of valid values for a field.
 */
@Suppress("LeakingThis")
public sealed class Domain(
    /**
     * Returns the underlying CoreDomain.
     */
    @get:JvmSynthetic
    internal val coreDomain: CoreDomain
) : JsonSerializable by JsonSerializableImpl(coreDomain) {

    /**
     * Generic conversion code uses this factory to turn a CoreDomain into the matching public
     * Domain subclass.
     */
    public object Factory : DomainFactory()

    /**
     * Creates a Domain object with the given JSON description. If the specified JSON cannot be
     * converted to a Domain, null will be returned.
     *
     * @param json A JSON string describing the Domain.
     */
    public companion object {
        /**
         * Any Throwable ends in null. This covers failures from parsing the JSON and from
         * converting the result.
         */
        public fun fromJsonOrNull(json: String): Domain? =
            try {
                val coreDomain = CoreDomain.fromJSON(json)
                // The JSON decides which concrete subclass is returned. Callers check it with is
                // or when.
                Factory.convertToPublic(coreDomain)
            } catch (e: Throwable) {
                null
            }
    }

    /**
     * Returns the data type of the field.
     */
    public val fieldType: FieldType
        get() = FieldType.Factory.convertToPublic(coreDomain.fieldType)

    /**
     * The name of the domain.
     */
    public val name: String
        get() = coreDomain.name

    /**
     * The type of the domain.
     */
    @get:JvmSynthetic
    internal val objectType: DomainType
        get() = DomainType.Factory.convertToPublic(coreDomain.objectType)

    /**
     * Set on the first read of unknownJson and then reused, so the core conversion runs at most
     * once per instance.
     */
    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any>

    /**
     * The raw "Unknown JSON" associated with this Domain.
     * Unknown JSON is information read from JSON data whose property key(s)
     * are not recognized or supported by the ArcGIS Maps API.
     */
    @get:JvmSynthetic
    internal val unknownJson: Map<String,Any>
        get() {
            if (!::_unknownJson.isInitialized) {
                _unknownJson = coreDomain.unknownJSON.convertToPublic()
            }
            return _unknownJson
        }

    /**
     * Set on the first read of unsupportedJson and then reused, in the same way as the unknown
     * JSON cache.
     */
    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any>

    /**
     * The properties of the underlying object that are not represented as individual
     * public properties.
     */
    @get:JvmSynthetic
    internal val unsupportedJson: Map<String, Any>
        get() {
            if (!::_unsupportedJson.isInitialized) {
                _unsupportedJson = coreDomain.unsupportedJSON.convertToPublic()
            }
            return _unsupportedJson
        }

    /**
     * Compares the underlying CoreDomains.
     */
    override fun equals(other: Any?): Boolean {
        // A null other fails the type check too. Two wrappers are equal when their core domains
        // are equal, even if the wrappers are different objects.
        if (other == null || other !is Domain) return false
        return coreDomain == other.coreDomain
    }

    /**
     * The hash code is defined for the underlying CoreDomain.
     */
    override fun hashCode(): Int {
        // Comes from the core hash so it stays in step with equals. Equal core domains must give
        // the same Int here.
        return coreDomain.hash().toInt()
    }
}
