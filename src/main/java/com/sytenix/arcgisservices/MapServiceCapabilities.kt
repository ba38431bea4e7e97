package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreMapServiceCapabilities
import com.sytenix.internal.wrapping.WrappingFactory

/** Properties defining the types of queries and operations supported on each raster layer. */
public class MapServiceCapabilities internal constructor(internal val coreMapServiceCapabilities: CoreMapServiceCapabilities) {

    /** Indicates whether the layer supports returning raw pixel data such as bands values,
     * pixel location, and pixel type. */
    val supportsData: Boolean
        get() = coreMapServiceCapabilities.supportsData

    /** Indicates whether the layer supports returning a map image. */
    val supportsMap: Boolean
        get() = coreMapServiceCapabilities.supportsMap

    /** Indicates whether the layer supports queries on the attributes and/or geometry. */
    val supportsQuery: Boolean
        get() = coreMapServiceCapabilities.supportsQuery

    /** Indicates whether the layer supports returning a tilemap. */
    val supportsTilemap: Boolean
        get() = coreMapServiceCapabilities.supportsTilemap

    /** Indicates whether the layer supports returning pre-rendered tiles. */
    val supportsTilesOnly: Boolean
        get() = coreMapServiceCapabilities.supportsTilesOnly

    /**
     * Wraps an existing core object. Every property reads coreMapServiceCapabilities on each
     * access and nothing is cached, so values always reflect the current core object.
     */
    internal object Factory : WrappingFactory<CoreMapServiceCapabilities, MapServiceCapabilities>(::MapServiceCapabilities)
}
