package com.sytenix.mapping.view

import com.sytenix.geometry.LinearUnit
import com.sytenix.internal.jni.CoreLayerSceneProperties
import com.sytenix.internal.wrapping.WrappingFactory

/** The scene-specific properties for a layer. */
public class LayerSceneProperties(internal val coreLayerSceneProperties: CoreLayerSceneProperties) {

    /**
     * Constructs a LayerSceneProperties object.
     *
     * @param surfacePlacement The surface placement of the layer.
     */
    public constructor(
        surfacePlacement: SurfacePlacement = SurfacePlacement.DrapedBillboarded
    ) : this(CoreLayerSceneProperties(surfacePlacement.coreSurfacePlacement))

    /**
     * Gets and sets the offset that will be added to the altitude values of the layer geometries.
     */
    public var altitudeOffset: Double
        get() = coreLayerSceneProperties.altitudeOffset
        set(value) {
            coreLayerSceneProperties.altitudeOffset = value
        }

    /**
     * Cache for altitudeUnit. It stays null until the first read or write.
     */
    private var _altitudeUnit: LinearUnit? = null

    /**
     * The altitude unit, cached after the first read.
     */
    internal var altitudeUnit: LinearUnit
        get() = _altitudeUnit ?: LinearUnit.Factory.convertToPublic(coreLayerSceneProperties.altitudeUnit)!!.also {
            // The !! throws if the core unit converts to null. Only a non-null result is stored,
            // and later reads skip the core conversion.
            _altitudeUnit = it
        }
        set(value) {
            // A write updates both the cache and the core value, so later reads return this unit
            // without converting again.
            _altitudeUnit = value
            coreLayerSceneProperties.altitudeUnit = value.coreLinearUnit
        }

    /**
     * Gets and sets the surface placement of the layer.
     */
    public var surfacePlacement: SurfacePlacement
        get() = SurfacePlacement.Factory.convertToPublic(coreLayerSceneProperties.surfacePlacement)
        set(value) {
            coreLayerSceneProperties.surfacePlacement = value.coreSurfacePlacement
        }

    internal object Factory: WrappingFactory<CoreLayerSceneProperties, LayerSceneProperties>(
        ::LayerSceneProperties
    )
}
