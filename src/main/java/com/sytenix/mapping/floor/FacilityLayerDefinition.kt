package com.sytenix.mapping.floor

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFacilityLayerDefinition
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * Describes the fields in a facility layer.
 */
public class FacilityLayerDefinition internal constructor(
    internal val coreFacilityLayerDefinition: CoreFacilityLayerDefinition
) : JsonSerializable by JsonSerializableImpl(coreFacilityLayerDefinition) {

    /**
     * Constructs a definition for a facility layer with the given field names.
     */
    public constructor(
        layerId: String,
        facilityIdField: String,
        nameField: String,
        siteIdField: String
    ) : this(CoreFacilityLayerDefinition(layerId, facilityIdField, nameField, siteIdField))

    /**
     * The name of the facility identifier field in the facility layer.
     */
    public val facilityIdField: String
        get() = coreFacilityLayerDefinition.facilityIdField

    /**
     * An identifier for the layer.
     */
    public val layerId: String
        get() = coreFacilityLayerDefinition.layerId

    /**
     * The name of the facility name field in the facility layer.
     */
    public val nameField: String
        get() = coreFacilityLayerDefinition.nameField

    /**
     * The name of the facility site identifier field in the facility layer.
     */
    public val siteIdField: String
        get() = coreFacilityLayerDefinition.siteIdField

    /**
     * Get the unknown properties encountered by JSON reading of this object.
     */
    internal val unknownJson: MutableMap<String, Any>
        get() = _unknownJson
            ?: coreFacilityLayerDefinition.unknownJSON.convertToPublic<String, Any>().also { _unknownJson = it }

    /**
     * Filled on the first read of unknownJson from the core definition. Every later read returns
     * this same map instance.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * Get the unsupported properties encountered by JSON reading of this object.
     */
    internal val unsupportedJson: MutableMap<String, Any>
        get() = _unsupportedJson
            ?: coreFacilityLayerDefinition.unsupportedJSON.convertToPublic<String, Any>().also { _unsupportedJson = it }

    /**
     * Same caching as unknownJson, for the unsupported properties.
     */
    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null

    public companion object {

        /**
         * Creates a [FacilityLayerDefinition] from JSON. If [json] is invalid, this method
         * will return null.
         */
        public fun fromJsonOrNull(json: String): FacilityLayerDefinition? {
            // Any Throwable becomes null, whether it comes from malformed JSON or from wrapping
            // the parsed core object.
            return try {
                Factory.convertToPublic(CoreFacilityLayerDefinition.fromJSON(json))
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * Wraps a core definition through the internal constructor, as used by fromJsonOrNull.
     */
    internal object Factory :
        WrappingFactory<CoreFacilityLayerDefinition, FacilityLayerDefinition>(::FacilityLayerDefinition)
}
