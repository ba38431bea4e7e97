package com.sytenix.geotriggers

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreGraphicFenceParameters
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.view.Graphic

/**
 * FenceParameters that use a set of graphics as fences.
 */
public class GraphicFenceParameters internal constructor(
    internal val coreGraphicFenceParameters: CoreGraphicFenceParameters): FenceParameters(coreGraphicFenceParameters) {

    /** Constructs GraphicFenceParameters with the provided graphics and buffer distance.
     */
    public constructor(
        graphics: Iterable<Graphic> = ArrayList(),
        bufferDistance: Double = 0.0
    ) : this(
        CoreGraphicFenceParameters(
            graphics.createCoreArray(CoreElementType.GRAPHIC),
            bufferDistance
        )
    )

    /** Constructs GraphicFenceParameters with the provided buffer distance. The list of graphics can be added
     * later.
     * @param bufferDistance the buffer distance around the fences
     */
    public constructor(
        bufferDistance: Double
    ) : this(
        CoreGraphicFenceParameters(bufferDistance)
    )

    /**
     * Collection of graphics used as fences.
     */
    public val graphics: List<Graphic> get() = _graphics ?: coreGraphicFenceParameters.graphics.convertToPublic<Graphic>().also {
        // Cache the wrapper so every read returns the same list instance backed by the core
        // graphics collection.
        _graphics = it
    }
    private var _graphics: List<Graphic>? = null

    /**
     * Objects created from an existing core instance start with no cached list; the list is built
     * on first read of graphics.
     */
    public object Factory: WrappingFactory<CoreGraphicFenceParameters, GraphicFenceParameters>(
        ::GraphicFenceParameters
    )
}
