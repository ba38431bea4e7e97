package com.sytenix.raster

import com.sytenix.internal.jni.CoreGeoPackageRaster
import com.sytenix.internal.jni.CoreImageServiceRaster
import com.sytenix.internal.jni.CoreMosaicDatasetRaster
import com.sytenix.internal.jni.CoreRaster
import com.sytenix.internal.jni.CoreRasterType
import com.sytenix.internal.wrapping.ArcGISFactory
import exceptions.TypeConversionException

/**
 * Creates the public [Raster] subclass that matches the core object's type.
 */
internal open class RasterFactory : ArcGISFactory<CoreRaster, Raster>() {
    override fun convertToPublic(coreObject: CoreRaster?): Raster? {
        return coreObject?.let {
            // A core type without a branch throws rather than falling back to another wrapper.
            when (it.objectType) {
                CoreRasterType.RASTER -> RasterImpl(it)
                CoreRasterType.MOSAICDATASETRASTER -> MosaicDatasetRaster.Factory.convertToPublic(it as CoreMosaicDatasetRaster)!!
                CoreRasterType.GEOPACKAGERASTER -> GeoPackageRaster.Factory.convertToPublic(it as CoreGeoPackageRaster)!!
                CoreRasterType.IMAGESERVICERASTER -> ImageServiceRaster.Factory.convertToPublic(it as CoreImageServiceRaster)!!
                else -> throw TypeConversionException("Type conversion for ${it.objectType} not implemented.", 3)
            }
        }
    }
}
