package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingDouble
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a double value for use in GeoprocessingParameters. Allows for updating (setting) and
 * reading of the double value.
 */
public class GeoprocessingDouble internal constructor(
    internal val coreGeoprocessingDouble: CoreGeoprocessingDouble
) : GeoprocessingParameter(coreGeoprocessingDouble) {

    /**
     * The no-argument form leaves the initial value to the core object's default.
     */
    public constructor() : this(CoreGeoprocessingDouble()) {}

    public constructor(value: Double) : this(CoreGeoprocessingDouble(value)) {}

    /**
     * Gets and sets the double value.
     */
    public var value: Double
        get() = coreGeoprocessingDouble.getValue()
        set(value) {
            coreGeoprocessingDouble.setValue(value)
        }

    /**
     * Wraps an existing core double without creating a new core object.
     */
    internal object Factory : WrappingFactory<CoreGeoprocessingDouble, GeoprocessingDouble>(::GeoprocessingDouble)
}
