package com.sytenix.mapping.layers

import com.sytenix.geometry.LinearUnit
import com.sytenix.internal.jni.CoreIntegratedMeshLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item

/** A IntegratedMesh layer contains integrated mesh data. */
public class IntegratedMeshLayer internal constructor(
    internal val coreIntegratedMeshLayer: CoreIntegratedMeshLayer,
    addToCache: Boolean
) : Layer(coreIntegratedMeshLayer) {

    /**
     * Creates an Integrated Mesh Layer from the [item].
     */
    public constructor(item: Item) : this(CoreIntegratedMeshLayer(item.coreItem), true) {
        // keeps the item this layer was created from
        _item = item
    }

    /**
     * Creates an Integrated Mesh Layer using the [uri] provided.
     */
    public constructor(uri: String) : this(CoreIntegratedMeshLayer(uri), true)

    /**
     * The public constructors pass true, so each layer they create is registered with Factory
     * under its core layer. When Factory builds the wrapper, it supplies the flag itself.
     */
    init {
        if (addToCache) {
            Factory.cache(coreIntegratedMeshLayer, this)
        }
    }

    /**
     * Creates and returns a deep copy of this IntegratedMeshLayer.
     */
    public override fun clone(): IntegratedMeshLayer = Factory.convertToPublic(
        coreIntegratedMeshLayer.clone() as CoreIntegratedMeshLayer
    )!!

    /**
     * Gets or sets the altitude offset.
     */
    public var altitudeOffset: Double
        get() = coreIntegratedMeshLayer.altitudeOffset
        set(value) {
            coreIntegratedMeshLayer.altitudeOffset = value
        }

    /**
     * Caches the altitude unit
     */
    private lateinit var _altitudeUnit: LinearUnit

    /**
     * The unit for altitude of this layer.
     */
    internal var altitudeUnit: LinearUnit
        get() = if (::_altitudeUnit.isInitialized) _altitudeUnit
            else LinearUnit.Factory.convertToPublic(coreIntegratedMeshLayer.altitudeUnit)!!.also {
                // The unit is converted once and kept, so later reads return the same instance.
                _altitudeUnit = it
            }
        set(value) {
            // Caching the assigned value means the next read returns the caller's instance without
            // converting from the core layer.
            _altitudeUnit = value
            coreIntegratedMeshLayer.altitudeUnit = value.coreLinearUnit
        }

    /**
     * Gets the URI of the layer's data.
     */
    public val uri: String
        get() = coreIntegratedMeshLayer.uri

    public object Factory : WrapperCachingFactory<CoreIntegratedMeshLayer, IntegratedMeshLayer>(
        ::IntegratedMeshLayer
    )
}
