package com.sytenix.data

import com.sytenix.arcgisservices.ArcGISFeatureLayerInfo
import com.sytenix.geometry.GeometryType
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreFeatureCollectionTable
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.createCoreVector
import com.sytenix.mapping.symbology.Renderer
import com.sytenix.mapping.symbology.Symbol

/**
 * Represents an in-memory collection of features.
 */
public class FeatureCollectionTable internal constructor(
    internal val coreFeatureCollectionTable: CoreFeatureCollectionTable,
    addToCache: Boolean
) : FeatureTable(coreFeatureCollectionTable, addToCache = false), FeatureSet {

    /**
     * Creates a [FeatureCollectionTable] with the [fields] and [geometryType].
     * By default there is no [spatialReference] and no Z or M values.
     */
    public constructor(
        fields: Iterable<Field>,
        geometryType: GeometryType,
        spatialReference: SpatialReference? = null,
        hasZ: Boolean = false,
        hasM: Boolean = false
    ) : this(
        CoreFeatureCollectionTable(
            fields.createCoreVector(CoreElementType.FIELD),
            geometryType.coreGeometryType,
            spatialReference?.coreSpatialReference,
            hasZ,
            hasM
        ),
        addToCache = true
    )

    /**
     * Creates a [FeatureCollectionTable] from the [geoElements] and [fields].
     */
    public constructor(
        geoElements: Iterable<GeoElement>,
        fields: Iterable<Field>
    ) : this(
        CoreFeatureCollectionTable(
            geoElements.createCoreVector(),
            fields.createCoreVector(CoreElementType.FIELD)
        ),
        addToCache = true
    )
    /**
     * Creates a [FeatureCollectionTable] from the results in a [FeatureSet].
     */
    public constructor(featureSet: FeatureSet) : this(
        CoreFeatureCollectionTable(featureSet.coreElement),
        addToCache = true
    )

    /**
     * Read-only property that returns the fields of the feature collection table.
     */
    override val fields: List<Field> get() = featureSetImpl.fields

    /**
     * Read-only property that returns the geometry type.
     */
    override val geometryType: GeometryType get() = featureSetImpl.geometryType

    /**
     * Holds the layer info after its first non-null read. A null result is not remembered, so the
     * core table is asked again on the next read.
     */
    private var _layerInfo: ArcGISFeatureLayerInfo? = null

    /**
     * Feature layer information of this table. A non-null value is cached after the first read.
     */
    public val layerInfo: ArcGISFeatureLayerInfo?
        get() = _layerInfo ?: ArcGISFeatureLayerInfo.Factory.convertToPublic(coreFeatureCollectionTable.layerInfo)
            .also { _layerInfo = it }

    /**
     * Returns/sets the renderer for the feature collection table.
     */
    public var renderer: Renderer? = null
        get() {
            // A null cached renderer is looked up from the core table again on every get. Only a
            // non-null result is kept for later reads.
            return field.takeIf { it != null } ?: kotlin.run {
                field = Renderer.Factory.convertToPublic(coreFeatureCollectionTable.renderer)
                field
            }
        }
        set(value) {
            // The cached wrapper and the core renderer are updated together, so a later get
            // returns the same instance that was set here.
            field = value
            coreFeatureCollectionTable.renderer = value?.coreRenderer
        }

    /**
     * Delegate for the [FeatureSet] members.
     */
    private val featureSetImpl: FeatureSetImpl = FeatureSetImpl(coreFeatureCollectionTable)

    /**
     * The secondary constructors pass true here, while the superclass always gets false. The
     * wrapper is therefore registered only once, under this class's Factory, keyed by its core
     * table.
     */
    init {
        if (addToCache) Factory.cache(coreFeatureCollectionTable, this)
    }

    /**
     * Allows iteration over the features of this feature set.
     */
    override fun iterator(): Iterator<Feature> {
        // Delegates to the core feature set, so iteration reflects the table's current contents
        // rather than a copy kept in this wrapper.
        return featureSetImpl.iterator()
    }

    /**
     * Returns the spatial reference of the underlying geometries in the feature set.
     */
    override val spatialReference: SpatialReference? get() = featureSetImpl.spatialReference

    /**
     * @param [feature] The feature to set a symbol override on.
     * @param [symbol] the Symbol to apply on the feature, or null.
     */
    public fun setSymbolOverride(feature: Feature, symbol: Symbol?) {
        // The symbol is handed straight to the core table. A null symbol is passed through as
        // null.
        coreFeatureCollectionTable.setSymbolOverride(feature.coreFeature, symbol?.coreSymbol)
    }

    /**
     * Returns a symbol override applied on this feature.
     *
     * @param [feature] The feature to get the symbol override for.
     * @return the symbol override of this feature
     */
    public fun getSymbolOverride(feature: Feature): Symbol? {
        // A new public symbol is converted from the core override on each call. No symbol is kept
        // in this wrapper.
        return Symbol.Factory.convertToPublic(coreFeatureCollectionTable.getSymbolOverride(feature.coreFeature))
    }

    /**
     * The Factory for [FeatureCollectionTable].
     */
    internal object Factory : WrapperCachingFactory<CoreFeatureCollectionTable, FeatureCollectionTable>(
        ::FeatureCollectionTable
    )
}
