package com.sytenix.mapping.layers.vectortiles

import com.sytenix.internal.jni.CoreVectorTileStyle
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a Vector Tile Style. A Vector Tile Style defines the appearance of a vector tile cache.
 * It may reference one or more sources for the data to render.
 */
public class VectorTileStyle(
    internal val coreVectorTileStyle: CoreVectorTileStyle
) {

    /**
     * Gets the version of the style.
     */
    public val version: String
        get() = coreVectorTileStyle.version

    /**
     * Gets the sourceUri of the style.
     */
    public val sourceUri: String
        get() = coreVectorTileStyle.sourceURI

    /**
     * Wraps an existing CoreVectorTileStyle through the primary constructor. Both properties read
     * the core object on every access, so nothing is cached here.
     */
    internal object Factory :
        WrappingFactory<CoreVectorTileStyle, VectorTileStyle>(::VectorTileStyle)
}
