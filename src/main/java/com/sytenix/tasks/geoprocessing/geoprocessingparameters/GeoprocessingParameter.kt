/*
 * Sealed base of every public parameter wrapper in this package; it holds the core object and
 * reports its type by mapping the core type to the public singleton.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingParameter

public sealed class GeoprocessingParameter(internal val coreGeoprocessingParameter: CoreGeoprocessingParameter) {

    internal val objectType: GeoprocessingParameterType
        get() = coreGeoprocessingParameter.objectType.let { GeoprocessingParameterType.Factory.convertToPublic(it) }

    public object Factory : GeoprocessingParameterFactory()
}
