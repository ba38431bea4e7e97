package com.sytenix.mapping.layers

import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.coreElement
import com.sytenix.internal.jni.CoreSubtypeFeatureLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item

/**
 * A [FeatureLayer] that is populated with features from an [ArcGISFeatureTable], supporting subtypes.
 *
 * ## Subtypes
 *
 * A subtype represents a further categorization of a specific feature type within a layer,
 * and features are assigned a subtype value based on a primary field in the feature's schema.
 * Subtype sublayers are provided to access/set attributes with domain and subtype information on subtype features.
 */
public class SubtypeFeatureLayer(
    internal val coreSubtypeFeatureLayer: CoreSubtypeFeatureLayer,
    addToCache: Boolean
) : FeatureLayer(coreSubtypeFeatureLayer, false) {

    /**
     * Runs after FeatureLayer's constructor, which is given false. Registration happens only here,
     * against the core layer in this class's factory. Both public constructors pass true.
     */
    init {
        if (addToCache) {
            SubtypeFeatureLayer.Factory.cache(coreSubtypeFeatureLayer, this)
        }
    }

    /**
     * @suppress
     */
    override fun clone(): SubtypeFeatureLayer {
        // Copies the core layer and wraps the copy through the factory. A null result throws at
        // !!.
        return SubtypeFeatureLayer.Factory.convertToPublic(
            coreSubtypeFeatureLayer.clone() as CoreSubtypeFeatureLayer
        )!!
    }

    /**
     * Creates a layer from a [featureTable].
     *
     * @param featureTable the feature table
     */
    public constructor(
        featureTable: ArcGISFeatureTable
    ) : this(
        coreSubtypeFeatureLayer = CoreSubtypeFeatureLayer(featureTable.coreArcGISFeatureTable),
        addToCache = true
    )

    /**
     * Constructor from [item] and [layerId].
     *
     * @param item the portal item
     * @param layerId the layer ID
     */
    public constructor(item: Item, layerId: Long) : this(
        coreSubtypeFeatureLayer = CoreSubtypeFeatureLayer(item.coreItem, layerId),
        addToCache = true ) {
        // Keeps the caller's Item instance. It is set in the body because the body only runs after
        // the delegated constructor has built the core layer.
        _item = item
    }

    /**
     * Returns the [SubtypeSublayer] with the specified [code] or null if it doesn't exist.
     *
     * @param code the subtype code of the subtype sublayer
     */
    public fun getSublayerWithSubtypeCode(code: Any): SubtypeSublayer? {
        // The code is converted to a core element first. If no sublayer has that code, the result
        // is null.
        return SubtypeSublayer.Factory.convertToPublic(
            coreSubtypeFeatureLayer.getSublayerWithSubtypeCode(code.coreElement)
        )
    }

    /**
     * Returns the [SubtypeSublayer] with the specified [name] or null if it doesn't exist.
     *
     * @param name the human-readable name of the subtype
     */
    public fun getSublayerWithSubtypeName(name: String): SubtypeSublayer? {
        return SubtypeSublayer.Factory.convertToPublic(coreSubtypeFeatureLayer.getSublayerWithSubtypeName(name))
    }

    /**
     * Null until subtypeSublayers is first read. The wrapped list is then reused on every later
     * read.
     */
    private var _subtypeSublayers: MutableListImpl<SubtypeSublayer>? = null

    /**
     * A collection containing all instances of the feature sublayer class.
     */
    public val subtypeSublayers: List<SubtypeSublayer>
        get() = _subtypeSublayers
            ?: coreSubtypeFeatureLayer.subtypeSublayers.convertToPublic<SubtypeSublayer>()
                .also { _subtypeSublayers = it }

    /**
     * The constructor reference matches the primary constructor, which takes the core layer and
     * the cache flag.
     */
    internal object Factory :
        WrapperCachingFactory<CoreSubtypeFeatureLayer, SubtypeFeatureLayer>(::SubtypeFeatureLayer)
}
