package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingBoolean
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a Boolean value for use in GeoprocessingParameters. Allows for updating (setting) and reading of
 * the Boolean value.
 */
public class GeoprocessingBoolean internal constructor(internal val coreGeoprocessingBoolean: CoreGeoprocessingBoolean) :
    GeoprocessingParameter(coreGeoprocessingBoolean) {

    /**
     * The no-argument form leaves the initial value to the core object's default.
     */
    public constructor() : this(CoreGeoprocessingBoolean()) {}

    public constructor(value: Boolean) : this(CoreGeoprocessingBoolean(value)) {}

    /**
     * Gets and Sets the Boolean value
     */
    public var value: Boolean
        get() = coreGeoprocessingBoolean.getValue()
        set(value) {
            coreGeoprocessingBoolean.setValue(value)
        }

    /**
     * Builds the public wrapper around an existing core object by passing it to the internal
     * constructor.
     */
    internal object Factory : WrappingFactory<CoreGeoprocessingBoolean, GeoprocessingBoolean>(::GeoprocessingBoolean)
}
