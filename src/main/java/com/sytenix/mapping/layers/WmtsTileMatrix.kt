package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreWMTSTileMatrix
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A WMTS tile matrix.
 */
public class WmtsTileMatrix internal constructor(
    internal val coreWmtsTileMatrix: CoreWMTSTileMatrix
) {
    /** Wraps core objects in public instances. */
    internal object Factory : WrappingFactory<CoreWMTSTileMatrix, WmtsTileMatrix>(
        creator = ::WmtsTileMatrix
    )
    /** The string identifier for this tile matrix. */
    public val id: String
        get() = coreWmtsTileMatrix.id
    /** Used to calculate map scales for the tile matrix. */
    public val scaleDenominator: Double
        get() = coreWmtsTileMatrix.scaleDenominator
}
