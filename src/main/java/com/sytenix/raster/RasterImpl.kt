package com.sytenix.raster

import com.sytenix.internal.jni.CoreRaster

/**
 * An implementation of [Raster].
 *
 * @param coreRaster the wrapped [CoreRaster]
 */
public class RasterImpl(coreRaster: CoreRaster) : Raster(coreRaster) {

    /**
     * Create a Raster object from the specified raster file or service identified by the path.
     * @param path to the raster file or service.
     */
    public constructor(path: String) : this(CoreRaster(path))

    /**
     * Create a Raster object from the supplied [RasterFunction].
     *
     * @param rasterFunction Raster function definition.
     */
    public constructor(rasterFunction: RasterFunction) : this(CoreRaster(rasterFunction.coreRasterFunction))

}
