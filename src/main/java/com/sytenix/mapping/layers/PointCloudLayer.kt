package com.sytenix.mapping.layers

import com.sytenix.geometry.LinearUnit
import com.sytenix.internal.jni.CorePointCloudLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item

/**
 * Represents a layer for displaying point cloud data.
 */
public class PointCloudLayer internal constructor(internal val corePointCloudLayer: CorePointCloudLayer, addToCache: Boolean) : Layer(corePointCloudLayer) {
    /**
     * Creates a PointCloudLayer with [item].
     */
    public constructor(item: Item) : this(CorePointCloudLayer(item.coreItem), true) {
        // Keeps the caller's Item wrapper next to the core item it was built from.
        _item = item
    }

    /**
     * Creates a PointCloudLayer with [uri].
     */
    public constructor(uri: String) : this(CorePointCloudLayer(uri), true)

    init {
        if (addToCache) {
            Factory.cache(corePointCloudLayer, this)
        }
    }

    /**
     * Clones the core layer and wraps it through Factory. The !! asserts that conversion is
     * non-null.
     */
    public override fun clone(): PointCloudLayer = Factory.convertToPublic(corePointCloudLayer.clone() as CorePointCloudLayer)!!

    /**
     * An offset (in scene units) to be applied to all points' z values.
     */
    public var altitudeOffset: Double
        get() = corePointCloudLayer.altitudeOffset
        set(value) {
            corePointCloudLayer.altitudeOffset = value
        }

    // Initialized on demand and cached.
    private lateinit var _altitudeUnit: LinearUnit

    /**
     * The altitude unit of this point cloud layer.
     */
    internal var altitudeUnit: LinearUnit
        get() {
            if (!::_altitudeUnit.isInitialized) {
                // Fetched and converted once. The !! requires the core layer to always report a
                // unit.
                _altitudeUnit = LinearUnit.Factory.convertToPublic(corePointCloudLayer.altitudeUnit)!!
            }
            return _altitudeUnit
        }
        set(value) {
            // The cached wrapper is replaced before the core object is updated. Later reads then
            // return the assigned instance without converting again.
            _altitudeUnit = value
            corePointCloudLayer.altitudeUnit = value.coreLinearUnit
        }

    /**
     * The URI of the external point cloud source.
     */
    public var uri: String?
        get() = corePointCloudLayer.uri
        set(value) {
            corePointCloudLayer.uri = value
        }

    /**
     * This Factory is public, unlike the internal factories of the other layer types.
     */
    public object Factory : WrapperCachingFactory<CorePointCloudLayer, PointCloudLayer>(::PointCloudLayer)
}
