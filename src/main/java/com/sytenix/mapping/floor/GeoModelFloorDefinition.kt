package com.sytenix.mapping.floor

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeoModelFloorDefinition
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * Defines a Floor-aware GeoModel that describes how to classify and interpret
 * floor-aware content and geometry.
 */
public class GeoModelFloorDefinition internal constructor(
  internal val coreGeoModelFloorDefinition: CoreGeoModelFloorDefinition
) : JsonSerializable by JsonSerializableImpl(coreGeoModelFloorDefinition) {

    /**
     * Contains properties of the layer that will display the facilities on a map.
     */
    public val facilityLayerDefinition: FacilityLayerDefinition
        get() = _facilityLayerDefinition ?: run {
            // Cached after the first read. The property is non-null, so a null conversion makes
            // the !! below throw NullPointerException.
            _facilityLayerDefinition = FacilityLayerDefinition.Factory.convertToPublic(coreGeoModelFloorDefinition.facilityLayerDefinition)
            _facilityLayerDefinition!!
        }
    private var _facilityLayerDefinition: FacilityLayerDefinition? = null

    /**
     * Contains properties of the layer that will display the levels on a map.
     */
    public val levelLayerDefinition: LevelLayerDefinition
        get() = _levelLayerDefinition ?: run {
            // Same rule as facilityLayerDefinition: a null conversion throws here instead of
            // returning null.
            _levelLayerDefinition = LevelLayerDefinition.Factory.convertToPublic(coreGeoModelFloorDefinition.levelLayerDefinition)
            _levelLayerDefinition!!
        }
    private var _levelLayerDefinition: LevelLayerDefinition? = null

    /**
     * Contains properties of the layer that will display the sites on a map.
     */
    public val siteLayerDefinition: SiteLayerDefinition?
        get() = _siteLayerDefinition ?: run {
            // The site definition is optional, so null is returned as is. Because null is not
            // remembered, the core is asked again on every read.
            _siteLayerDefinition = SiteLayerDefinition.Factory.convertToPublic(coreGeoModelFloorDefinition.siteLayerDefinition)
            _siteLayerDefinition
        }
    private var _siteLayerDefinition: SiteLayerDefinition? = null

    /**
     * Builds the core definition from the given wrappers' core objects. siteLayerDefinition may be
     * null.
     */
    internal constructor(
        facilityLayerDefinition:FacilityLayerDefinition,
        levelLayerDefinition:LevelLayerDefinition,
        siteLayerDefinition: SiteLayerDefinition?
    ): this (
        CoreGeoModelFloorDefinition(
            facilityLayerDefinition.coreFacilityLayerDefinition,
            levelLayerDefinition.coreLevelLayerDefinition,
            siteLayerDefinition?.coreSiteLayerDefinition
        )
    ) {
        // Seeding the caches makes the getters return these same wrapper instances instead of
        // converting the core objects again.
        _facilityLayerDefinition = facilityLayerDefinition
        _levelLayerDefinition = levelLayerDefinition
        _siteLayerDefinition = siteLayerDefinition

    }

    /**
     * Converted once and kept; !! throws if the core yields no dictionary.
     */
    internal val unknownJson:Map<String, Any>
        get() = _unknownJson ?: run {
            _unknownJson = coreGeoModelFloorDefinition.unknownJSON.convertToPublic()
            _unknownJson!!
        }
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * Same caching and null rule as unknownJson.
     */
    internal val unsupportedJson: Map<String, Any>
        get() = _unsupportedJson ?: run {
            _unsupportedJson = coreGeoModelFloorDefinition.unsupportedJSON.convertToPublic()
            _unsupportedJson!!
        }
    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * Creates [GeoModelFloorDefinition] wrappers for core floor definitions.
     */
    internal object Factory :
        WrappingFactory<CoreGeoModelFloorDefinition, GeoModelFloorDefinition>(::GeoModelFloorDefinition)

    public companion object {
        /**
         * Creates a [GeoModelFloorDefinition] from [json]. Returns `null` if the [json] could not be
         * represented.
         */
        public fun fromJsonOrNull(json: String): GeoModelFloorDefinition? = try {
            // Any Throwable from parsing or wrapping, including Errors, becomes null, so callers
            // cannot tell why the JSON was rejected.
            GeoModelFloorDefinition.Factory.convertToPublic(CoreGeoModelFloorDefinition.fromJSON(json))
        }catch (e:Throwable) {
            null
        }
    }
}
