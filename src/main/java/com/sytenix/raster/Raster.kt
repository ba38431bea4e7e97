package com.sytenix.raster

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.jni.CoreRaster

/**
 * The underlying raster, created from a path or from a [RasterFunction].
 */
public sealed class Raster(
    @get:JvmSynthetic
    internal val coreRaster: CoreRaster
) : Loadable by LoadableImplWithCore(coreRaster) {

    /**
     * The underlying RasterFunction applied to the 'Raster'.
     */
    public val function: RasterFunction
        get() {

            // store the object once it's been converted to a public type within this Raster
            return _function ?: RasterFunction.Factory.convertToPublic(coreRaster.function)!!
                .also { _function = it }
        }

    /**
     * Null until `function` is first read; from then on the same RasterFunction instance is
     * returned on every read.
     */
    private var _function: RasterFunction? = null

    /**
     * The type of this raster.
     */
    internal val objectType: RasterType
        get() = RasterType.Factory.convertToPublic(coreRaster.objectType)

    /**
     * The resource path where raster data can be found.
     */
    public val path: String?
        get() = coreRaster.path

    public companion object {
        /**
         * Creates a Raster object from the specified raster file or service identified by the path.
         *
         * @param path to the raster file or service.
         * @return a Raster
         */
        public fun createWithPath(path: String): Raster {
            // Each call builds a new CoreRaster from the path, so two calls with the same path
            // give two separate rasters.
            return RasterImpl(path)
        }

        /**
         * Creates a Raster object from the supplied [RasterFunction].
         *
         * @param rasterFunction the RasterFunction
         * @return a Raster
         */
        public fun createWithRasterFunction(rasterFunction: RasterFunction): Raster {
            // Only the core object of rasterFunction is handed on; `function` on the result is
            // read back from the core raster, not taken from this argument.
            return RasterImpl(rasterFunction)
        }

    }

    /**
     * Passes the response for the request with [requestId] on to the core raster.
     */
    internal fun handleResponse(requestId: Long, data: ByteArray, userDefinedError: Any?) =
        coreRaster.handleResponse(requestId, data, userDefinedError)

    /**
     * Converts core rasters into public Raster wrappers.
     */
    internal object Factory : RasterFactory()
}
