/*
 * Wraps a core parameter of unknown type. There is no public constructor and no added property, so
 * instances come only from the Factory, and they expose only what the base class holds.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingUnknownParameter
import com.sytenix.internal.wrapping.WrappingFactory

@Suppress("unused")
public class GeoprocessingUnknownParameter internal constructor(internal val coreGeoprocessingUnknownParameter: CoreGeoprocessingUnknownParameter) : GeoprocessingParameter(coreGeoprocessingUnknownParameter) {

    public object Factory : WrappingFactory<CoreGeoprocessingUnknownParameter,GeoprocessingUnknownParameter>(::GeoprocessingUnknownParameter)
}
