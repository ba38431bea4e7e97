package com.sytenix.mapping.floor

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLevelLayerDefinition
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * An object describing the layer's level definition.
 */
public class LevelLayerDefinition internal constructor(
    internal val coreLevelLayerDefinition: CoreLevelLayerDefinition
) : JsonSerializable by JsonSerializableImpl(coreLevelLayerDefinition) {

    /**
     * All seven parameters are Strings passed positionally to the core constructor, so swapping
     * two arguments still compiles; keep this order matched to CoreLevelLayerDefinition's.
     */
    public constructor(
        layerId: String,
        levelIdField: String,
        levelNumberField: String,
        shortNameField: String,
        longNameField: String,
        verticalOrderField: String,
        facilityIdField: String
    ) : this(
        CoreLevelLayerDefinition(
            layerId,
            levelIdField,
            levelNumberField,
            shortNameField,
            longNameField,
            verticalOrderField,
            facilityIdField
        )
    )

    /**
     * A field which defines the facility ID that this level belongs to.
     */
    public val facilityIdField: String
        get() = coreLevelLayerDefinition.facilityIdField

    /**
     * Return layer ID.
     */
    public val layerId: String
        get() = coreLevelLayerDefinition.layerId

    /**
     * A unique level ID field.
     */
    public val levelIdField: String
        get() = coreLevelLayerDefinition.levelIdField

    /**
     * A level number field which defines the level number in the vertical stack of levels.
     */
    public val levelNumberField: String
        get() = coreLevelLayerDefinition.levelNumberField

    /**
     * A long name field which defines the long name of the level.
     */
    public val longNameField: String
        get() = coreLevelLayerDefinition.longNameField

    /**
     * A short name field which defines the short name of the level.
     */
    public val shortNameField: String
        get() = coreLevelLayerDefinition.shortNameField

    /**
     * Null until unknownJson is first read; the converted map is then kept and returned on every
     * later read, so the core object is queried only once.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any?>? = null
    internal val unknownJson: Map<String, Any?>
        get() = _unknownJson ?: coreLevelLayerDefinition.getUnknownJSON().convertToPublic<String, Any?>().also {
            _unknownJson = it
        }

    /**
     * Same lazy caching as _unknownJson, applied to the unsupported JSON map.
     */
    private var _unsupportedJson: MutableDictionaryImpl<String, Any?>? = null
    internal val unsupportedJson: Map<String, Any?>
        get() = _unsupportedJson
            ?: coreLevelLayerDefinition.getUnsupportedJSON().convertToPublic<String, Any?>().also {
                _unsupportedJson = it
            }

    /**
     * A field which defines the vertical order of levels within each facility.
     */
    public val verticalOrderField: String
        get() = coreLevelLayerDefinition.verticalOrderField

    public companion object {
        /**
         * Constructs a [LevelLayerDefinition] from the given [json] string.
         *
         * @param json The JSON representation of the [LevelLayerDefinition].
         *
         * @return A new [LevelLayerDefinition] or null if the parsing failed.
         */
        public fun fromJsonOrNull(json: String): LevelLayerDefinition? = try {
            // Any Throwable from parsing or wrapping becomes null, so callers see no exception for
            // bad JSON.
            Factory.convertToPublic(CoreLevelLayerDefinition.fromJSON(json))
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Wraps core instances through the internal constructor.
     */
    internal object Factory :
        WrappingFactory<CoreLevelLayerDefinition, LevelLayerDefinition>(::LevelLayerDefinition)
}
