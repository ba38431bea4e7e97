/*
 * Converts any core geoprocessing parameter into its public wrapper by reading the core object's
 * type tag and handing the downcast object to that subtype's own factory. The data-file branch
 * delegates to GeoprocessingDataFile.Factory and builds no wrapper here. Each branch forces the
 * sub-factory's result with !!, so a null from a sub-factory surfaces as a NullPointerException.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingBoolean
import com.sytenix.internal.jni.CoreGeoprocessingDataFile
import com.sytenix.internal.jni.CoreGeoprocessingDate
import com.sytenix.internal.jni.CoreGeoprocessingDouble
import com.sytenix.internal.jni.CoreGeoprocessingFeatures
import com.sytenix.internal.jni.CoreGeoprocessingLinearUnit
import com.sytenix.internal.jni.CoreGeoprocessingLong
import com.sytenix.internal.jni.CoreGeoprocessingMultiValue
import com.sytenix.internal.jni.CoreGeoprocessingParameter
import com.sytenix.internal.jni.CoreGeoprocessingParameterType
import com.sytenix.internal.jni.CoreGeoprocessingRaster
import com.sytenix.internal.jni.CoreGeoprocessingString
import com.sytenix.internal.jni.CoreGeoprocessingUnknownParameter
import com.sytenix.internal.wrapping.ArcGISFactory
import exceptions.TypeConversionException

/**
 * Creates the public [GeoprocessingParameter] subclass that matches the core object's type.
 */
public open class GeoprocessingParameterFactory : ArcGISFactory<CoreGeoprocessingParameter, GeoprocessingParameter>() {
    override fun convertToPublic(coreObject: CoreGeoprocessingParameter?): GeoprocessingParameter? {
        // A null core object yields null without reading a type, and a non-null one always yields
        // a wrapper or an exception.
        return coreObject?.let {
            // A core type without a branch throws rather than falling back to another wrapper.
            when (it.objectType) {
                // Each branch casts to the core subclass named by its tag, so if the tag and the
                // actual class ever disagree, the cast throws ClassCastException before the
                // sub-factory runs.
                CoreGeoprocessingParameterType.GEOPROCESSINGBOOLEAN -> GeoprocessingBoolean.Factory.convertToPublic(it as CoreGeoprocessingBoolean)!!
                CoreGeoprocessingParameterType.GEOPROCESSINGDATAFILE -> GeoprocessingDataFile.Factory.convertToPublic(it as CoreGeoprocessingDataFile)!!
                CoreGeoprocessingParameterType.GEOPROCESSINGDATE -> GeoprocessingDate.Factory.convertToPublic(it as CoreGeoprocessingDate)!!
                CoreGeoprocessingParameterType.GEOPROCESSINGDOUBLE -> GeoprocessingDouble.Factory.convertToPublic(it as CoreGeoprocessingDouble)!!
                CoreGeoprocessingParameterType.GEOPROCESSINGFEATURES -> GeoprocessingFeatures.Factory.convertToPublic(it as CoreGeoprocessingFeatures)!!
                CoreGeoprocessingParameterType.GEOPROCESSINGLINEARUNIT -> GeoprocessingLinearUnit.Factory.convertToPublic(it as CoreGeoprocessingLinearUnit)!!
                CoreGeoprocessingParameterType.GEOPROCESSINGLONG -> GeoprocessingLong.Factory.convertToPublic(it as CoreGeoprocessingLong)!!
                CoreGeoprocessingParameterType.GEOPROCESSINGMULTIVALUE -> GeoprocessingMultiValue.Factory.convertToPublic(it as CoreGeoprocessingMultiValue)!!
                // Rasters carry their own tag here, so they go straight to the raster factory and
                // not through the data-file branch.
                CoreGeoprocessingParameterType.GEOPROCESSINGRASTER -> GeoprocessingRaster.Factory.convertToPublic(it as CoreGeoprocessingRaster)!!
                CoreGeoprocessingParameterType.GEOPROCESSINGSTRING -> GeoprocessingString.Factory.convertToPublic(it as CoreGeoprocessingString)!!
                // An unknown parameter still has its own tag and wrapper, so it is converted
                // rather than reaching the else branch.
                CoreGeoprocessingParameterType.GEOPROCESSINGUNKNOWNPARAMETER -> GeoprocessingUnknownParameter.Factory.convertToPublic(it as CoreGeoprocessingUnknownParameter)!!
                else -> throw TypeConversionException("Type conversion for ${it.objectType} not implemented.", 3)
            }
        }
    }
}
