package com.sytenix.mapping.layers

import com.sytenix.arcgisservices.TimeAware
import com.sytenix.arcgisservices.TimeAwareImpl
import com.sytenix.internal.jni.CoreKMLLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item
import com.sytenix.mapping.kml.KmlDataset

/**
 * A layer that displays KML content.
 */
public class KmlLayer internal constructor(
    internal val coreKmlLayer: CoreKMLLayer,
    addToCache: Boolean
) : Layer(coreKmlLayer), TimeAware by TimeAwareImpl(coreKmlLayer) {

    /**
     * Creates a KmlLayer from an Item.
     */
    public constructor(item: Item) : this(CoreKMLLayer(item.coreItem), true) {
        // keeps the item this layer was created from
        _item = item
    }

    /**
     * Creates a KmlLayer from a KmlDataset.
     */
    public constructor(kmlDataset: KmlDataset) : this(CoreKMLLayer(kmlDataset.coreKmlDataset), true)

    /**
     * Only the public constructors pass true; they register the new wrapper with Factory under its
     * core layer.
     */
    init {
        if (addToCache) {
            Factory.cache(
                coreKmlLayer,
                this
            )
        }
    }

    /**
     * Creates and returns a deep copy of this KmlLayer.
     */
    public override fun clone(): KmlLayer = Factory.convertToPublic(
        this.coreKmlLayer.clone() as CoreKMLLayer
    )!!

    /**
     * Caches the KmlDataset for the layer.
     */
    private lateinit var _dataset: KmlDataset

    /**
     * Gets the KmlDataset for the layer.
     */
    public val dataset: KmlDataset
        get() = if (::_dataset.isInitialized) _dataset
            else KmlDataset.Factory.convertToPublic(coreKmlLayer.dataset)!!.also {
                // The dataset is converted once and kept for later reads. The !! throws if the
                // core layer's dataset converts to null.
                _dataset = it
            }

    public object Factory : WrapperCachingFactory<CoreKMLLayer, KmlLayer>(
        ::KmlLayer
    )
}
