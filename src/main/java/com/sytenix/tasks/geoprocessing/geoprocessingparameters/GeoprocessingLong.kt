/*
 * Wraps a core long parameter that holds a single number. Reads and writes of value go straight to
 * the core object.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingLong
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A container class for storing a scalar long value.
 */

public class GeoprocessingLong(internal val coreGeoprocessingLong: CoreGeoprocessingLong): GeoprocessingParameter(coreGeoprocessingLong) {
    public constructor(): this(CoreGeoprocessingLong())

    public constructor(value: Int) : this(CoreGeoprocessingLong(value))

    /**
     * The value is an Int in both the constructor and this property, so it stays within Int range.
     */
    public var value: Int by coreGeoprocessingLong::value

    internal object Factory: WrappingFactory<CoreGeoprocessingLong, GeoprocessingLong>(::GeoprocessingLong)
}
