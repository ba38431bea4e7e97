/*
 * Wraps a core raster parameter as a kind of GeoprocessingDataFile. Its format property has no
 * backing field: each get and set goes straight to the core object, so nothing is cached on the
 * Kotlin side.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingRaster
import com.sytenix.internal.wrapping.WrappingFactory

public class GeoprocessingRaster internal constructor(internal val coreGeoprocessingRaster: CoreGeoprocessingRaster) : GeoprocessingDataFile(coreGeoprocessingRaster) {
    public constructor(): this(CoreGeoprocessingRaster())
    public constructor(url: String, format: String): this(CoreGeoprocessingRaster(url, format))

    public var format: String
        get() = coreGeoprocessingRaster.format
        set(value) { coreGeoprocessingRaster.format = value }


    public object Factory : WrappingFactory<CoreGeoprocessingRaster,GeoprocessingRaster>(::GeoprocessingRaster)
}
