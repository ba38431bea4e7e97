/*
 * Mirrors the core parameter-type constants as a sealed set of singleton objects, one for each
 * constant, and each object stores the core value it stands for. Going from public to core only
 * reads that stored field. Going from core to public uses the Factory's when, so the objects and
 * the branches must name the same constants. Several objects share their names with wrapper
 * classes in this package, such as GeoprocessingRaster and GeoprocessingString.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingParameterType

public sealed class GeoprocessingParameterType(internal val coreGeoprocessingParameterType: CoreGeoprocessingParameterType) {

    /**
     * Outside this class these objects must be qualified, for example
     * GeoprocessingParameterType.GeoprocessingString, to tell them apart from the parameter
     * classes of the same name.
     */
    public object GeoprocessingBoolean : GeoprocessingParameterType(coreGeoprocessingParameterType =CoreGeoprocessingParameterType.GEOPROCESSINGBOOLEAN)

    public object GeoprocessingDataFile : GeoprocessingParameterType(coreGeoprocessingParameterType =CoreGeoprocessingParameterType.GEOPROCESSINGDATAFILE)

    public object GeoprocessingDate : GeoprocessingParameterType(coreGeoprocessingParameterType =CoreGeoprocessingParameterType.GEOPROCESSINGDATE)

    public object GeoprocessingDouble : GeoprocessingParameterType(coreGeoprocessingParameterType =CoreGeoprocessingParameterType.GEOPROCESSINGDOUBLE)

    public object GeoprocessingFeatures : GeoprocessingParameterType(coreGeoprocessingParameterType =CoreGeoprocessingParameterType.GEOPROCESSINGFEATURES)

    public object GeoprocessingLinearUnit : GeoprocessingParameterType(coreGeoprocessingParameterType =CoreGeoprocessingParameterType.GEOPROCESSINGLINEARUNIT)

    public object GeoprocessingLong : GeoprocessingParameterType(coreGeoprocessingParameterType =CoreGeoprocessingParameterType.GEOPROCESSINGLONG)

    public object GeoprocessingMultiValue : GeoprocessingParameterType(coreGeoprocessingParameterType =CoreGeoprocessingParameterType.GEOPROCESSINGMULTIVALUE)

    public object GeoprocessingRaster : GeoprocessingParameterType(coreGeoprocessingParameterType =CoreGeoprocessingParameterType.GEOPROCESSINGRASTER)

    public object GeoprocessingString : GeoprocessingParameterType(coreGeoprocessingParameterType =CoreGeoprocessingParameterType.GEOPROCESSINGSTRING)

    @Suppress("unused")
    public object GeoprocessingUnknownParameter : GeoprocessingParameterType(coreGeoprocessingParameterType =CoreGeoprocessingParameterType.GEOPROCESSINGUNKNOWNPARAMETER)

    /**
     * Internal, so only this module can map core types to public ones; the reverse field
     * coreGeoprocessingParameterType is internal too.
     */
    internal object Factory{
        // Returns the shared singleton, so converting GEOPROCESSINGRASTER twice gives the same
        // GeoprocessingRaster object and results can be compared by identity.
        fun convertToPublic(coreGeoprocessingParameterType: CoreGeoprocessingParameterType): GeoprocessingParameterType =
            when (coreGeoprocessingParameterType){
                CoreGeoprocessingParameterType.GEOPROCESSINGBOOLEAN -> GeoprocessingBoolean
                CoreGeoprocessingParameterType.GEOPROCESSINGDATAFILE -> GeoprocessingDataFile
                CoreGeoprocessingParameterType.GEOPROCESSINGDATE -> GeoprocessingDate
                CoreGeoprocessingParameterType.GEOPROCESSINGDOUBLE -> GeoprocessingDouble
                CoreGeoprocessingParameterType.GEOPROCESSINGFEATURES -> GeoprocessingFeatures
                CoreGeoprocessingParameterType.GEOPROCESSINGLINEARUNIT -> GeoprocessingLinearUnit
                CoreGeoprocessingParameterType.GEOPROCESSINGLONG -> GeoprocessingLong
                CoreGeoprocessingParameterType.GEOPROCESSINGMULTIVALUE -> GeoprocessingMultiValue
                CoreGeoprocessingParameterType.GEOPROCESSINGRASTER -> GeoprocessingRaster
                CoreGeoprocessingParameterType.GEOPROCESSINGSTRING -> GeoprocessingString
                // An unknown core type maps to its own object instead of throwing, so every core
                // value has a public result.
                CoreGeoprocessingParameterType.GEOPROCESSINGUNKNOWNPARAMETER -> GeoprocessingUnknownParameter
            }
    }
}
