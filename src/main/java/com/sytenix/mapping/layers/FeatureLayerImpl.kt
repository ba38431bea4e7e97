package com.sytenix.mapping.layers

import com.sytenix.data.FeatureTable
import com.sytenix.internal.jni.CoreFeatureLayer
import com.sytenix.mapping.Item

/**
 * Concrete wrapper that FeatureLayerFactoryCreator builds for core feature layers.
 */
class FeatureLayerImpl: FeatureLayer {

    /**
     * Passes addToCache through unchanged to FeatureLayer; the public constructors below always
     * pass true.
     */
    constructor(
        coreFeatureLayer: CoreFeatureLayer,
        addToCache: Boolean
    ) : super(coreFeatureLayer, addToCache)

    /**
     * Creates a feature layer that shows the features of [featureTable].
     *
     * @param featureTable the underlying feature table from a data source.
     */
    constructor(featureTable: FeatureTable) : this(
        CoreFeatureLayer(featureTable.coreFeatureTable),
        addToCache = true
    ) {
        // Keeps the caller's table wrapper. The body runs only after the delegated constructor has
        // built the core layer.
        _featureTable = featureTable
    }

    /**
     * Creates a feature layer from an [item].
     *
     * @param item the item that holds the layer.
     */
    constructor(item: Item) : this(
        CoreFeatureLayer(item.coreItem),
        addToCache = true
    ) {
        _item = item
    }

    /**
     * Creates a feature layer from one layer of an [item].
     *
     * @param item the item that holds the layer.
     * @param layerId The id of the layer within the [item].
     */
    constructor(item: Item, layerId: Long) : this(
        CoreFeatureLayer(item.coreItem, layerId),
        addToCache = true
    ) {
        // Stores the whole item, not one per layer id, so layers built from the same item share
        // it.
        _item = item
    }
}
