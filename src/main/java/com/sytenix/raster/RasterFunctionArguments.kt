package com.sytenix.raster

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreRasterFunctionArguments
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Arguments for a [RasterFunction].
 */
public class RasterFunctionArguments internal constructor(
    @get:JvmSynthetic
    internal val coreRasterFunctionArguments: CoreRasterFunctionArguments
) {
    /**
     * The constructor for creating a RasterFunctionArguments.
     */
    public constructor() : this(CoreRasterFunctionArguments())

    /**
     * The list of names for each of the non-raster arguments.
     */
    public val argumentNames: List<String>
        get() = coreRasterFunctionArguments.argumentNames.convertToPublic()

    /**
     * The list of names for each of the raster arguments.
     */
    public val rasterNames: List<String>
        get() = coreRasterFunctionArguments.rasterNames.convertToPublic()

    /**
     * Set the value of the non-raster argument with the given [name].
     *
     * @param name name of a non-raster argument.
     * @param value value.
     */
    public fun setArgument(name: String, value: String) {
        // Passed straight to the core object. Nothing here checks that name is in argumentNames,
        // and values always go in as strings.
        coreRasterFunctionArguments.setArgument(name, value)
    }

    /**
     * Set the value of the raster argument with the given [name].
     *
     * @param name name of a raster argument.
     * @param raster raster.
     */
    public fun setRaster(name: String, raster: Raster) {
        // Only the raster's core object is stored; this Raster wrapper is not kept, so nothing
        // read back from these arguments returns this instance.
        coreRasterFunctionArguments.setRaster(name, raster.coreRaster)
    }

    /**
     * Wraps core argument objects through the internal constructor.
     */
    internal object Factory :
        WrappingFactory<CoreRasterFunctionArguments, RasterFunctionArguments>(::RasterFunctionArguments)
}
