package com.sytenix.mapping.floor

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLayerFloorDefinition
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * An object describing the layer's floor definition.
 */
public class LayerFloorDefinition internal constructor(
    internal val coreLayerFloorDefinition: CoreLayerFloorDefinition
) : JsonSerializable by JsonSerializableImpl(coreLayerFloorDefinition) {

    /**
     * Builds a new core definition from the field name alone; floorField reads it back from that
     * core object rather than storing it here.
     */
    public constructor(floorField: String) : this(CoreLayerFloorDefinition(floorField))

    /**
     * A floor field which defines the floor number associated with this layer.
     */
    public val floorField: String
        get() = coreLayerFloorDefinition.floorField

    /**
     * Stays null until unknownJson is first read, and that converted map is then returned without
     * asking the core object again.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any?>? = null
    internal val unknownJson: Map<String, Any?>
        get() = _unknownJson ?: coreLayerFloorDefinition.getUnknownJSON().convertToPublic<String, Any?>().also {
            _unknownJson = it
        }

    /**
     * Cached on first read, the same way as _unknownJson.
     */
    private var _unsupportedJson: MutableDictionaryImpl<String, Any?>? = null
    internal val unsupportedJson: Map<String, Any?>
        get() = _unsupportedJson ?: coreLayerFloorDefinition.getUnsupportedJSON().convertToPublic<String, Any?>().also {
            _unsupportedJson = it
        }

    public companion object {
        /**
         * Constructs a [LayerFloorDefinition] from the given [json] string.
         *
         * @param json The JSON representation of the [LayerFloorDefinition].
         *
         * @return A new [LayerFloorDefinition] or null if the parsing failed.
         */
        public fun fromJsonOrNull(json: String): LayerFloorDefinition? = try {
            // Catching Throwable turns any failure in parsing or wrapping into null.
            Factory.convertToPublic(CoreLayerFloorDefinition.fromJSON(json))
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Wraps core objects through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreLayerFloorDefinition, LayerFloorDefinition>(::LayerFloorDefinition)
}
