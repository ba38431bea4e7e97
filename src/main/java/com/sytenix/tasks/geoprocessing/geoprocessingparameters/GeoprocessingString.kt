/*
 * Wraps a core string parameter. The value property has no backing field and forwards each get and
 * set to the shared core object, so every wrapper around that object sees the same string.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingString
import com.sytenix.internal.wrapping.WrappingFactory

public class GeoprocessingString internal constructor(internal val coreGeoprocessingString: CoreGeoprocessingString) : GeoprocessingParameter(coreGeoprocessingString) {
    public constructor() : this(CoreGeoprocessingString())
    public constructor(value: String): this(CoreGeoprocessingString(value))


    public var value: String
        get() = coreGeoprocessingString.value
        set(value) { coreGeoprocessingString.value = value }

    public object Factory : WrappingFactory<CoreGeoprocessingString,GeoprocessingString>(::GeoprocessingString)
}
