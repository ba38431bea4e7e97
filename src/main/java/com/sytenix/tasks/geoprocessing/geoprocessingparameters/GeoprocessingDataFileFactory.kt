package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingDataFile
import com.sytenix.internal.jni.CoreGeoprocessingParameterType
import com.sytenix.internal.jni.CoreGeoprocessingRaster
import com.sytenix.internal.wrapping.ArcGISFactory
import exceptions.TypeConversionException

/**
 * Creates the public [GeoprocessingDataFile] subclass that matches the core object's type.
 */
public open class GeoprocessingDataFileFactory : ArcGISFactory<CoreGeoprocessingDataFile, GeoprocessingDataFile>() {
    override fun convertToPublic(coreObject: CoreGeoprocessingDataFile?): GeoprocessingDataFile? {
        return coreObject?.let {
            // A core type without a branch throws rather than falling back to another wrapper.
            when (it.objectType) {
                CoreGeoprocessingParameterType.GEOPROCESSINGDATAFILE -> GeoprocessingDataFileImpl(it)
                CoreGeoprocessingParameterType.GEOPROCESSINGRASTER -> GeoprocessingRaster.Factory.convertToPublic(it as CoreGeoprocessingRaster)!!
                else -> throw TypeConversionException("Type conversion for ${it.objectType} not implemented.", 3)
            }
        }
    }
}
