/*
 * Wraps each core raster type value in one singleton object, and Factory.convertToPublic maps a
 * core value back to its object.
 */
package com.sytenix.raster

import com.sytenix.internal.jni.CoreRasterType

/**
 * Raster type for [Raster].
 */
public sealed class RasterType(
    @get:JvmSynthetic
    internal val coreRasterType: CoreRasterType
) {
    public object Unknown : RasterType(CoreRasterType.UNKNOWN)
    /**
     * Inside RasterType, the name Raster means this object, not the Raster class.
     */
    public object Raster : RasterType(CoreRasterType.RASTER)
    public object MosaicDatasetRaster : RasterType(CoreRasterType.MOSAICDATASETRASTER)
    public object GeoPackageRaster : RasterType(CoreRasterType.GEOPACKAGERASTER)
    public object ImageServiceRaster : RasterType(CoreRasterType.IMAGESERVICERASTER)

    internal object Factory {
        /**
         * With no else branch, a new core value stops this from compiling until it gets a case.
         */
        fun convertToPublic(coreRasterType: CoreRasterType) = when (coreRasterType) {
            CoreRasterType.UNKNOWN -> Unknown
            CoreRasterType.RASTER -> Raster
            CoreRasterType.MOSAICDATASETRASTER -> MosaicDatasetRaster
            CoreRasterType.GEOPACKAGERASTER -> GeoPackageRaster
            CoreRasterType.IMAGESERVICERASTER -> ImageServiceRaster
        }
    }
}
