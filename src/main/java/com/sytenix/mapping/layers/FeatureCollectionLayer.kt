package com.sytenix.mapping.layers

import kotlinx.coroutines.flow.StateFlow
import com.sytenix.data.FeatureCollection
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.jni.CoreFeatureCollectionLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/** A layer that is constructed from a feature collection.
 */
public class FeatureCollectionLayer internal constructor(
    internal val coreFeatureCollectionLayer: CoreFeatureCollectionLayer,
    addToCache: Boolean
) : Layer(coreFeatureCollectionLayer) {

    /** Factory object used to support caching the wrapping objects,
     * or retrieving them from the cache
     */
    public object Factory : WrapperCachingFactory<CoreFeatureCollectionLayer,
        FeatureCollectionLayer>(::FeatureCollectionLayer)

    init {
        if (addToCache) {
            // Registering this wrapper lets Factory.convertToPublic on the same core layer return
            // this instance instead of building another wrapper.
            Factory.cache(coreFeatureCollectionLayer, this)
        }
    }

    /** Constructs a feature collection layer from a FeatureCollection.
     */
    public constructor(featureCollection: FeatureCollection) : this(
        CoreFeatureCollectionLayer(featureCollection.coreFeatureCollection), true
    ) {
        // Keeping the caller's collection means featureCollection returns that same instance
        // without converting the core object.
        _featureCollection = featureCollection
    }

    /** Creates a copy of this FeatureCollectionLayer.
     */
    override fun clone(): FeatureCollectionLayer {
        val clone = coreFeatureCollectionLayer.clone() as CoreFeatureCollectionLayer
        // The non-null assertion throws if conversion returns null.
        return Factory.convertToPublic(clone)!!
    }

    /**
     * The feature collection used to construct the layer.
     */
    private var _featureCollection: FeatureCollection? = null
    /**
     * The wrapper is converted on first read and stored, so later reads return the same object.
     */
    public val featureCollection: FeatureCollection
        get() = _featureCollection ?: FeatureCollection.Factory.convertToPublic(
            this.coreFeatureCollectionLayer.featureCollection
        )!!.also { featureCollection -> _featureCollection = featureCollection }

    /**
     * List of layers within a feature collection.
     * Returned as an ObservableListFlow backed by the core layer collection.
     */
    private var _layers: StateFlow<List<FeatureLayer>>? = null
    /**
     * The core list is wrapped once on first read, so all callers share one flow.
     */
    public val layers: StateFlow<List<FeatureLayer>>
        get() = _layers ?: this.coreFeatureCollectionLayer.layers.let {
            ObservableListFlow<FeatureLayer>(it)
        }.also { list -> _layers = list }
}
